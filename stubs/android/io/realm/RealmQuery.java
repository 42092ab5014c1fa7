// Stand-in for Realm Java's io.realm.RealmQuery: string conditions on one model's fields, ANDed
// unless or() stands between them, and an optional sort. Fields are read by reflection; a field
// name the model lacks throws IllegalArgumentException, and a null field value never matches.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final Class<E> type;
    private final Map<String, Field> columns;
    /** Groups split by or(); a row matches when every condition of some group holds. */
    private final List<List<Predicate<Object>>> groups = new ArrayList<>();
    private Comparator<Object> order;

    RealmQuery(Realm realm, Class<E> type) {
        this.realm = realm;
        this.type = type;
        this.columns = Realm.columns(type);
        groups.add(new ArrayList<Predicate<Object>>());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        final Field field = field(fieldName);
        return where(row -> {
            String text = text(field, row);
            return text != null && text.equals(value);
        });
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        final Field field = field(fieldName);
        final boolean insensitive = casing == Case.INSENSITIVE;
        final String part = value == null ? null : insensitive ? value.toLowerCase(Locale.ROOT) : value;
        return where(row -> {
            String text = text(field, row);
            return text != null && part != null && (insensitive ? text.toLowerCase(Locale.ROOT) : text).contains(part);
        });
    }

    public RealmQuery<E> or() {
        groups.add(new ArrayList<Predicate<Object>>());
        return this;
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    /** Sorts by the first field, then the next for ties, and so on; nulls come first ascending. */
    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        if (fieldNames.length != sortOrders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        }
        Comparator<Object> comparator = null;
        for (int i = 0; i < fieldNames.length; i++) {
            final Field field = field(fieldNames[i]);
            Comparator<Object> byField = Comparator.comparing((Object row) -> text(field, row),
                    Comparator.nullsFirst(Comparator.<String>naturalOrder()));
            if (sortOrders[i] == Sort.DESCENDING) {
                byField = byField.reversed();
            }
            comparator = comparator == null ? byField : comparator.thenComparing(byField);
        }
        order = comparator;
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this);
    }

    /** Loads at once: the results are already complete when returned. */
    public RealmResults<E> findAllAsync() {
        return new RealmResults<>(this);
    }

    public E findFirst() {
        List<E> rows = run();
        return rows.isEmpty() ? null : rows.get(0);
    }

    Class<E> type() {
        return type;
    }

    Realm realm() {
        return realm;
    }

    /** Evaluates the query against the rows that the Realm sees now. */
    List<E> run() {
        List<E> matches = new ArrayList<>();
        for (Object row : realm.rows(type)) {
            if (matches(row)) {
                matches.add(type.cast(row));
            }
        }
        if (order != null) {
            Collections.sort(matches, order);
        }
        return matches;
    }

    private boolean matches(Object row) {
        for (List<Predicate<Object>> group : groups) {
            boolean all = true;
            for (Predicate<Object> condition : group) {
                all = all && condition.test(row);
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    private RealmQuery<E> where(Predicate<Object> condition) {
        groups.get(groups.size() - 1).add(condition);
        return this;
    }

    private Field field(String name) {
        Field field = columns.get(name);
        if (field == null) {
            throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                    + type.getSimpleName() + "'.");
        }
        return field;
    }

    private static String text(Field field, Object row) {
        try {
            Object value = field.get(row);
            return value == null ? null : value.toString();
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
