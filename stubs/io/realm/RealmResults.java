// Stand-in for Realm's RealmResults (Realm cannot run on the JVM). A live list: whenever the
// store has changed since it was last read, it runs its query and sort again.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> implements OrderedRealmCollection<E> {
    final Realm realm;
    private final RealmQuery<E> query;
    private final String sortField;
    private final Sort sortOrder;
    private List<E> rows;
    private int version;

    RealmResults(Realm realm, RealmQuery<E> query, String sortField, Sort sortOrder) {
        this.realm = realm;
        this.query = query;
        this.sortField = sortField;
        this.sortOrder = sortOrder;
    }

    /** New live results holding the same objects ordered by one field. */
    public RealmResults<E> sort(String field, Sort order) {
        return new RealmResults<>(realm, query, field, order);
    }

    @Override
    public E get(int index) {
        return rows().get(index);
    }

    @Override
    public int size() {
        return rows().size();
    }

    /** Iterates over a snapshot, so objects can be deleted while looping over the results. */
    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(rows()).iterator();
    }

    private List<E> rows() {
        if (rows == null || version != realm.version) {
            List<E> fresh = query.run();
            if (sortField != null) {
                Comparator<E> order = (a, b) -> Realm.compare(Realm.fieldValue(a, sortField), Realm.fieldValue(b, sortField));
                fresh.sort(sortOrder == Sort.DESCENDING ? order.reversed() : order);
            }
            rows = fresh;
            version = realm.version;
        }
        return rows;
    }
}
