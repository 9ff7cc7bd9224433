/*
 * Stores BaseModel's columns as rows of the history table, so history and bookmarks share one
 * shape.
 */
package aio.translate.translateaio.core.database.model;

import android.arch.persistence.room.Entity;

/**
 * A row of the `history` table.
 */
@Entity(tableName = "history")
public class HistoryModel extends BaseModel {

    public HistoryModel() {
    }

    /**
     * Passes every value through to BaseModel unchanged.
     */
    public HistoryModel(String sourceCountry, String sourceText, String targetCountry, String targetText, Long insertTime) {
        super(sourceCountry, sourceText, targetCountry, targetText, insertTime);
    }
}
