/*
 * Room DAO for the history table that satisfies the raw BaseDao contract. Calls arriving with
 * BaseModel arrays or through findOne are routed to the HistoryModel-typed methods, which carry
 * the actual insert, delete and query mappings. Listing returns rows newest first by insertTime.
 */
package unnamed;

import aio.translate.translateaio.core.database.model.BaseModel;
import aio.translate.translateaio.core.database.model.HistoryModel;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import java.util.Arrays;
import java.util.List;

@Dao
public interface HistoryDao extends BaseDao
{
    @Insert
    void insert(HistoryModel... models);

    /**
     * Arrays.copyOf throws ArrayStoreException if any element is not a HistoryModel; an empty
     * array passes through as an empty HistoryModel array.
     */
    @Insert
    default void insert(BaseModel... models)
    {
        // Copied into a HistoryModel array, since a caller through BaseDao passes a BaseModel array.
        insert(Arrays.copyOf(models, models.length, HistoryModel[].class));
    }

    @Delete
    void delete(HistoryModel... models);

    @Delete
    default void delete(BaseModel... models)
    {
        // Same copy as insert.
        delete(Arrays.copyOf(models, models.length, HistoryModel[].class));
    }

    @Override
    @Query("DELETE FROM history")
    void deleteAll();

    /**
     * Returns BaseModel because HistoryDao extends raw BaseDao, whose T erases to BaseModel; the
     * lookup itself is findHistory.
     */
    @Override
    @Query("SELECT * FROM history WHERE sourceText = :sourceText AND sourceCountry = :from AND targetCountry = :dest")
    default BaseModel findOne(String sourceText, String from, String dest)
    {
        return findHistory(sourceText, from, dest);
    }

    /**
     * Typed lookup that all findOne calls end in; it matches text, source country and target
     * country exactly.
     */
    @Query("SELECT * FROM history WHERE sourceText = :sourceText AND sourceCountry = :from AND targetCountry = :dest")
    HistoryModel findHistory(String sourceText, String from, String dest);

    /**
     * Newest first: rows inserted at times 5 and 9 come back in the order 9, 5.
     */
    @Override
    @Query("SELECT * FROM history ORDER BY insertTime DESC")
    List<HistoryModel> getAll();
}
