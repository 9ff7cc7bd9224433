/*
 * Realm model for one translation history entry: source and target language codes and display
 * texts, both texts, a favorite flag and a display flag, keyed by creation time. Each public
 * getter and setter goes through realmGet$/realmSet$ methods. On a plain object these just read
 * and write the fields here; a Realm proxy subclass overrides them to read and write the database.
 * Both constructors fill every field, so no string field starts null.
 */
package unnamed;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.unnamed_HistoryModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class HistoryModel extends RealmObject implements unnamed_HistoryModelRealmProxyInterface {
    /**
     * The primary key is the creation time in milliseconds; two entries built in the same
     * millisecond get the same key.
     */
    @PrimaryKey
    private long createAtTimeStamp;
    private String fromLangCode;
    private String fromLangText;
    private String fromText;
    private String toLangCode;
    private String toLangText;
    private String toText;
    /**
     * These are flags, not strings; the favorite flag is read and written through isFavories and
     * setFavories.
     */
    private boolean isFavories;
    private boolean mIsBackVisible;

    public HistoryModel() {
        // Lets a proxy set up its context before the setters below run, so the setters work on a
        // managed object.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Strings default to "" and flags to false, so readers of a fresh object never get null.
        setFavories(false);
        setmIsBackVisible(false);
        setFromLangCode("");
        setFromLangText("");
        setFromText("");
        setToLangCode("");
        setToLangText("");
        setToText("");
        // The timestamp is set last and taken at construction time, not when the object is saved.
        setCreateAtTimeStamp(System.currentTimeMillis());
    }

    /**
     * Takes the six text values as given; a null argument is stored as null, unlike the
     * no-argument constructor.
     */
    public HistoryModel(String fromLangCode, String fromLangText, String fromText, String toLangCode, String toLangText, String toText) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setFavories(false);
        setmIsBackVisible(false);
        setFromLangCode(fromLangCode);
        setFromLangText(fromLangText);
        setFromText(fromText);
        setToLangCode(toLangCode);
        setToLangText(toLangText);
        setToText(toText);
        setCreateAtTimeStamp(System.currentTimeMillis());
    }


    public String getFromLangCode() {
        return realmGet$fromLangCode();
    }

    public void setFromLangCode(String fromLangCode) {
        realmSet$fromLangCode(fromLangCode);
    }

    public String getFromLangText() {
        return realmGet$fromLangText();
    }

    public void setFromLangText(String fromLangText) {
        realmSet$fromLangText(fromLangText);
    }

    public String getToLangCode() {
        return realmGet$toLangCode();
    }

    public void setToLangCode(String toLangCode) {
        realmSet$toLangCode(toLangCode);
    }

    public String getToLangText() {
        return realmGet$toLangText();
    }

    public void setToLangText(String toLangText) {
        realmSet$toLangText(toLangText);
    }

    public String getFromText() {
        return realmGet$fromText();
    }

    public void setFromText(String fromText) {
        realmSet$fromText(fromText);
    }

    public String getToText() {
        return realmGet$toText();
    }

    public void setToText(String toText) {
        realmSet$toText(toText);
    }

    public boolean isFavories() {
        return realmGet$isFavories();
    }

    public void setFavories(boolean favories) {
        realmSet$isFavories(favories);
    }

    public long getCreateAtTimeStamp() {
        return realmGet$createAtTimeStamp();
    }

    /**
     * On a managed object this changes the primary key, and like every setter it needs an open
     * write transaction.
     */
    public void setCreateAtTimeStamp(long createAt) {
        realmSet$createAtTimeStamp(createAt);
    }

    /**
     * Resets the key to the current time, e.g. so an existing entry sorts as the newest.
     */
    public void setCreateAtTimeStamp() {
        setCreateAtTimeStamp(System.currentTimeMillis());
    }

    public boolean ismIsBackVisible() {
        return realmGet$mIsBackVisible();
    }

    /**
     * Saved like every other field, so the flag survives reloading.
     */
    public void setmIsBackVisible(boolean mIsBackVisible) {
        realmSet$mIsBackVisible(mIsBackVisible);
    }

    /**
     * The realmGet$ methods are the plain-field side of the proxy interface; every public getter
     * above calls one of them.
     */
    @Override
    public long realmGet$createAtTimeStamp() {
        return createAtTimeStamp;
    }

    @Override
    public String realmGet$fromLangCode() {
        return fromLangCode;
    }

    @Override
    public String realmGet$fromLangText() {
        return fromLangText;
    }

    @Override
    public String realmGet$fromText() {
        return fromText;
    }

    @Override
    public boolean realmGet$isFavories() {
        return isFavories;
    }

    @Override
    public boolean realmGet$mIsBackVisible() {
        return mIsBackVisible;
    }

    @Override
    public String realmGet$toLangCode() {
        return toLangCode;
    }

    @Override
    public String realmGet$toLangText() {
        return toLangText;
    }

    @Override
    public String realmGet$toText() {
        return toText;
    }

    /**
     * The realmSet$ methods assign only the field; checks on transactions happen only in a proxy
     * override.
     */
    @Override
    public void realmSet$createAtTimeStamp(long createAtTimeStamp) {
        this.createAtTimeStamp = createAtTimeStamp;
    }

    @Override
    public void realmSet$fromLangCode(String fromLangCode) {
        this.fromLangCode = fromLangCode;
    }

    @Override
    public void realmSet$fromLangText(String fromLangText) {
        this.fromLangText = fromLangText;
    }

    @Override
    public void realmSet$fromText(String fromText) {
        this.fromText = fromText;
    }

    @Override
    public void realmSet$isFavories(boolean isFavories) {
        this.isFavories = isFavories;
    }

    @Override
    public void realmSet$mIsBackVisible(boolean mIsBackVisible) {
        this.mIsBackVisible = mIsBackVisible;
    }

    @Override
    public void realmSet$toLangCode(String toLangCode) {
        this.toLangCode = toLangCode;
    }

    @Override
    public void realmSet$toLangText(String toLangText) {
        this.toLangText = toLangText;
    }

    @Override
    public void realmSet$toText(String toText) {
        this.toText = toText;
    }

}
