/*
 * Yandex Translate web provider that supplies the page URLs, script asset name and loaded marker
 * that WebViewTranslator's overridable methods ask for, and routes translate straight to
 * translateAsync. One instance is created lazily with double-checked locking on the shared lock;
 * only the Activity from the first call is kept.
 */
package unnamed;

import android.app.Activity;

public class YandexWebTranslator extends WebViewTranslator {

    private static volatile YandexWebTranslator instance = null;

    private YandexWebTranslator(Activity activity) {
        super(activity);
    }

    @Override
    public synchronized void translate(String sourceLang, String targetLang, String sourceText, String key, String token, TranslationCallback callback) {
        translateAsync(sourceLang, targetLang, sourceText, callback);
    }

    public static YandexWebTranslator getInstance(Activity activity) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new YandexWebTranslator(activity);
                }
            }
        }
        return instance;
    }

    /**
     * Does nothing, so the cached instance and its Activity remain after destroy.
     */
    @Override
    public void destroy() {

    }

    @Override
    protected String getLoadedMarker() {
        return "yandex://onLoaded&";
    }

    @Override
    protected String getScriptAsset() {
        return "combo_yandex.js";
    }

    @Override
    public String getProviderName() {
        return "Yandex Translate";
    }

    @Override
    protected String getBaseUrl() {
        return "https://translate.yandex.com";
    }

    @Override
    protected String getUrl() {
        // Positional slots take source language, target language and text; en, tr and hi would
        // read lang=en-tr&text=hi.
        return "https://translate.yandex.com/?lang=%1$s-%2$s&text=%3$s";
    }

}
