// Stand-in for Realm (not runnable on a JVM): an in-memory store with the members UtmNotificationManager calls.
package io.realm;

import android.content.Context;

import io.realm.annotations.Required;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * One default in-memory Realm per process; its contents last until the process ends. Keeps
 * Realm's rules for what it implements: init before getDefaultInstance, an instance is used only
 * on the thread that opened it and not after close(), writes only inside a transaction (undone if
 * the transaction throws), @Required fields never null.
 */
public class Realm {
    private static Context sContext;
    private static final List<RealmObject> STORE = new ArrayList<>();

    private final Thread thread = Thread.currentThread();
    private boolean closed;
    private boolean inTransaction;

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm() {
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized Realm getDefaultInstance() {
        if (sContext == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        // A new instance on every call, whereas Realm hands back one cached, reference-counted
        // instance per thread.
        return new Realm();
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        checkThread();
        // Objects already found stay usable after this, unlike Realm's managed objects, which
        // throw once their Realm is closed.
        closed = true;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        List<E> all = new ArrayList<>();
        synchronized (STORE) {
            for (RealmObject item : STORE) {
                if (item.getClass() == clazz) all.add(clazz.cast(item));
            }
        }
        return new RealmQuery<>(this, clazz, all);
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        checkIfValid();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        synchronized (STORE) {
            List<RealmObject> before = new ArrayList<>(STORE);
            List<RealmObject> saved = new ArrayList<>();
            for (RealmObject item : before) {
                saved.add(copy(item, false));
            }
            inTransaction = true;
            try {
                transaction.execute(this);
            } catch (RuntimeException | Error e) {
                STORE.clear();
                STORE.addAll(before);
                for (int i = 0; i < before.size(); i++) {
                    copyFields(saved.get(i), before.get(i));
                }
                throw e;
            } finally {
                inTransaction = false;
            }
        }
    }

    /**
     * A new stored object; null @Required strings start as "".
     */
    public <E extends RealmObject> E createObject(Class<E> clazz) {
        checkInTransaction();
        E object;
        try {
            object = clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz + " needs a public no-argument constructor", e);
        }
        for (Field f : fields(clazz)) {
            if (f.isAnnotationPresent(Required.class) && f.getType() == String.class && read(f, object) == null) {
                write(f, object, "");
            }
        }
        STORE.add(object);
        // The plain object is returned, so setting its fields outside a transaction goes through,
        // where Realm refuses such a write on a managed object.
        return object;
    }

    /**
     * An object this Realm already holds is left as it is; any other is stored as a copy.
     */
    public void insertOrUpdate(RealmObject object) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        for (RealmObject item : STORE) {
            if (item == object) return;
        }
        // No primary key is looked up, so an equal object stored before gets a second copy, where
        // Realm updates the stored object with the same primary key.
        STORE.add(copy(object, true));
    }

    void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
        checkThread();
    }

    private void checkThread() {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm objects can only be accessed on the thread they were created.");
        }
    }

    private void checkInTransaction() {
        checkIfValid();
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    private static RealmObject copy(RealmObject from, boolean checkRequired) {
        try {
            RealmObject to = from.getClass().getDeclaredConstructor().newInstance();
            if (checkRequired) {
                for (Field f : fields(from.getClass())) {
                    if (f.isAnnotationPresent(Required.class) && read(f, from) == null) {
                        throw new IllegalArgumentException("Trying to set non-nullable field '" + f.getName() + "' to null.");
                    }
                }
            }
            copyFields(from, to);
            return to;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(from.getClass() + " needs a public no-argument constructor", e);
        }
    }

    private static void copyFields(RealmObject from, RealmObject to) {
        for (Field f : fields(from.getClass())) {
            write(f, to, read(f, from));
        }
    }

    private static List<Field> fields(Class<?> clazz) {
        List<Field> result = new ArrayList<>();
        for (Field f : clazz.getDeclaredFields()) {
            int mod = f.getModifiers();
            if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod)) {
                f.setAccessible(true);
                result.add(f);
            }
        }
        return result;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field f : fields(clazz)) {
            if (f.getName().equals(name)) return f;
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getSimpleName());
    }

    static Object read(Field f, Object object) {
        try {
            return f.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Field f, Object object, Object value) {
        try {
            f.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
