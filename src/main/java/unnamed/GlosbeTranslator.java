/*
 * Looks up a phrase by downloading a Glosbe page and reading the text of its first strong.phr
 * element. translate stores the target URL in a field, installs the callback on a dedicated
 * TranslationThread and posts fetchPhrase to that thread. fetchPhrase then sends its text back
 * through the same thread's handler, which invokes the callback. One shared instance comes from
 * getInstance until destroy clears it.
 */
package unnamed;

import android.net.Uri;
import android.util.Log;

import java.io.IOException;
import java.net.URI;

import org.jsoup.Jsoup;
import org.jsoup.select.Elements;

import retrofit2.Retrofit;

public class GlosbeTranslator extends BaseServerConnector<GlosbeTranslateApi> implements Translator {

    private Runnable runnable;
    private String url;
    /**
     * Started in the constructor so its looper exists before setCallback builds a handler on it.
     */
    private TranslationThread thread = new TranslationThread(getServiceName());

    private static volatile GlosbeTranslator instance = null;

    private GlosbeTranslator() {
        super(GlosbeTranslateApi.class);
        thread.start();
        runnable = () -> fetchPhrase();
    }

    private void fetchPhrase() {
        StringBuilder result = new StringBuilder();
        try {
            Elements elements = Jsoup.connect(url).get().select("strong.phr");// Get page request to given html query
            // No match and an I/O failure both report an empty string through onResult, never
            // onError.
            if (elements.isEmpty()){
                thread.sendResult("");
            }
            else{
                String translation = elements.first().text();
                Log.e("HTMLG", translation);
                thread.sendResult(translation);
            }
        } catch (IOException e) {
            result.append("Error : ").append(e.getMessage()).append("\n");
            thread.sendResult("");
        }
    }


    @Override
    public synchronized void translate(String sourceLang, String targetLang, String sourceText, String key, String token, TranslationCallback callback) {
        // Must come before post, since the thread has no handler until a callback is set.
        thread.setCallback(callback);
        String encoded;
        try {
            encoded = Uri.encode(sourceText.trim(), "UTF-8");
            // Parsing serves only as a check on the encoded text; if it fails, the raw trimmed
            // text goes into the URL instead.
            URI uri = new URI(encoded);
        } catch (Exception e) {
            e.printStackTrace();
            encoded = sourceText.trim();
        }
        url = String.format("https://glosbe.com/%1$s/%2$s/%3$s", sourceLang, targetLang, encoded);
        thread.post(runnable);
    }

    @Override
    protected Retrofit createRetrofit() {
        if (retrofit == null) {
            retrofit = buildRetrofit("https://glosbe.com", null);
        }
        return retrofit;
    }

    @Override
    public void destroy() {
        if (thread != null) {
            thread.quit();
            thread.interrupt();
        }
        // The next getInstance builds a translator with a live thread.
        instance = null;
    }

    public static GlosbeTranslator getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new GlosbeTranslator();
                }
            }
        }
        return instance;
    }

    public String getServiceName() {
        return "Glosbe Dictionary";
    }
}
