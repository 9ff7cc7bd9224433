/*
 * Translates through the Yandex Translate REST service using Retrofit. translate builds a language
 * pair, sends the text with API_KEY and reports the first returned text to the callback when a
 * response arrives, or calls onError when the request fails. A single instance comes from
 * getInstance, created with double-checked locking on the shared lock.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class YandexApiTranslator extends BaseServerConnector<YandexTranslateApi> implements Translator {

    private static final String API_KEY = "YOUR_YANDEX_API_KEY";
    private static volatile YandexApiTranslator instance = null;

    private YandexApiTranslator() {
        super(YandexTranslateApi.class);
    }

    @Override
    public synchronized void translate(String sourceLang, String targetLang, String sourceText, String key, String token, final TranslationCallback callback) {
        // The language pair is the two codes joined by a hyphen, so en and ru give en-ru.
        service.translate(sourceLang + "-" + targetLang, sourceText, API_KEY).enqueue(new Callback<YandexTranslateResponse>() {
            @Override
            public void onResponse(Call<YandexTranslateResponse> call, Response<YandexTranslateResponse> response) {
                YandexTranslateResponse responseBody = response.body();
                // A missing body, as with an HTTP error status, or an empty text list gives an
                // empty result through onResult; only a transport failure reaches onError.
                if (responseBody != null && responseBody.getText() != null && responseBody.getText().size() > 0) {
                    String translation = responseBody.getText().get(0);
                    callback.onResult(translation, getServiceName());
                } else {
                    callback.onResult("", getServiceName());
                }
            }

            @Override
            public void onFailure(Call<YandexTranslateResponse> call, Throwable t) {
                callback.onError(getServiceName());
            }
        });
    }

    @Override
    protected Retrofit createRetrofit() {
        if (retrofit == null) {
            // The base URL can be overridden with the translate.yandex.url system property; the
            // Retrofit object is built once and then reused.
            retrofit = buildRetrofit(System.getProperty("translate.yandex.url", "https://translate.yandex.net"), null);
        }
        return retrofit;
    }

    public static YandexApiTranslator getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new YandexApiTranslator();
                }
            }
        }
        return instance;
    }

    @Override
    public void destroy() {

    }

    public String getServiceName() {
        return "Yandex Translate";
    }
}
