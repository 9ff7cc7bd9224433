/*
 * Retrofit POST call sending the lang pair, text and API key as query parameters, parsed into
 * YandexTranslateResponse.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface YandexTranslateApi
{
    @POST("/api/v1.5/tr.json/translate")
    Call<YandexTranslateResponse> translate(
            @Query("lang") String lang,
            @Query("text") String textToTranslate,
            @Query("key") String apiKey);
}
