/*
 * Retrofit GET call putting the source country, destination country and text into path segments,
 * typed to return the body as a String.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface GlosbeTranslateApi
{
    @GET("/{from}/{dest}/{phrase}")
    Call<String> translate(
            @Path("from") String sourceCountry,
            @Path("dest") String destCountry,
            @Path("phrase") String textToTranslate);
}
