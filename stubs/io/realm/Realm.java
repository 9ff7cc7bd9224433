// Stand-in for the Realm database (io.realm), which cannot run on the JVM. It is an in-memory
// object store: copyToRealm keeps the given instances per class, queries match fields by Java
// field name through reflection, and writes are allowed only inside a transaction. There is one
// store per Realm file, keyed by Realm.init's files dir plus the configuration name.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Realm {
    private static final Map<String, Realm> STORES = new HashMap<>();
    private static String filesDir;
    private static RealmConfiguration defaultConfiguration;

    private final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
    final List<RealmRecyclerViewAdapter<?, ?>> adapters = new ArrayList<>();
    /** Bumped on every write and commit, so live results know to run again. */
    int version;
    private boolean inTransaction;

    private Realm() {
    }

    public static synchronized void init(Context context) {
        filesDir = context.getFilesDir().getAbsolutePath();
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    /** Every call for the same file returns the same instance, so all callers share its data. */
    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return STORES.computeIfAbsent(filesDir + "/" + defaultConfiguration.name, key -> new Realm());
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public void beginTransaction() {
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        inTransaction = true;
    }

    /** Ends the transaction and tells every attached auto-updating adapter that data changed. */
    public void commitTransaction() {
        checkInTransaction();
        inTransaction = false;
        version++;
        for (RealmRecyclerViewAdapter<?, ?> adapter : new ArrayList<>(adapters)) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Ends the transaction without notifying adapters. The store is written in place, so changes
     * already made in the transaction stay.
     */
    public void cancelTransaction() {
        checkInTransaction();
        inTransaction = false;
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    /** Stores the object itself, which from now on is the managed object, and returns it. */
    public <E extends RealmObject> E copyToRealm(E object) {
        checkInTransaction();
        if (object.realm$owner == this) {
            return object;
        }
        List<RealmObject> table = table(object.getClass());
        String key = primaryKey(object.getClass());
        if (key != null) {
            Object value = fieldValue(object, key);
            for (RealmObject stored : table) {
                if (Objects.equals(fieldValue(stored, key), value)) {
                    throw new IllegalArgumentException("Primary key value already exists: " + value);
                }
            }
        }
        table.add(object);
        object.realm$owner = this;
        version++;
        return object;
    }

    public void delete(Class<? extends RealmObject> clazz) {
        checkInTransaction();
        for (RealmObject object : table(clazz)) {
            object.realm$owner = null;
        }
        table(clazz).clear();
        version++;
    }

    /** The store is shared and always current, so there is no newer version to move to. */
    public void refresh() {
    }

    void remove(RealmObject object) {
        checkInTransaction();
        table(object.getClass()).remove(object);
        object.realm$owner = null;
        version++;
    }

    /** A snapshot of the stored objects of one class, in insertion order. */
    List<RealmObject> objects(Class<?> clazz) {
        return new ArrayList<>(table(clazz));
    }

    private List<RealmObject> table(Class<?> clazz) {
        return tables.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    private void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    /** The name of the @PrimaryKey field, on the class or a superclass, or null. */
    private static String primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    return field.getName();
                }
            }
        }
        return null;
    }

    /**
     * Reads a field by its Java name, on the class or a superclass. A dotted path such as
     * "owner.id" follows linked objects; a null link gives null.
     */
    static Object fieldValue(Object object, String path) {
        for (String name : path.split("\\.")) {
            if (object == null) {
                return null;
            }
            object = read(object, name, path);
        }
        return object;
    }

    private static Object read(Object object, String name, String path) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(object);
            } catch (ReflectiveOperationException ignored) {
                // not declared here: look in the superclass
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + path + "'");
    }

    /** Orders nulls first, whole numbers by value whatever their boxed type, the rest naturally. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        return ((Comparable) a).compareTo(b);
    }
}
