/*
 * Retrofit GET call sending the text, from/to codes, app id, salt and signature as query
 * parameters, parsed into BaiduTranslateResponse.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface BaiduVipTranslateApi
{
    @GET("/api/trans/vip/translate")
    Call<BaiduTranslateResponse> translate(
            @Query("q") String query,
            @Query("from") String from,
            @Query("to") String to,
            @Query("appid") String appId,
            @Query("salt") String salt,
            @Query("sign") String signature);
}
