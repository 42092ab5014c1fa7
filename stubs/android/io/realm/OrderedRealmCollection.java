// Stand-in for Realm Java's io.realm.OrderedRealmCollection: the list type that queries return and
// RealmRecyclerViewAdapter shows.
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E> {
}
