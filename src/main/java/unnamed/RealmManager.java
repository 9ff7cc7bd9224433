/*
 * Wraps a single Realm instance behind a lazily created singleton and gives simple query and
 * delete helpers for any RealmObject class. Every getInstance variant stores the first instance
 * created and returns it after that, whatever argument is passed. Query results are live
 * RealmResults bound to the same Realm. Because Realm instances are bound to the thread that
 * opened them, the helpers must run on the thread that created the singleton.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.support.v4.app.Fragment;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;

public class RealmManager {
    /**
     * Set on the first getInstance call and never cleared or closed here.
     */
    private static RealmManager instance;
    private final Realm realm;

    public RealmManager(Application app) {
        // Opens the Realm from the app's default configuration, so that configuration must be set
        // before the first call.
        realm = Realm.getDefaultInstance();

    }

    public static RealmManager getInstance(Fragment fragment) {
        if (instance == null) {
            instance = new RealmManager(fragment.getActivity().getApplication());
        }
        return instance;
    }

    public static RealmManager getInstance(Activity activity) {
        return getInstance(activity.getApplication());
    }

    public static RealmManager getInstance(Application app) {
        if (instance == null) {
            instance = new RealmManager(app);
        }
        return instance;
    }

    /**
     * Returns null until one of the getInstance methods has run.
     */
    public static RealmManager getExistingInstance() {
        return instance;
    }

    public Realm getRealm() {
        return realm;
    }

    /**
     * Brings this Realm up to the latest committed data from other threads.
     */
    public void refresh() {
        realm.refresh();
    }

    /**
     * Opens and commits its own transaction, so it must not be called while another transaction is
     * open on this Realm.
     */
    public void deleteAll(Class<? extends RealmObject> realmObjectClass) {
        realm.beginTransaction();
        realm.delete(realmObjectClass);
        realm.commitTransaction();
    }

    /**
     * Uses the current largest "id" plus one, e.g. ids 1, 4 and 7 give 8; an empty table makes max
     * return null, and the resulting NullPointerException gives 1.
     */
    public int nextId(Class<? extends RealmObject> realmObject) {
        int nextId;
        try {
            nextId = realm.where(realmObject).max("id").intValue() + 1;
        } catch (NullPointerException ex) {
            nextId = 1;
        }
        return nextId;
    }


    public RealmResults findAll(Class<? extends RealmObject> realmObject) {
        return realm.where(realmObject).findAll();
    }


    public long count(Class<? extends RealmObject> realmObject) {
        return realm.where(realmObject).count();
    }


    public Boolean exists(Class<? extends RealmObject> realmObject) {
        return realm.where(realmObject).findFirst() != null;
    }


    /**
     * Matches on a field literally named "id"; returns null when no row matches.
     */
    public Object findById(Class<? extends RealmObject> realmObject, int id) {
        return realm.where(realmObject).equalTo("id", id).findFirst();
    }

    /**
     * The query uses Realm's default case-sensitive substring match on the named field.
     */
    public RealmResults findContaining(Class<? extends RealmObject> realmObject, String key, String value) {
        return realm.where(realmObject).contains(key, value).findAll();
    }

    /**
     * "owner.id" follows a link field named owner, so the model must have one.
     */
    public RealmResults findByOwnerAndFlag(Class<? extends RealmObject> realmObject, int ownerId, String flagKey, boolean flagValue) {
        return realm.where(realmObject).equalTo("owner.id", ownerId).equalTo(flagKey, flagValue).findAll();
    }

    public RealmResults findByFlag(Class<? extends RealmObject> realmObject, String flagKey, boolean flagValue) {
        return realm.where(realmObject).equalTo(flagKey, flagValue).findAll();
    }

    public RealmResults findGreaterThan(Class<? extends RealmObject> realmObject, String flagKey, int flagValue) {
        return realm.where(realmObject).greaterThan(flagKey, flagValue).findAll();
    }

    /**
     * Loads every row and then sorts the results by the given field.
     */
    public RealmResults findAllSorted(Class<? extends RealmObject> realmObject, String key, Sort sortOrder) {
        return realm.where(realmObject).findAll().sort(key, sortOrder);
    }

    public RealmResults findByOwnerSorted(Class<? extends RealmObject> realmObject, int ownerId, String key, Sort sortOrder) {
        return realm.where(realmObject).equalTo("owner.id", ownerId).findAll().sort(key, sortOrder);
    }

}
