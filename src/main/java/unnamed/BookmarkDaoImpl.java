/*
 * Room data access for the bookmark table over a RoomDatabase. The constructor builds three
 * reusable statement helpers: an insert adapter, a delete-by-id adapter and a shared delete-all
 * statement. insert, delete and deleteAll run them inside a transaction that commits only if no
 * exception escapes. findBookmark and getAll build their query on each call, copy each cursor row
 * column by column into a BookmarkModel, and release the cursor and statement in finally. findOne
 * and the BaseModel overloads inherited from BookmarkDao all end in these typed methods.
 */
package unnamed;

import aio.translate.translateaio.core.database.model.BaseModel;
import aio.translate.translateaio.core.database.model.BookmarkModel;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter fields are raw types, so calls on them raise unchecked warnings.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class BookmarkDaoImpl implements BookmarkDao
{
    // Every transaction and query in this class goes through this database.
    private final RoomDatabase __db;
    // Created once in the constructor and reused for every insert.
    private final EntityInsertionAdapter __insertionAdapterOfBookmarkModel;
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfBookmarkModel;
    // Acquired and released around each deleteAll, so the compiled DELETE is shared between calls.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    // Same delegation as BookmarkDao's default; the result is null when no row matches.
    @Override
    public BaseModel findOne(String sourceText, String sourceCountry, String targetCountry)
    {
        return findBookmark(sourceText, sourceCountry, targetCountry);
    }

    public BookmarkDaoImpl(RoomDatabase __db)
    {
        this.__db = __db;

        // With INSERT OR ABORT, a row that breaks a table constraint makes insert throw, so the
        // surrounding transaction is not marked successful and rolls back.
        this.__insertionAdapterOfBookmarkModel = new EntityInsertionAdapter<BookmarkModel>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `bookmark`(`_id`,`sourceCountry`,`sourceText`,`targetCountry`,`targetText`,`insertTime`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BookmarkModel value) {
                // bindBookmark's parameter order must match the column order in the INSERT text
                // above.
                bindBookmark(stmt, value);
            }
        };

        // Matches rows by _id alone; every other field of the model is ignored.
        this.__deletionAdapterOfBookmarkModel = new EntityDeletionOrUpdateAdapter<BookmarkModel>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `bookmark` WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BookmarkModel value) {
                // A model with a null id binds NULL, and "_id = NULL" is never true in SQL, so
                // that model deletes nothing.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM bookmark";
            }
        };
    }

    @Override
    public void insert(BookmarkModel... models) {
        // setTransactionSuccessful is reached only if every model was inserted, so endTransaction
        // commits on success and rolls back after any exception: for several models, either all
        // are stored or none.
        __db.beginTransaction();
        try {
            __insertionAdapterOfBookmarkModel.insert(models);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(BookmarkModel... models) {
        __db.beginTransaction();
        try {
            // Runs the delete once per model; the affected-row count it returns is discarded.
            __deletionAdapterOfBookmarkModel.handleMultiple(models);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // Acquired before the transaction and released in finally after endTransaction, so the
        // shared statement is returned even when the delete throws.
        final SupportSQLiteStatement stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(stmt);
        }
    }

    @Override
    public BookmarkModel findBookmark(String sourceText, String sourceCountry, String targetCountry)
    {
        // A null argument binds NULL, and a comparison with NULL is never true, so a null for any
        // of the three makes the method return null.
        final String _sql = "SELECT * FROM bookmark WHERE sourceText = ? AND sourceCountry = ? AND targetCountry = ?";
        // Pooled statement with 3 argument slots, given back to the pool in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (sourceText == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sourceText);
        }
        _argIndex = 2;
        if (sourceCountry == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sourceCountry);
        }
        _argIndex = 3;
        if (targetCountry == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, targetCountry);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            // Indexes are looked up by name once per query; getColumnIndexOrThrow throws
            // IllegalArgumentException if a column is missing.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
            final int _cursorIndexOfSourceCountry = _cursor.getColumnIndexOrThrow("sourceCountry");
            final int _cursorIndexOfSourceText = _cursor.getColumnIndexOrThrow("sourceText");
            final int _cursorIndexOfTargetCountry = _cursor.getColumnIndexOrThrow("targetCountry");
            final int _cursorIndexOfTargetText = _cursor.getColumnIndexOrThrow("targetText");
            final int _cursorIndexOfInsertTime = _cursor.getColumnIndexOrThrow("insertTime");
            final BookmarkModel _result;
            // Only the first matching row is copied and any others are ignored; no row at all
            // gives null.
            if (_cursor.moveToFirst()) {
                _result = new BookmarkModel();
                final Long _tmpId;
                // isNull is checked first so that a NULL column becomes a null Long rather than
                // the 0 that getLong would give.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                _result.setSourceCountry(_cursor.getString(_cursorIndexOfSourceCountry));
                _result.setSourceText(_cursor.getString(_cursorIndexOfSourceText));
                _result.setTargetCountry(_cursor.getString(_cursorIndexOfTargetCountry));
                _result.setTargetText(_cursor.getString(_cursorIndexOfTargetText));
                final Long _tmpInsertTime;
                if (_cursor.isNull(_cursorIndexOfInsertTime)) {
                    _tmpInsertTime = null;
                } else {
                    _tmpInsertTime = _cursor.getLong(_cursorIndexOfInsertTime);
                }
                _result.setInsertTime(_tmpInsertTime);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Runs even if copying a row throws, so the cursor is always closed and the statement
            // returned to the pool.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<BookmarkModel> getAll() {
        // An empty table gives an empty list, never null.
        final String _sql = "SELECT * FROM bookmark ORDER BY insertTime DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
            final int _cursorIndexOfSourceCountry = _cursor.getColumnIndexOrThrow("sourceCountry");
            final int _cursorIndexOfSourceText = _cursor.getColumnIndexOrThrow("sourceText");
            final int _cursorIndexOfTargetCountry = _cursor.getColumnIndexOrThrow("targetCountry");
            final int _cursorIndexOfTargetText = _cursor.getColumnIndexOrThrow("targetText");
            final int _cursorIndexOfInsertTime = _cursor.getColumnIndexOrThrow("insertTime");
            // Sized to the row count up front so the list never has to grow.
            final List<BookmarkModel> _result = new ArrayList<BookmarkModel>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row once, in
            // insertTime-descending order.
            while(_cursor.moveToNext()) {
                final BookmarkModel _item;
                _item = new BookmarkModel();
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                _item.setSourceCountry(_cursor.getString(_cursorIndexOfSourceCountry));
                _item.setSourceText(_cursor.getString(_cursorIndexOfSourceText));
                _item.setTargetCountry(_cursor.getString(_cursorIndexOfTargetCountry));
                _item.setTargetText(_cursor.getString(_cursorIndexOfTargetText));
                final Long _tmpInsertTime;
                if (_cursor.isNull(_cursorIndexOfInsertTime)) {
                    _tmpInsertTime = null;
                } else {
                    _tmpInsertTime = _cursor.getLong(_cursorIndexOfInsertTime);
                }
                _item.setInsertTime(_tmpInsertTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Fills parameters 1 to 6 in the INSERT's column order: _id, sourceCountry, sourceText,
    // targetCountry, targetText, insertTime. Each null field binds NULL.
    private void bindBookmark(SupportSQLiteStatement stmt, BookmarkModel value) {
        if (value.getId() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindLong(1, value.getId());
        }
        if (value.getSourceCountry() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getSourceCountry());
        }
        if (value.getSourceText() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getSourceText());
        }
        if (value.getTargetCountry() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getTargetCountry());
        }
        if (value.getTargetText() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.getTargetText());
        }
        if (value.getInsertTime() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindLong(6, value.getInsertTime());
        }
    }
}
