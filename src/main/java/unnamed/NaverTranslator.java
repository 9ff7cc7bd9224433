/*
 * Naver Papago provider that supplies the page URLs, script asset name and loaded marker that
 * WebViewTranslator's overridable methods ask for, and routes translate straight to
 * translateAsync. One instance is created lazily with double-checked locking on the shared lock;
 * only the Activity from the first call is kept.
 */
package unnamed;

import android.app.Activity;

public class NaverTranslator extends WebViewTranslator {

    private static volatile NaverTranslator instance = null;

    public static NaverTranslator getInstance(Activity activity) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new NaverTranslator(activity);
                }
            }
        }
        return instance;
    }

    private NaverTranslator(Activity activity) {
        super(activity);
    }

    @Override
    public synchronized void translate(String sourceLang, String targetLang, String sourceText, String key, String token, TranslationCallback callback) {
        translateAsync(sourceLang, targetLang, sourceText, callback);
    }

    /**
     * Does nothing, so the cached instance and its Activity remain after destroy.
     */
    @Override
    public void destroy() {
    }

    @Override
    protected String getLoadedMarker() {
        return "naver://onLoaded&";
    }

    @Override
    protected String getScriptAsset() {
        return "combo_naver.js";
    }

    @Override
    public String getProviderName() {
        return "Naver Papago";
    }

    @Override
    protected String getBaseUrl() {
        return "https://papago.naver.com";
    }

    @Override
    protected String getUrl() {
        // Positional slots take source language, target language and text; en, ko and hi would
        // read sk=en&tk=ko&st=hi.
        return "https://papago.naver.com/?sk=%1$s&tk=%2$s&st=%3$s";
    }
}
