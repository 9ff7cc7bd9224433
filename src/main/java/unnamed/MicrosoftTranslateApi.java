/*
 * Retrofit POST call sending from and to as query parameters, with api-version fixed in the path
 * and a caller-built String body.
 */
package unnamed;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MicrosoftTranslateApi
{
    @POST("/translate?api-version=3.0")
    Call<List<MicrosoftTranslateResponse>> translate(
            @Query("from") String from,
            @Query("to") String to,
            @Body String requestBody);
}
