/*
 * A translator that drives the base class's shared WebView against a web translation page whose
 * query string carries the language pair and the text. It supplies the URL template, the loaded
 * marker and the script asset to inject.
 */
package unnamed;

import android.app.Activity;

public class BingWebTranslator extends WebViewTranslator {

    private static volatile BingWebTranslator instance;


    private BingWebTranslator(Activity activity) {
        super(activity);
    }

    @Override
    protected String getLoadedMarker() {
        return "bing://onLoaded&";
    }

    @Override
    protected String getScriptAsset() {
        return "combo_bing.js";
    }

    @Override
    public void destroy() {

    }

    @Override
    public String getProviderName() {
        return "Microsoft Translator";
    }

    @Override
    protected String getBaseUrl() {
        return "https://www.bing.com";
    }

    @Override
    protected String getUrl() {
        return "https://www.bing.com/translator/?from=%1$s&to=%2$s&text=%3$s";
    }

    @Override
    public synchronized void translate(String sourceCountry, String targetCountry, String sourceText,String sourceCountry_deviceLang,String targetCountry_deviceLang, TranslationCallback callback) {
        // Uses sourceCountry and targetCountry as the language pair; the device-language arguments
        // are ignored.
        this.translateAsync(sourceCountry,targetCountry,sourceText,callback);
    }

    /**
     * Double-checked singleton on the base class's lock; the first activity passed is kept and
     * later ones are ignored.
     */
    public static BingWebTranslator getInstance(Activity activity) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new BingWebTranslator(activity);
                }
            }
        }
        return instance;
    }
}
