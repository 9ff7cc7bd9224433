/*
 * Retrofit GET call to the root path, passing source, target and text as the sk, tk and st query
 * parameters.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface NaverPapagoTranslateApi
{
    @GET("/")
    Call<String> translate(
            @Query("sk") String sourceCountry,
            @Query("tk") String destCountry,
            @Query("st") String textToTranslate);
}
