/*
 * Google Translate provider that supplies the page URLs, script asset name and loaded marker that
 * WebViewTranslator's overridable methods ask for, and routes translate straight to
 * translateAsync. One instance is created lazily with double-checked locking on the shared lock;
 * only the Activity passed on the first call is kept, and later arguments are ignored.
 */
package unnamed;

import android.app.Activity;

public class GoogleTranslator extends WebViewTranslator {

    private static volatile GoogleTranslator instance = null;

    public static GoogleTranslator getInstance(Activity activity) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new GoogleTranslator(activity);
                }
            }
        }
        return instance;
    }

    private GoogleTranslator(Activity activity) {
        super(activity);
    }

    @Override
    public synchronized void translate(String sourceLang, String targetLang, String sourceText, String key, String token, TranslationCallback callback) {
        translateAsync(sourceLang, targetLang, sourceText, callback);
    }

    /**
     * Does nothing, so the cached instance and its Activity stay in place after destroy.
     */
    @Override
    public void destroy() {
    }

    @Override
    protected String getLoadedMarker() {
        return "google://onLoaded&";
    }

    @Override
    protected String getScriptAsset() {
        return "combo_google.js";
    }

    @Override
    public String getProviderName() {
        return "Google Translate";
    }

    @Override
    protected String getBaseUrl() {
        return "https://translate.google.com";
    }

    @Override
    protected String getUrl() {
        // Positional slots take source language, target language and text in that order; en, de
        // and hi would read sl=en&tl=de&text=hi.
        return "https://translate.google.com/#view=home&op=translate&sl=%1$s&tl=%2$s&text=%3$s";
    }
}
