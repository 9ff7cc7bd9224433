/*
 * Singleton repository for bookmarks that turns each Repository call into a fresh AsyncTask on the
 * shared DAO. A task captures the callback set through setCallback when it is created. So the
 * callback must be set before a call, and a later change does not reach tasks already running.
 * Results and completions come back on the main thread.
 */
package unnamed;

import aio.translate.translateaio.TranslateAIOApplication;
import aio.translate.translateaio.core.database.model.BookmarkModel;

import android.os.AsyncTask;

public class BookmarkRepository extends BaseRepository<BookmarkDao, BookmarkModel> {
    private static volatile BookmarkRepository instance;
    private static final Object lock = new Object();

    private ModelCallback callback;

    public static BookmarkRepository getInstance(TranslateAIOApplication app) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new BookmarkRepository(app);
                }
            }
        }
        return instance;
    }

    private BookmarkRepository(TranslateAIOApplication app) {
        // The DAO is looked up with the simple name of BookmarkDao as the key.
        super(app.getDatabase(),BookmarkDao.class.getSimpleName());
    }

    public void setCallback(ModelCallback callback) {
        this.callback = callback;
    }

    public static class InsertBookmarkIfAbsentTask extends AsyncTask<BookmarkModel, Void, Void> {
        private BookmarkDao dao;
        private ModelCallback callback;

        InsertBookmarkIfAbsentTask(BookmarkDao dao,ModelCallback callback) {
            this.dao = dao;
            this.callback = callback;
        }

        @Override
        protected Void doInBackground(final BookmarkModel... params) {
            // Only the first model is checked. If it already exists under the same text and
            // language pair, nothing is inserted; otherwise every passed model is inserted. For
            // example, for insert(a, b) with a already saved, b is skipped too.
            if (dao.findBookmark(params[0].getSourceText(), params[0].getSourceCountry(), params[0].getTargetCountry()) == null) {
                dao.insert(params);
            }
            return null;
        }

        @Override
        protected void onPostExecute(final Void v) {
            callback.onCompleted();
        }

    }

    @Override
    public void insert(BookmarkModel... t) {
        new InsertBookmarkIfAbsentTask(dao,callback).execute(t);
    }

    @Override
    public void delete(BookmarkModel... t) {
        new DeleteModelsTask(dao,callback).execute(t);
    }

    @Override
    public void queryTranslation(String selection1, String selection2, String selection3) {
        new QueryTranslationTask(dao,callback).execute(selection1,selection2,selection3);
    }

    @Override
    public void deleteAll() {
        new DeleteAllTask(dao,callback).execute();
    }

    @Override
    public void fetchAll() {
        new LoadAllTask(dao,callback).execute();
    }
}
