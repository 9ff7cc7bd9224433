// Stand-in for Realm's Sort (Realm cannot run on the JVM): the order RealmResults.sort applies.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
