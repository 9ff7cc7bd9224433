/*
 * Realm model for one recently used language, a display name and a code, keyed by creation time.
 * Public accessors go through realmGet$/realmSet$ so a Realm proxy subclass can send reads and
 * writes to the database, while a plain object keeps the values in its fields. Neither constructor
 * sets name or code to an empty string.
 */
package unnamed;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.unnamed_RecentLanguageRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RecentLanguage extends RealmObject
        implements unnamed_RecentLanguageRealmProxyInterface {
    /**
     * Creation time in milliseconds is the primary key, so ordering by it gives the order
     * languages were added.
     */
    @PrimaryKey
    private long createAtTimeStamp;
    private String code;
    private String name;

    public RecentLanguage() {
        // Lets a proxy set up its context before the timestamp is written.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Only the key is set; name and code stay null until their setters are called.
        realmSet$createAtTimeStamp(System.currentTimeMillis());
    }

    public RecentLanguage(String name, String code) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The timestamp is taken at construction, before name and code are set.
        realmSet$createAtTimeStamp(System.currentTimeMillis());
        setName(name);
        setCode(code);
    }


    public String getCode() {
        return realmGet$code();
    }

    public String getName() {
        return realmGet$name();
    }

    public void setCode(String code) {
        realmSet$code(code);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    /**
     * There is no public setter for the key, so it changes only through
     * realmSet$createAtTimeStamp.
     */
    public long getCreateAtTimeStamp() {
        return realmGet$createAtTimeStamp();
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public long realmGet$createAtTimeStamp() {
        return createAtTimeStamp;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$createAtTimeStamp(long createAtTimeStamp) {
        this.createAtTimeStamp = createAtTimeStamp;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

}
