// Stand-in for Realm Java's io.realm.RealmObject: the base class of the app's models. The stand-in
// store keeps plain objects, so nothing is needed here.
package io.realm;

public abstract class RealmObject {
}
