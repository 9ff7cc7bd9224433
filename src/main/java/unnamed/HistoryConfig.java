package unnamed;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Stored settings of the history screen, found by id.
 */
public class HistoryConfig extends RealmObject {
    @PrimaryKey
    private int id;
}
