/*
 * Groups the interfaces of the translation screen: TranslateModel holds the operations
 * TranslatePresenter calls, TranslateView is what TranslateModelImpl reports back to, and
 * TranslateCallbacks repeats the view's seven methods so TranslatePresenter can forward them to a
 * registered receiver.
 */
package unnamed;

import aio.translate.translateaio.TranslateAIOApplication;

import android.app.Activity;

public class TranslateContract {

    public interface TranslateModel extends MvpContract.Presenter<TranslateView> {

        void initWithActivity(Activity activity);

        void addBookmark(String text, String languageFrom, String languageTo, String translatedText, TranslateAIOApplication application);

        void notifySourceLanguage(String language);

        void notifyTargetLanguage(String language);

        void notifyTranslator(String translator);

        void notifyInputText(String text);

        void swapLanguages();

        void addTranslation(String translator, String text, String sourceLanguage, String targetLanguage
                , TranslateAIOApplication application, String sourceLanguagePrefs, String targetLanguagePrefs);

        /**
         * Builds the callback that shows a translation and records it in history;
         * TranslatePresenter also hands it to the page bridge.
         */
        TranslationCallback createCallback(TranslateAIOApplication application);
    }

    public interface TranslateView extends MvpContract.View {

        String getInputText();

        void setInputText(String text);

        void setTargetLanguage(String countryCode);

        void setSourceLanguage(String countryCode);

        void setTranslator(String name);

        void swapLanguages();

        /**
         * A success from the page bridge passes an empty error; failures and timeouts pass an
         * empty text.
         */
        void showResult(String text, String  error);

    }

    public interface TranslateCallbacks {

        String getInputText();

        void setInputText(String text);

        void setTargetLanguage(String countryCode);

        void setSourceLanguage(String countryCode);

        void setTranslator(String name);

        void swapLanguages();

        void showResult(String text, String  error);

    }
}
