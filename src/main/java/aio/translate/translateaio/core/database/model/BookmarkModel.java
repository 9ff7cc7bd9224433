/*
 * Stores BaseModel's columns as rows of the bookmark table, so bookmarks and history share one
 * shape.
 */
package aio.translate.translateaio.core.database.model;

import android.arch.persistence.room.Entity;

/**
 * A row of the `bookmark` table.
 */
@Entity(tableName = "bookmark")
public class BookmarkModel extends BaseModel {

    public BookmarkModel() {
    }

    /**
     * Passes every value through to BaseModel unchanged.
     */
    public BookmarkModel(String sourceCountry, String sourceText, String targetCountry, String targetText, Long insertTime) {
        super(sourceCountry, sourceText, targetCountry, targetText, insertTime);
    }
}
