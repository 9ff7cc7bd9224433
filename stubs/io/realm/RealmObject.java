// Stand-in for Realm's RealmObject (Realm cannot run on the JVM). A stored object is the very
// instance given to Realm.copyToRealm; the only state here is a transient link to its Realm.
package io.realm;

public abstract class RealmObject {
    /** The Realm holding this instance, or null while unmanaged or after deletion. */
    transient Realm realm$owner;

    /** Removes this object from its Realm. Needs an open write transaction. */
    public void deleteFromRealm() {
        if (realm$owner == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm.");
        }
        realm$owner.remove(this);
    }
}
