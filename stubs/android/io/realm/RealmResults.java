// Stand-in for Realm Java's io.realm.RealmResults: the rows a RealmQuery found, as a read-only list.
// Results made on a thread with a Looper are live: after each commit to their table they re-run
// their query on that thread and then tell their listeners (RealmRecyclerViewAdapter's). Once their
// Realm is closed they refresh no more, and reading them throws IllegalStateException.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> implements OrderedRealmCollection<E> {

    private final RealmQuery<E> query;
    /** Posts refreshes to the thread that made the results; null there is no Looper to post to. */
    private final Handler handler;
    private final List<Runnable> listeners = new ArrayList<>();
    private volatile List<E> rows;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
        this.rows = query.run();
        Looper looper = Looper.myLooper();
        this.handler = looper == null ? null : new Handler(looper);
        if (handler != null) {
            query.realm().watch(this);
        }
    }

    @Override
    public E get(int location) {
        query.realm().checkOpen();
        return rows.get(location);
    }

    @Override
    public int size() {
        query.realm().checkOpen();
        return rows.size();
    }

    /** False once the Realm behind these results is closed. */
    boolean isValid() {
        return !query.realm().isClosed();
    }

    Class<E> type() {
        return query.type();
    }

    /** Called by the commit, on the writer thread. */
    void refreshLater() {
        handler.post(() -> {
            if (query.realm().isClosed()) {
                return;
            }
            rows = query.run();
            for (Runnable listener : new ArrayList<>(listeners)) {
                listener.run();
            }
        });
    }

    void addListener(Runnable listener) {
        listeners.add(listener);
    }

    void removeListener(Runnable listener) {
        listeners.remove(listener);
    }
}
