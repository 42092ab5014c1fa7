// Stand-in for Realm Java's io.realm.internal.RealmObjectProxy: the interface of Realm's generated
// managed proxies. The stand-in store makes no proxies, so the models' instanceof checks are false.
package io.realm.internal;

public interface RealmObjectProxy {

    void realm$injectObjectContext();
}
