package aio.translate.translateaio.core;

import aio.translate.translateaio.core.database.model.BookmarkModel;
import aio.translate.translateaio.core.database.model.HistoryModel;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import unnamed.BaseDao;
import unnamed.BookmarkDao;
import unnamed.EntityDaoProvider;
import unnamed.HistoryDao;

/**
 * Provide Database
 */
@Database(entities = {HistoryModel.class, BookmarkModel.class}, version = 1, exportSchema = false)
public abstract class AppDatabase<T extends String> extends RoomDatabase implements EntityDaoProvider {

    /**
     * @see EntityDaoProvider#createDao(Object)
     */
    @Override
    public BaseDao createDao(Object entityName) {
        // Callers must pass a String; any other type fails with ClassCastException.
        return getDaoByName((T) entityName);
    }

    // singleton
    private static AppDatabase instance;

    /**
     * Instance object
     *
     * @param context context
     * @return instance object.
     */
    public static AppDatabase getInstance(Context context) {
        // Double-checked locking, so at most one database is built per process. The application
        // context is used so that no Activity is kept alive by the singleton.
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(
                            context.getApplicationContext(),
                            AppDatabase.class, "TAIODB"
                    ).build();
                }
            }
        }
        return instance;
    }

    /**
     * Get dao by name
     *
     * @param daoName Should be Dao.class.getSimpleName()
     * @param <D>     extends BaseDao
     * @return a entity dao
     */
    @SuppressWarnings("all")
    public <D extends BaseDao> D getDaoByName(T daoName) {
        if (daoName.equals(HistoryDao.class.getSimpleName())) {
            return (D) historyDao();
        } else if (daoName.equals(BookmarkDao.class.getSimpleName())) {
            return (D) bookmarkDao();
        }
        // return null
        return null;
    }

    /**
     * HistoryDao
     *
     * @return a history dao
     */
    public abstract HistoryDao historyDao();

    /**
     * BookmarkDao
     *
     * @return a bookmark dao
     */
    public abstract BookmarkDao bookmarkDao();
}
