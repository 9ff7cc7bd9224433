// Stand-in for the accessor interface Realm's annotation processor generates for HistoryModel
// (Realm cannot run on the JVM). It only declares the accessors the model implements.
package io.realm;

public interface unnamed_HistoryModelRealmProxyInterface {
    long realmGet$createAtTimeStamp();
    void realmSet$createAtTimeStamp(long value);
    String realmGet$fromLangCode();
    void realmSet$fromLangCode(String value);
    String realmGet$fromLangText();
    void realmSet$fromLangText(String value);
    String realmGet$fromText();
    void realmSet$fromText(String value);
    String realmGet$toLangCode();
    void realmSet$toLangCode(String value);
    String realmGet$toLangText();
    void realmSet$toLangText(String value);
    String realmGet$toText();
    void realmSet$toText(String value);
    boolean realmGet$isFavories();
    void realmSet$isFavories(boolean value);
    boolean realmGet$mIsBackVisible();
    void realmSet$mIsBackVisible(boolean value);
}
