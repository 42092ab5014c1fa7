// Stand-in for Realm Java's io.realm.Case: whether RealmQuery.contains minds letter case.
package io.realm;

public enum Case {
    SENSITIVE, INSENSITIVE
}
