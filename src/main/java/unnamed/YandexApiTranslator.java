package unnamed;

public class YandexApiTranslator extends BaseServerConnector<YandexTranslateApi> implements Translator {

    private static final String API_KEY = "YOUR_YANDEX_API_KEY";
    private static volatile YandexApiTranslator instance = null;

    private YandexApiTranslator() {
        super(YandexTranslateApi.class);
    }

    @Override
    public synchronized void translate(String sourceLang, String targetLang, String sourceText, String key, String token, final TranslationCallback callback) {
        api.translate(sourceLang + "-" + targetLang, sourceText, API_KEY).a(new dwm<YandexTranslateResponse>() {
            @Override
            public void onResponse(dwk<YandexTranslateResponse> call, dxa<YandexTranslateResponse> response) {
                YandexTranslateResponse responseBody = response.auj();
                if (responseBody != null && responseBody.getText() != null && responseBody.getText().size() > 0) {
                    String translation = responseBody.getText().get(0);
                    callback.onResult(translation, getServiceName());
                } else {
                    callback.onResult("", getServiceName());
                }
            }

            @Override
            public void onFailure(dwk<YandexTranslateResponse> call, Throwable t) {
                callback.onError(getServiceName());
            }
        });
    }

    @Override
    protected dxb createRetrofit() {
        if (service == null) {
            service = buildRetrofit("https://translate.yandex.net", null);
        }
        return service;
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
