/*
 * Room database for two tables, history and bookmark, each with an auto-increment _id and five
 * nullable columns. createOpenHelper wraps a RoomOpenHelper delegate that creates, drops and
 * validates both tables. The delegate also stores a schema identity hash in room_master_table, and
 * the same hash is passed to RoomOpenHelper so that a later open can detect a schema mismatch. The
 * DAO getters each build their instance lazily, once, under double-checked locking. clearAllTables
 * empties both tables in a single transaction.
 */
package aio.translate.translateaio.core;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

import unnamed.BookmarkDao;
import unnamed.BookmarkDaoImpl;
import unnamed.HistoryDao;
import unnamed.HistoryDaoImpl;

public class AppDatabase_Impl extends AppDatabase {
  /**
   * volatile lets the unsynchronized first read in historyDao see a fully constructed instance
   * once another thread has published it.
   */
  private volatile HistoryDao _historyDao;

  private volatile BookmarkDao _bookmarkDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) carries schema version 1, matching the @Database version. The first hash string
    // must equal the value inserted into room_master_table in createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `history` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sourceCountry` TEXT, `sourceText` TEXT, `targetCountry` TEXT, `targetText` TEXT, `insertTime` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bookmark` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sourceCountry` TEXT, `sourceText` TEXT, `targetCountry` TEXT, `targetText` TEXT, `insertTime` INTEGER)");
        // room_master_table holds one row at id 42. INSERT OR REPLACE overwrites that row, so the
        // table keeps a single current hash.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"bcca6297e979d9f3f605ee4f612ffecd\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped; room_master_table stays in place.
        _db.execSQL("DROP TABLE IF EXISTS `history`");
        _db.execSQL("DROP TABLE IF EXISTS `bookmark`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were added on the builder, so the loop is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored and the invalidation tracker is set up before user callbacks run,
        // so those callbacks already see a database whose changes are tracked.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // The expected shape of each table is built as TableInfo.Column(name, type, notNull,
        // primaryKeyPosition). Only _id is NOT NULL, and it is primary-key column 1; every other
        // column has position 0. Any difference from the schema read from the file throws
        // IllegalStateException showing both forms.
        final HashMap<String, TableInfo.Column> _columnsHistory = new HashMap<String, TableInfo.Column>(6);
        _columnsHistory.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
        _columnsHistory.put("sourceCountry", new TableInfo.Column("sourceCountry", "TEXT", false, 0));
        _columnsHistory.put("sourceText", new TableInfo.Column("sourceText", "TEXT", false, 0));
        _columnsHistory.put("targetCountry", new TableInfo.Column("targetCountry", "TEXT", false, 0));
        _columnsHistory.put("targetText", new TableInfo.Column("targetText", "TEXT", false, 0));
        _columnsHistory.put("insertTime", new TableInfo.Column("insertTime", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistory = new TableInfo("history", _columnsHistory, _foreignKeysHistory, _indicesHistory);
        final TableInfo _existingHistory = TableInfo.read(_db, "history");
        if (! _infoHistory.equals(_existingHistory)) {
          throw new IllegalStateException("Migration didn't properly handle history(aio.translate.translateaio.core.database.model.HistoryModel).\n"
                  + " Expected:\n" + _infoHistory + "\n"
                  + " Found:\n" + _existingHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsBookmark = new HashMap<String, TableInfo.Column>(6);
        _columnsBookmark.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
        _columnsBookmark.put("sourceCountry", new TableInfo.Column("sourceCountry", "TEXT", false, 0));
        _columnsBookmark.put("sourceText", new TableInfo.Column("sourceText", "TEXT", false, 0));
        _columnsBookmark.put("targetCountry", new TableInfo.Column("targetCountry", "TEXT", false, 0));
        _columnsBookmark.put("targetText", new TableInfo.Column("targetText", "TEXT", false, 0));
        _columnsBookmark.put("insertTime", new TableInfo.Column("insertTime", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookmark = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookmark = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookmark = new TableInfo("bookmark", _columnsBookmark, _foreignKeysBookmark, _indicesBookmark);
        final TableInfo _existingBookmark = TableInfo.read(_db, "bookmark");
        if (! _infoBookmark.equals(_existingBookmark)) {
          throw new IllegalStateException("Migration didn't properly handle bookmark(aio.translate.translateaio.core.database.model.BookmarkModel).\n"
                  + " Expected:\n" + _infoBookmark + "\n"
                  + " Found:\n" + _existingBookmark);
        }
      }
    }, "bcca6297e979d9f3f605ee4f612ffecd", "c34623af058da593863146c6714ffe33");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper comes from the factory held in the configuration, with the delegate above as its
    // callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Observers are notified only for writes to these two table names.
    return new InvalidationTracker(this, "history","bookmark");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the database allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes run in one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `history`");
      _db.execSQL("DELETE FROM `bookmark`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The WAL checkpoint runs after the transaction has ended. VACUUM runs only when no outer
      // transaction is still open, because SQLite rejects VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public HistoryDao historyDao() {
    // A fast path without a lock once the DAO exists; the synchronized block re-checks for null so
    // that two racing threads still create only one HistoryDaoImpl.
    if (_historyDao != null) {
      return _historyDao;
    } else {
      synchronized(this) {
        if(_historyDao == null) {
          _historyDao = new HistoryDaoImpl(this);
        }
        return _historyDao;
      }
    }
  }

  @Override
  public BookmarkDao bookmarkDao() {
    if (_bookmarkDao != null) {
      return _bookmarkDao;
    } else {
      synchronized(this) {
        if(_bookmarkDao == null) {
          _bookmarkDao = new BookmarkDaoImpl(this);
        }
        return _bookmarkDao;
      }
    }
  }
}
