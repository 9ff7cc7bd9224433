/*
 * A translator that drives the base class's shared WebView against a web translation page. It
 * supplies the page URL template, the marker that signals a finished result, and the script asset
 * to inject; the base class does the loading and the result parsing.
 */
package unnamed;

import android.app.Activity;

public class BaiduWebTranslator extends WebViewTranslator {

    private static volatile BaiduWebTranslator instance;

    /**
     * Double-checked singleton on the base class's lock. Only the first call's activity is kept,
     * and the activity passed on later calls is ignored.
     */
    public static BaiduWebTranslator getInstance(Activity activity) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new BaiduWebTranslator(activity);
                }
            }
        }
        return instance;
    }

    private BaiduWebTranslator(Activity activity) {
        super(activity);
    }

    @Override
    protected String getLoadedMarker() {
        return "baidu://onLoaded&";
    }

    @Override
    protected String getScriptAsset() {
        return "combo_baidu.js";
    }

    @Override
    public void destroy() {

    }

    @Override
    public String getProviderName() {
        return "Baidu Translate";
    }

    @Override
    protected String getBaseUrl() {
        return "https://fanyi.baidu.com";
    }

    @Override
    protected String getUrl() {
        return "https://fanyi.baidu.com/#%1$s/%2$s/%3$s";
    }

    @Override
    public synchronized void translate(String sourceCountry, String targetCountry, String sourceText,String sourceCountry_deviceLang,String targetCountry_deviceLang, TranslationCallback callback) {
        // Passes the device-language codes as the language pair, not sourceCountry and
        // targetCountry.
        this.translateAsync(sourceCountry_deviceLang,targetCountry_deviceLang,sourceText,callback);
    }
}
