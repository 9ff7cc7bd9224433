/*
 * Presenter side of the translation screen: it forwards language and translator changes to the
 * view, runs translations through TranslatorManager, toggles bookmarks, and saves each non-blank
 * result to history unless a query for the same text and languages finds an entry. Repository work
 * is callback-driven: each method registers a callback on the repository first and then issues the
 * query whose answer reaches it.
 */
package unnamed;

import aio.translate.translateaio.TranslateAIOApplication;
import aio.translate.translateaio.core.database.model.BookmarkModel;
import aio.translate.translateaio.core.database.model.HistoryModel;

import android.app.Activity;

import java.util.Date;
import java.util.List;

public class TranslateModelImpl extends BasePresenter<TranslateContract.TranslateView> implements TranslateContract.TranslateModel {

    /**
     * Set only by initWithActivity, which must run before addTranslation or onDestroy use it.
     */
    private TranslatorManager translatorManager;

    @Override
    public void initWithActivity(Activity activity) {
        translatorManager = InstanceRegistry.getOrCreate(TranslatorManager.class);
        translatorManager.init(activity);
    }

    @Override
    public void addBookmark(String text, String languageFrom, String languageTo, String translatedText, TranslateAIOApplication application){
        BookmarkRepository repository = BookmarkRepository.getInstance(application);
        ModelCallback<BookmarkModel> callback = new ModelCallback<BookmarkModel>() {
            @Override
            public void onItem(BookmarkModel item) {
                // toggles the bookmark: add when missing, remove when present
                if (item == null) {
                    // A new bookmark is stamped with the current time in epoch milliseconds.
                    BookmarkModel bookmarkModel = ModelHelper.create(new BookmarkModelFactory(languageFrom, text, languageTo, translatedText, new Date().getTime()));
                    repository.insert(bookmarkModel);
                } else {
                    repository.delete(item);
                }
            }

            @Override
            public void onList(List<BookmarkModel> list) {

            }

            @Override
            public void onCompleted() {

            }
        };
        // The callback has to be registered before the query, since the query's answer is
        // delivered through it.
        repository.setCallback(callback);
        repository.queryTranslation(text, languageFrom, languageTo);
    }

    @Override
    public void notifySourceLanguage(String language) {
        this.getView().setSourceLanguage(language);
    }

    @Override
    public void notifyTargetLanguage(String language) {
        this.getView().setTargetLanguage(language);
    }

    @Override
    public void notifyTranslator(String translator) {
        this.getView().setTranslator(translator);
    }

    @Override
    public void notifyInputText(String text) {

    }

    @Override
    public void swapLanguages() {
        this.getView().swapLanguages();
    }

    @Override
    public void addTranslation(String translator, String text, String sourceLanguage, String targetLanguage
                                , TranslateAIOApplication application, String sourceLanguagePrefs, String targetLanguagePrefs) {
        BookmarkRepository repository = BookmarkRepository.getInstance(application);
        // The query's answer is ignored here; the translation result arrives through
        // createCallback instead.
        repository.setCallback(new ModelCallback<BookmarkModel>() {
            @Override
            public void onItem(BookmarkModel item) {
            }

            @Override
            public void onList(List<BookmarkModel> list) {

            }

            @Override
            public void onCompleted() {

            }
        });
        repository.queryTranslation(text, sourceLanguage, targetLanguage);
        // The two prefs strings are passed through unchanged; TranslatePresenter fills them with
        // its getBaiduName mappings of the languages.
        translatorManager.translate(translator,
                sourceLanguage, targetLanguage, text,
                sourceLanguagePrefs,  targetLanguagePrefs, createCallback(application));
    }

    @Override
    public TranslationCallback createCallback(TranslateAIOApplication application) {
        return new TranslationCallback() {
            @Override
            public void onResult(String result, String error) {
                Logger.d("onSuccess");
                getView().showResult(result, error);
                // Blank results are shown but never stored in history.
                if (!result.trim().isEmpty()) {
                    String inputText = getView().getInputText();
                    // History uses the languages in prefs at result time and the view's current
                    // input, not the arguments given to addTranslation.
                    String languageFrom = TranslatePrefs.loadLanguage(application, TranslatePrefs.TYPE_SOURCE);
                    String languageTo = TranslatePrefs.loadLanguage(application, TranslatePrefs.TYPE_TARGET);
                    HistoryModel historyModel = ModelHelper.create(new HistoryModelFactory(languageFrom, inputText, languageTo, result, new Date().getTime()));
                    HistoryRepository historyRepository = HistoryRepository.getInstance(application);
                    historyRepository.setCallback(new ModelCallback<HistoryModel>() {
                        @Override
                        public void onItem(HistoryModel item) {
                            // Inserts only when the lookup for this text and language pair found
                            // nothing, so repeating a translation keeps one history entry.
                            if (item == null) {
                                historyRepository.insert(historyModel);
                            }
                        }

                        @Override
                        public void onList(List<HistoryModel> list) {

                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
                    historyRepository.queryTranslation(inputText, languageFrom, languageTo);
                }
            }

            @Override
            public void onError(String error) {
                Logger.d("onFailure");
                // Failure shows an empty text with the error, so the view still receives a result
                // and can finish its task.
                getView().showResult("", error);
            }
        };
    }

    @Override
    public void onDestroy() {
        // Tears down the base presenter first, then the TranslatorManager set up in
        // initWithActivity.
        super.onDestroy();
        translatorManager.destroy();
    }
}
