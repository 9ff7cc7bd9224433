/*
 * Room DAO for the bookmark table that satisfies the raw BaseDao contract. Calls arriving with
 * BaseModel arrays or through findOne are routed to the BookmarkModel-typed methods, which carry
 * the actual insert, delete and query mappings. Listing returns rows newest first by insertTime.
 */
package unnamed;

import aio.translate.translateaio.core.database.model.BaseModel;
import aio.translate.translateaio.core.database.model.BookmarkModel;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import java.util.Arrays;
import java.util.List;

@Dao
public interface BookmarkDao extends BaseDao
{
    @Insert
    void insert(BookmarkModel... models);

    /**
     * Arrays.copyOf throws ArrayStoreException if any element is not a BookmarkModel; an empty
     * array passes through as an empty BookmarkModel array.
     */
    @Insert
    default void insert(BaseModel... models)
    {
        // Copied into a BookmarkModel array, since a caller through BaseDao passes a BaseModel array.
        insert(Arrays.copyOf(models, models.length, BookmarkModel[].class));
    }

    @Delete
    void delete(BookmarkModel... models);

    @Delete
    default void delete(BaseModel... models)
    {
        // Same copy as insert.
        delete(Arrays.copyOf(models, models.length, BookmarkModel[].class));
    }

    @Override
    @Query("DELETE FROM bookmark")
    void deleteAll();

    /**
     * Returns BaseModel because BookmarkDao extends raw BaseDao, whose T erases to BaseModel; the
     * lookup itself is findBookmark.
     */
    @Override
    @Query("SELECT * FROM bookmark WHERE sourceText = :sourceText AND sourceCountry = :from AND targetCountry = :dest")
    default BaseModel findOne(String sourceText, String from, String dest)
    {
        return findBookmark(sourceText, from, dest);
    }

    /**
     * Typed lookup that all findOne calls end in; it yields null when no row matches.
     */
    @Query("SELECT * FROM bookmark WHERE sourceText = :sourceText AND sourceCountry = :from AND targetCountry = :dest")
    BookmarkModel findBookmark(String sourceText, String from, String dest);

    /**
     * Newest first: rows inserted at times 5 and 9 come back in the order 9, 5.
     */
    @Override
    @Query("SELECT * FROM bookmark ORDER BY insertTime DESC")
    List<BookmarkModel> getAll();
}
