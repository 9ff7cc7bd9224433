/*
 * Runs a translation by loading a web page in a WebView and reading the result back from a
 * navigation URL. translateAsync posts to the UI thread, which loads the formatted page URL. On
 * the provider's page, the subclass's script asset is loaded in. A later URL containing the loaded
 * marker carries the encoded result, which is decoded and passed to the callback. All instances
 * share one WebView, and each request installs new clients on it, so only the latest request's
 * callback receives events.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public abstract class WebViewTranslator implements Translator {
    /**
     * Held weakly, so the WebView can be garbage-collected; loadTranslationPage recreates it when
     * the reference is empty.
     */
    private static WeakReference<WebView> sharedWebView;
    protected static final Object lock = new Object();

    private WebView webView;//reference to webview
    /**
     * Together with skipNextPageFinish, tracks whether a load is in progress, so that
     * onPageFinished from a load cut off by a redirect is ignored.
     */
    private boolean loadingFinished = true; //hack for redirect
    private boolean skipNextPageFinish = false; //hack for redirect

    private Activity activity; //reference to the activity context
    /**
     * Allows one reload per request when the page ends on an unexpected URL; it is reset at the
     * start of each translateAsync.
     */
    private boolean reloadAttempted;

    protected WebViewTranslator(Activity activity) {
        this.activity = activity;
        // If another instance already created the shared WebView, this instance's webView stays
        // null until loadTranslationPage reads the shared one.
        if (sharedWebView ==null || sharedWebView.get() ==null) {
            webView = new WebView(activity);
            sharedWebView = new WeakReference<>(webView);
        }
    }

    protected void translateAsync(String sourceCountry, String targetCountry, String sourceText, TranslationCallback callback) {
        reloadAttempted = false;
        // If the activity is finishing or destroyed, nothing is posted and the callback is never
        // called.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.runOnUiThread(() -> loadTranslationPage(callback,sourceText,sourceCountry,targetCountry));
        }
    }

    private void loadTranslationPage(TranslationCallback callback, String src, String sourceCountry, String targetCountry) {
        webView = sharedWebView.get();
        if (webView == null) {
            sharedWebView = new WeakReference<>(new WebView(activity));
            webView = sharedWebView.get();
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setUserAgentString("");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage cm) {
                // A console error from the page ends the request with an empty result.
                if (cm.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
                    callback.onResult("",WebViewTranslator.this.getProviderName());
                }
                return true;
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // A new navigation before the previous one finished means that load is cut off, so
                // its onPageFinished is skipped.
                if (!loadingFinished) {
                    skipNextPageFinish = true;
                }
                loadingFinished = false;
                webView.loadUrl(request.getUrl().toString());
                return true; // then it is not handled by default action
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loadingFinished = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (skipNextPageFinish) {
                    skipNextPageFinish = false;
                    return;
                }else {
                    loadingFinished = true;
                }
                // The marker is stripped and the rest is URL-decoded, so a URL of the marker
                // followed by Hallo%20Welt yields Hallo Welt.
                if (url.contains(getLoadedMarker())) {
                    try {
                        String rs = URLDecoder.decode(url.replace(getLoadedMarker(),""), StandardCharsets.UTF_8.name());
                        callback.onResult(rs, WebViewTranslator.this.getProviderName());
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        callback.onResult("", WebViewTranslator.this.getProviderName());
                    }
                } else if (url.contains(getBaseUrl())) {
                    // On the provider's own page, the script asset's contents are loaded to run in
                    // it. A page anywhere else gets one reload, then the empty result.
                    view.loadUrl(AssetReader.readAsset(activity.getAssets(), getScriptAsset()));
                } else {
                    if (reloadAttempted) {
                        callback.onResult("", WebViewTranslator.this.getProviderName());
                    } else {
                        webView.reload();
                        reloadAttempted = true;
                    }
                }
            }
        });

        Log.d("eeeee","raw: " + src);
        try {
            // Spaces must be %20 in the URL, so the form-encoding plus sign is replaced; a literal
            // plus is already %2B. For example, "a b+c" becomes a%20b%2Bc.
            src = URLEncoder.encode(src, StandardCharsets.UTF_8.name()).replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Log.d("eeeee","url en: " + src);
        // The arguments fill %1$s, %2$s and %3$s in order, so the template decides where the
        // language pair and the text go.
        String url = String.format(getUrl(),sourceCountry,targetCountry,src);
        Log.d("eeeee","url: " + url);
        webView.loadUrl(url);
    }

    protected abstract String getLoadedMarker();

    protected abstract String getScriptAsset();

    protected abstract String getProviderName();

    protected abstract String getBaseUrl();

    protected abstract String getUrl();
}
