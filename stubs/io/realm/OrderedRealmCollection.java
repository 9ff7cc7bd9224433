// Stand-in for Realm's OrderedRealmCollection (Realm cannot run on the JVM): an ordered list of
// stored objects, implemented by the in-memory RealmResults.
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E> {
}
