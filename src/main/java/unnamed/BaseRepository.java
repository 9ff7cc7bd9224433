/*
 * Base for repositories that run DAO work off the main thread with AsyncTask and report back
 * through a ModelCallback. The DAO is fetched once, by key, when the subclass is constructed.
 * Subclasses create the inner tasks with that DAO and their callback, then execute them. Each task
 * makes its DAO call in doInBackground and calls the callback in onPostExecute, on the main
 * thread.
 */
package unnamed;

import aio.translate.translateaio.core.database.model.BaseModel;

import android.os.AsyncTask;

import java.util.List;

public abstract class BaseRepository<D extends BaseDao, T extends BaseModel> implements Repository<D, T> {

    protected D dao;

    protected BaseRepository(EntityDaoProvider provider, String daoKey) {
        // The cast to D is unchecked, so a DAO of the wrong subtype is only detected where it is
        // used as that subtype.
        dao = (D) provider.createDao(daoKey);
    }

    /**
     * These are inner (non-static) classes, so they can only be created through a repository
     * instance. The callback must be non-null, since onPostExecute calls it without a check.
     */
    public class DeleteModelsTask extends AsyncTask<T, Void, Void> {
        private D dao;
        private ModelCallback callback;

        DeleteModelsTask(D dao,ModelCallback callback) {
            this.dao = dao;
            this.callback = callback;
        }

        @Override
        protected Void doInBackground(final T... params) {
            dao.delete(params);
            return null;
        }

        @Override
        protected void onPostExecute(final Void v) {
            callback.onCompleted();
        }

    }

    public class DeleteAllTask extends AsyncTask<Void, Void, Void> {
        private D dao;
        private ModelCallback callback;

        DeleteAllTask(D dao,ModelCallback callback) {
            this.dao = dao;
            this.callback = callback;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            dao.deleteAll();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            callback.onCompleted();
        }
    }

    public class QueryTranslationTask extends AsyncTask<String, Void, T> {
        private D dao;
        private ModelCallback callback;

        QueryTranslationTask(D dao,ModelCallback callback) {
            this.dao = dao;
            this.callback = callback;
        }

        @Override
        protected T doInBackground(final String... params) {
            return queryByText(params);
        }

        @Override
        protected void onPostExecute(final T result) {
            deliverResult(result);
        }

        protected T queryByText(final String... params) {
            // Expects at least three parameters, in the order sourceText, sourceCountry,
            // targetCountry; fewer throw ArrayIndexOutOfBoundsException. A missing row reaches
            // onItem as null.
            return (T) dao.findOne(params[0], params[1], params[2]);
        }

        protected void deliverResult(T result) {
            callback.onItem(result);
        }

    }

    public class LoadAllTask extends AsyncTask<Void, Void, List<T>> {
        private D dao;
        private ModelCallback callback;

        LoadAllTask(D dao,ModelCallback callback) {
            this.dao = dao;
            this.callback = callback;
        }

        @Override
        protected List<T> doInBackground(final Void... voids) {
            return queryAll(voids);
        }

        @Override
        protected void onPostExecute(final List<T> result) {
            deliverAll(result);
        }

        protected List<T> queryAll(Void... voids) {
            return dao.getAll();
        }

        protected void deliverAll(List<T> result) {
            callback.onList(result);
        }
    }

}
