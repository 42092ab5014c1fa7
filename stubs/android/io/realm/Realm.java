// Stand-in for Realm Java's io.realm.Realm: an in-memory store with one table per model class,
// keyed by the model's @PrimaryKey field and holding plain model objects. Writes happen only inside
// executeTransactionAsync, on a background thread, all or nothing; the commit makes them visible
// and refreshes the live RealmResults of the changed tables on their own threads.
// getDefaultInstance() hands each thread one instance and counts its opens; close() counts down, and
// the last close closes it: the instance and its results then throw IllegalStateException.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.realm.annotations.PrimaryKey;

public class Realm {

    private static final ExecutorService WRITER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "realm-writer");
        thread.setDaemon(true);
        return thread;
    });

    private static volatile Store defaultStore;
    private static final ThreadLocal<Realm> THREAD_INSTANCE = new ThreadLocal<>();

    private final Store store;
    /** Tables copied for writing in this transaction; null on an instance that only reads. */
    private final Map<Class<?>, Map<Object, Object>> writes;
    private int openCount;
    private boolean closed;

    private Realm(Store store, Map<Class<?>, Map<Object, Object>> writes) {
        this.store = store;
        this.writes = writes;
    }

    /** Starts an empty store, dropping whatever an earlier init held. */
    public static void init(Context context) {
        defaultStore = new Store();
    }

    public static Realm getDefaultInstance() {
        if (defaultStore == null) {
            throw new IllegalStateException("Call Realm.init(Context) before using Realm.");
        }
        Realm realm = THREAD_INSTANCE.get();
        if (realm == null || realm.store != defaultStore) {
            realm = new Realm(defaultStore, null);
            THREAD_INSTANCE.set(realm);
        }
        realm.openCount++;
        return realm;
    }

    /** Counts down this thread's opens; the last one closes the instance. */
    public void close() {
        if (!closed && --openCount == 0) {
            closed = true;
            THREAD_INSTANCE.remove();
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> type) {
        checkOpen();
        return new RealmQuery<>(this, type);
    }

    public void delete(Class<? extends RealmObject> type) {
        writable(type).clear();
    }

    public <E extends RealmObject> void createOrUpdateAllFromJson(Class<E> type, JSONArray json) {
        for (int i = 0; i < json.length(); i++) {
            createOrUpdateObjectFromJson(type, json.optJSONObject(i));
        }
    }

    /** Builds the object from the JSON keys that name its fields (values as text) and upserts it. */
    public <E extends RealmObject> E createOrUpdateObjectFromJson(Class<E> type, JSONObject json) {
        Field key = primaryKey(type);
        try {
            E object = type.getDeclaredConstructor().newInstance();
            Map<String, Field> columns = columns(type);
            for (Iterator<String> names = json.keys(); names.hasNext(); ) {
                String name = names.next();
                Field field = columns.get(name);
                if (field != null) {
                    field.set(object, json.isNull(name) ? null : String.valueOf(json.get(name)));
                }
            }
            writable(type).put(key.get(object), object);
            return object;
        } catch (ReflectiveOperationException | JSONException e) {
            throw new IllegalArgumentException("Could not map JSON to " + type.getSimpleName(), e);
        }
    }

    /**
     * Runs the transaction on the writer thread against copies of the tables it touches and
     * commits them if it returns; then calls onSuccess or onError on this thread's Looper.
     */
    public void executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess,
                                        final Transaction.OnError onError) {
        checkOpen();
        final Store target = store;
        final Handler caller = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        WRITER.execute(() -> {
            Throwable failure = null;
            try {
                Realm realm = new Realm(target, new HashMap<>());
                transaction.execute(realm);
                target.commit(realm.writes);
            } catch (Throwable e) {
                failure = e;
            }
            final Throwable error = failure;
            caller.post(() -> {
                if (error == null && onSuccess != null) {
                    onSuccess.onSuccess();
                } else if (error != null && onError != null) {
                    onError.onError(error);
                }
            });
        });
    }

    public interface Transaction {

        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    /** The rows of a table in insertion order, as this instance sees them. */
    List<Object> rows(Class<?> type) {
        checkOpen();
        Map<Object, Object> table = writes != null && writes.containsKey(type) ? writes.get(type) : store.tables.get(type);
        return table == null ? Collections.emptyList() : new ArrayList<>(table.values());
    }

    boolean isClosed() {
        return closed;
    }

    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed.");
        }
    }

    void watch(RealmResults<?> results) {
        synchronized (store.live) {
            store.live.add(new WeakReference<RealmResults<?>>(results));
        }
    }

    private Map<Object, Object> writable(Class<?> type) {
        if (writes == null) {
            throw new IllegalStateException("Realm data can only be changed inside a transaction.");
        }
        Map<Object, Object> table = writes.get(type);
        if (table == null) {
            Map<Object, Object> committed = store.tables.get(type);
            table = committed == null ? new LinkedHashMap<>() : new LinkedHashMap<>(committed);
            writes.put(type, table);
        }
        return table;
    }

    /** The stored fields of a model class by name: its own non-static, non-transient fields. */
    static Map<String, Field> columns(Class<?> type) {
        Map<String, Field> columns = new LinkedHashMap<>();
        for (Field field : type.getDeclaredFields()) {
            if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0) {
                field.setAccessible(true);
                columns.put(field.getName(), field);
            }
        }
        return columns;
    }

    private static Field primaryKey(Class<?> type) {
        for (Field field : columns(type).values()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        throw new IllegalArgumentException(type.getSimpleName() + " has no @PrimaryKey, so it cannot be updated.");
    }

    /** Committed tables (replaced whole on each commit, so readers need no lock) and live results. */
    private static final class Store {
        volatile Map<Class<?>, Map<Object, Object>> tables = new HashMap<>();
        final List<WeakReference<RealmResults<?>>> live = new ArrayList<>();

        synchronized void commit(Map<Class<?>, Map<Object, Object>> changes) {
            if (changes.isEmpty()) {
                return;
            }
            Map<Class<?>, Map<Object, Object>> next = new HashMap<>(tables);
            next.putAll(changes);
            tables = next;
            synchronized (live) {
                for (Iterator<WeakReference<RealmResults<?>>> it = live.iterator(); it.hasNext(); ) {
                    RealmResults<?> results = it.next().get();
                    if (results == null) {
                        it.remove();
                    } else if (changes.containsKey(results.type())) {
                        results.refreshLater();
                    }
                }
            }
        }
    }
}
