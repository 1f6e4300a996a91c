// Stand-in for Realm's RealmQuery: equality filters, count, max, findFirst and findAll over the in-memory store.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<E> matches;

    RealmQuery(Realm realm, Class<E> clazz, List<E> all) {
        this.realm = realm;
        this.clazz = clazz;
        // Fixed when where() ran, so later writes are missed; Realm runs the query at findAll or
        // count.
        this.matches = all;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return filter(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return filter(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return filter(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return filter(fieldName, value);
    }

    public long count() {
        realm.checkIfValid();
        return matches.size();
    }

    /**
     * The largest value of a number field, or null when nothing matches.
     */
    public Number max(String fieldName) {
        realm.checkIfValid();
        Field field = Realm.field(clazz, fieldName);
        Number max = null;
        for (E item : matches) {
            // A non-number field throws ClassCastException here, where Realm throws
            // IllegalArgumentException.
            Number value = (Number) Realm.read(field, item);
            if (value != null && (max == null || value.doubleValue() > max.doubleValue())) {
                max = value;
            }
        }
        if (max instanceof Integer || max instanceof Short || max instanceof Byte) {
            return max.longValue();
        }
        return max;
    }

    public E findFirst() {
        realm.checkIfValid();
        return matches.isEmpty() ? null : matches.get(0);
    }

    public RealmResults<E> findAll() {
        realm.checkIfValid();
        // A fixed list, whereas Realm's results follow later writes.
        return new RealmResults<>(realm, new ArrayList<>(matches));
    }

    private RealmQuery<E> filter(String fieldName, Object value) {
        realm.checkIfValid();
        Field field = Realm.field(clazz, fieldName);
        Class<?> type = field.getType();
        boolean numeric = type == int.class || type == long.class || type == short.class || type == byte.class
                || Number.class.isAssignableFrom(type);
        boolean fits = value == null ? !type.isPrimitive()
                : value instanceof Number ? numeric
                : value instanceof Boolean ? (type == boolean.class || type == Boolean.class)
                : type == String.class;
        if (!fits) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not of the type of " + value);
        }
        List<E> kept = new ArrayList<>();
        for (E item : matches) {
            Object current = Realm.read(field, item);
            if (current instanceof Number && value instanceof Number) {
                if (((Number) current).longValue() == ((Number) value).longValue()) kept.add(item);
            } else if (Objects.equals(current, value)) {
                kept.add(item);
            }
        }
        return new RealmQuery<>(realm, clazz, kept);
    }
}
