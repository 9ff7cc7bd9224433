// Stand-in for Realm's RealmQuery (Realm cannot run on the JVM). Conditions are kept as
// predicates over the in-memory store and run each time results are read.
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String field, Long value) {
        return where(field, v -> Realm.compare(v, value) == 0);
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return where(field, v -> Realm.compare(v, value) == 0);
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return where(field, v -> Realm.compare(v, value) == 0);
    }

    public RealmQuery<E> contains(String field, String value) {
        return where(field, v -> v != null && ((String) v).contains(value));
    }

    public RealmQuery<E> greaterThan(String field, int value) {
        return where(field, v -> v != null && Realm.compare(v, value) > 0);
    }

    /** The first match in storage order, or null. */
    public E findFirst() {
        List<E> matches = run();
        return matches.isEmpty() ? null : matches.get(0);
    }

    /** Live results: they follow later changes to the store. */
    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, this, null, null);
    }

    public long count() {
        return run().size();
    }

    /** The largest value of a numeric field among the matches, or null when there are none. */
    public Number max(String field) {
        Object max = null;
        for (E object : run()) {
            Object value = Realm.fieldValue(object, field);
            if (value != null && (max == null || Realm.compare(value, max) > 0)) {
                max = value;
            }
        }
        return (Number) max;
    }

    /** Runs the conditions against the current contents of the store. */
    List<E> run() {
        List<E> matches = new ArrayList<>();
        for (RealmObject object : realm.objects(clazz)) {
            if (conditions.stream().allMatch(c -> c.test(object))) {
                matches.add(clazz.cast(object));
            }
        }
        return matches;
    }

    private RealmQuery<E> where(String field, Predicate<Object> test) {
        conditions.add(object -> test.test(Realm.fieldValue(object, field)));
        return this;
    }
}
