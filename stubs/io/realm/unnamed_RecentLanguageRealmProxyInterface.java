// Stand-in for the accessor interface Realm's annotation processor generates for RecentLanguage
// (Realm cannot run on the JVM). It only declares the accessors the model implements.
package io.realm;

public interface unnamed_RecentLanguageRealmProxyInterface {
    long realmGet$createAtTimeStamp();
    void realmSet$createAtTimeStamp(long value);
    String realmGet$code();
    void realmSet$code(String value);
    String realmGet$name();
    void realmSet$name(String value);
}
