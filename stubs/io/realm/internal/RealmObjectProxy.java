// Stand-in for Realm's generated-proxy marker (Realm cannot run on the JVM). The in-memory
// stand-in stores model instances directly, so nothing implements this.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
