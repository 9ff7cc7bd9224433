/*
 * Singleton repository for translation history that turns each Repository call into a new
 * AsyncTask on the shared HistoryDao. Tasks capture the callback when they are created, so
 * setCallback must come first, and later changes do not reach tasks already running. onItem,
 * onList and onCompleted arrive on the main thread.
 */
package unnamed;

import aio.translate.translateaio.TranslateAIOApplication;
import aio.translate.translateaio.core.database.model.HistoryModel;

import android.os.AsyncTask;

public class HistoryRepository extends BaseRepository<HistoryDao, HistoryModel> {
    private static volatile HistoryRepository instance;
    private static final Object lock = new Object();

    private ModelCallback callback;

    public static HistoryRepository getInstance(TranslateAIOApplication app) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new HistoryRepository(app);
                }
            }
        }
        return instance;
    }

    private HistoryRepository(TranslateAIOApplication app) {
        super(app.getDatabase(),HistoryDao.class.getSimpleName());
    }

    public void setCallback(ModelCallback callback) {
        this.callback = callback;
    }

    public static class InsertHistoryIfAbsentTask extends AsyncTask<HistoryModel, Void, Void> {
        private HistoryDao dao;
        private ModelCallback callback;

        InsertHistoryIfAbsentTask(HistoryDao dao,ModelCallback callback) {
            this.dao = dao;
            this.callback = callback;
        }

        @Override
        protected Void doInBackground(final HistoryModel... params) {
            // Only the first model's text and language pair are checked; if that entry exists,
            // none of the models are inserted. Inserting the same text and pair again therefore
            // keeps the existing row and its insertTime.
            if (dao.findHistory(params[0].getSourceText(), params[0].getSourceCountry(), params[0].getTargetCountry()) == null) {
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
    public void insert(HistoryModel... t) {
        new InsertHistoryIfAbsentTask(dao,callback).execute(t);
    }

    @Override
    public void delete(HistoryModel... t) {
        new DeleteModelsTask(dao,callback).execute(t);
    }

    @Override
    public void queryTranslation(String selection1, String selection2, String selection3) {
        // The three selections are passed on to findHistory as sourceText, sourceCountry and
        // targetCountry, in that order.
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
