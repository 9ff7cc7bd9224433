package unnamed;

public interface YandexTranslateApi
{
    /**
     * A POST, but everything, including the key, goes in the query.
     */
    @PostEndpoint("/api/v1.5/tr.json/translate")
    ApiCall<YandexTranslateResponse> translate(
            @QueryValue("lang") String lang,
            @QueryValue("text") String textToTranslate,
            @QueryValue("key") String apiKey);
}
