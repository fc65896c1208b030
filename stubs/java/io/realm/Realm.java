// Replacement for Realm's Realm: an in-memory object store shared by the whole process (static).
// Objects are kept per model class in insertion order; copyToRealm stores a deep copy (model fields
// and RealmList elements are copied too), copyToRealmOrUpdate replaces the object that has the same
// @PrimaryKey value. Queries return the stored objects themselves, so changing one inside a
// transaction changes the stored data, as with a managed object. Nothing is written to disk.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Realm {

    private static final Map<Class<?>, List<RealmObject>> STORE = new HashMap<>();
    private static boolean initialized;

    public interface Transaction {
        void execute(Realm realm);
    }

    /**
     * The context is ignored in this stub, whereas Realm's init uses it to set up the default
     * configuration and file location.
     */
    public static synchronized void init(Context context) {
        initialized = true;
    }

    /**
     * Each call here returns a new Realm, while Realm hands out a cached, reference-counted
     * instance per thread.
     */
    public static synchronized Realm getDefaultInstance() {
        if (!initialized) {
            throw new IllegalStateException("Call Realm.init(Context) before using Realm.");
        }
        return new Realm();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    /**
     * Runs the transaction at once on the calling thread; other threads' transactions wait.
     */
    public void executeTransaction(Transaction transaction) {
        // A transaction that throws is not rolled back in this stub, so its changes stay, whereas
        // Realm cancels the write transaction and discards them.
        synchronized (STORE) {
            transaction.execute(this);
        }
    }

    /**
     * This stub checks for no open transaction here, nor in copyToRealmOrUpdate or deleteAll,
     * whereas Realm throws IllegalStateException when these are called outside a write
     * transaction.
     */
    public <E extends RealmObject> E copyToRealm(E object) {
        synchronized (STORE) {
            Field key = primaryKey(object.getClass());
            if (key != null && indexOf(object.getClass(), key, get(key, object)) >= 0) {
                throw new IllegalArgumentException("Primary key value already exists: " + get(key, object));
            }
            E stored = copy(object);
            table(object.getClass()).add(stored);
            return stored;
        }
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        synchronized (STORE) {
            Field key = primaryKey(object.getClass());
            if (key == null) {
                throw new IllegalArgumentException(object.getClass().getSimpleName() + " has no @PrimaryKey field");
            }
            List<RealmObject> table = table(object.getClass());
            for (RealmObject row : table) {
                if (row == object) {
                    return object;
                }
            }
            E stored = copy(object);
            int i = indexOf(object.getClass(), key, get(key, object));
            if (i >= 0) {
                table.set(i, stored);
            } else {
                table.add(stored);
            }
            return stored;
        }
    }

    public void deleteAll() {
        synchronized (STORE) {
            STORE.clear();
        }
    }

    /**
     * The body is empty in this stub, whereas Realm's close releases the instance, and using it
     * afterwards throws IllegalStateException.
     */
    public void close() {
    }

    @SuppressWarnings("unchecked")
    static <E> List<E> rows(Class<E> clazz) {
        synchronized (STORE) {
            return new ArrayList<>((List<E>) table(clazz));
        }
    }

    static void remove(Class<?> clazz, List<?> rows) {
        synchronized (STORE) {
            for (Iterator<RealmObject> it = table(clazz).iterator(); it.hasNext(); ) {
                RealmObject row = it.next();
                for (Object r : rows) {
                    if (r == row) {
                        it.remove();
                        break;
                    }
                }
            }
        }
    }

    static Field field(Class<?> clazz, String name) {
        for (Class<?> k = clazz; k != null; k = k.getSuperclass()) {
            try {
                Field f = k.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' not found in " + clazz.getSimpleName());
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<RealmObject> table(Class<?> clazz) {
        List<RealmObject> table = STORE.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            STORE.put(clazz, table);
        }
        return table;
    }

    private static int indexOf(Class<?> clazz, Field key, Object value) {
        List<RealmObject> table = table(clazz);
        for (int i = 0; i < table.size(); i++) {
            Object v = get(key, table.get(i));
            if (v == null ? value == null : v.equals(value)) {
                return i;
            }
        }
        return -1;
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Class<?> k = clazz; k != null; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <E> E copy(E source) {
        try {
            Constructor<?> constructor = source.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E target = (E) constructor.newInstance();
            for (Class<?> k = source.getClass(); k != RealmObject.class; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) {
                        continue;
                    }
                    f.setAccessible(true);
                    f.set(target, copyValue(f.get(source)));
                }
            }
            return target;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot copy " + source.getClass().getName(), e);
        }
    }

    private static Object copyValue(Object value) {
        if (value instanceof RealmObject) {
            return copy(value);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object o : (RealmList<?>) value) {
                list.add(copyValue(o));
            }
            return list;
        }
        return value;
    }
}
