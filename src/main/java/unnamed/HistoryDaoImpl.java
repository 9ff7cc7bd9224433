/*
 * Room DAO for the history table, built on Room's adapter classes. Each operation binds its
 * arguments to a prepared SQLite statement and runs it. Writes run inside a transaction that is
 * committed only if no exception escapes. The insertion adapter, the deletion adapter and the
 * shared delete-all statement are built once in the constructor and reused. Reads map cursor
 * columns onto HistoryModel, and always close the cursor and release the query.
 */
package unnamed;

import aio.translate.translateaio.core.database.model.BaseModel;
import aio.translate.translateaio.core.database.model.HistoryModel;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class HistoryDaoImpl implements HistoryDao {
    /**
     * The database that every statement and query runs against; its transaction calls wrap each
     * write below.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<HistoryModel> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<HistoryModel> deletionAdapter;
    private final SharedSQLiteStatement deleteAllStatement;

    @Override
    public BaseModel findOne(String sourceText, String sourceCountry, String targetCountry) {
        // Lets generic repository code such as QueryTranslationTask look up a history row through
        // findOne.
        return findHistory(sourceText, sourceCountry, targetCountry);
    }

    public HistoryDaoImpl(RoomDatabase database) {
        __db = database;
        insertionAdapter = new EntityInsertionAdapter<HistoryModel>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, HistoryModel model) {
                // Parameters are bound in the column order of the INSERT below, 1 to 6. A null
                // field is bound as SQL NULL, because bindString does not accept null and bindLong
                // takes a primitive.
                if (model.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, model.getId());
                }
                if (model.getSourceCountry() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, model.getSourceCountry());
                }
                if (model.getSourceText() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, model.getSourceText());
                }
                if (model.getTargetCountry() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, model.getTargetCountry());
                }
                if (model.getTargetText() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, model.getTargetText());
                }
                if (model.getInsertTime() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, model.getInsertTime());
                }
            }

            @Override
            public String createQuery() {
                // With OR ABORT, a constraint conflict fails the statement with an exception.
                // Because insert then never reaches setTransactionSuccessful, the whole batch is
                // rolled back.
                return "INSERT OR ABORT INTO `history`(`_id`,`sourceCountry`,`sourceText`,`targetCountry`,`targetText`,`insertTime`) VALUES (?,?,?,?,?,?)";
            }
        };
        deletionAdapter = new EntityDeletionOrUpdateAdapter<HistoryModel>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, HistoryModel model) {
                // Only the _id is bound, so a model with a null id matches no row and deletes
                // nothing.
                if (model.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, model.getId());
                }
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `history` WHERE `_id` = ?";
            }
        };
        deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM history";
            }
        };
    }

    @Override
    public void insert(HistoryModel... history) {
        // All models go into one transaction, so a failure on any of them leaves none inserted.
        __db.beginTransaction();
        try {
            insertionAdapter.insert(history);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(HistoryModel... history) {
        __db.beginTransaction();
        try {
            // handleMultiple runs the DELETE once per model, inside this same transaction.
            deletionAdapter.handleMultiple(history);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The shared statement is acquired before the transaction and released in finally, so the
        // next call can reuse it even if the delete throws.
        SupportSQLiteStatement statement = deleteAllStatement.acquire();
        __db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            deleteAllStatement.release(statement);
        }
    }

    @Override
    public HistoryModel findHistory(String sourceText, String sourceCountry, String targetCountry) {
        // Each null argument is bound as NULL. Since NULL = NULL is not true in SQL, a null
        // argument never matches and the method returns null.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM history WHERE sourceText = ? AND sourceCountry = ? AND targetCountry = ?",
                3);
        if (sourceText == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, sourceText);
        }
        if (sourceCountry == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, sourceCountry);
        }
        if (targetCountry == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, targetCountry);
        }
        Cursor cursor = __db.query(query);
        HistoryModel model;
        try {
            // getColumnIndexOrThrow fails with IllegalArgumentException if the table lacks a
            // column, so a schema mismatch shows up here rather than as a silent null.
            int idColumn = cursor.getColumnIndexOrThrow("_id");
            int sourceCountryColumn = cursor.getColumnIndexOrThrow("sourceCountry");
            int sourceTextColumn = cursor.getColumnIndexOrThrow("sourceText");
            int targetCountryColumn = cursor.getColumnIndexOrThrow("targetCountry");
            int targetTextColumn = cursor.getColumnIndexOrThrow("targetText");
            int insertTimeColumn = cursor.getColumnIndexOrThrow("insertTime");
            // Only the first matching row is mapped. With duplicates, the row SQLite returns first
            // wins, and no match gives null.
            if (cursor.moveToFirst()) {
                model = new HistoryModel();
                model.setId(cursor.isNull(idColumn) ? null : Long.valueOf(cursor.getLong(idColumn)));
                model.setSourceCountry(cursor.getString(sourceCountryColumn));
                model.setSourceText(cursor.getString(sourceTextColumn));
                model.setTargetCountry(cursor.getString(targetCountryColumn));
                model.setTargetText(cursor.getString(targetTextColumn));
                model.setInsertTime(cursor.isNull(insertTimeColumn) ? null : Long.valueOf(cursor.getLong(insertTimeColumn)));
            } else {
                model = null;
            }
        } finally {
            // Closing the cursor and releasing the query in finally returns the pooled
            // RoomSQLiteQuery even when mapping throws.
            cursor.close();
            query.release();
        }
        return model;
    }

    @Override
    public List<HistoryModel> getAll() {
        // Newest first by insertTime. SQLite sorts NULLs lowest, so rows without an insertTime
        // come last.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM history ORDER BY insertTime DESC", 0);
        Cursor cursor = __db.query(query);
        List<HistoryModel> list;
        try {
            int idColumn = cursor.getColumnIndexOrThrow("_id");
            int sourceCountryColumn = cursor.getColumnIndexOrThrow("sourceCountry");
            int sourceTextColumn = cursor.getColumnIndexOrThrow("sourceText");
            int targetCountryColumn = cursor.getColumnIndexOrThrow("targetCountry");
            int targetTextColumn = cursor.getColumnIndexOrThrow("targetText");
            int insertTimeColumn = cursor.getColumnIndexOrThrow("insertTime");
            // Sized from the row count; an empty table yields an empty list, never null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                HistoryModel model = new HistoryModel();
                Long insertTime = null;
                model.setId(cursor.isNull(idColumn) ? null : Long.valueOf(cursor.getLong(idColumn)));
                model.setSourceCountry(cursor.getString(sourceCountryColumn));
                model.setSourceText(cursor.getString(sourceTextColumn));
                model.setTargetCountry(cursor.getString(targetCountryColumn));
                model.setTargetText(cursor.getString(targetTextColumn));
                // A NULL insertTime stays null instead of being read with getLong, whose result
                // for NULL is not defined.
                if (!cursor.isNull(insertTimeColumn)) {
                    insertTime = cursor.getLong(insertTimeColumn);
                }
                model.setInsertTime(insertTime);
                list.add(model);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }
}
