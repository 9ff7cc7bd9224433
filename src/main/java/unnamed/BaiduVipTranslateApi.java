package unnamed;

public interface BaiduVipTranslateApi
{
    /**
     * Sends app id, salt and signature as query parameters, along with the text and language pair.
     */
    @GetEndpoint("/api/trans/vip/translate")
    ApiCall<BaiduTranslateResponse> translate(
            @QueryValue("q") String query,
            @QueryValue("from") String from,
            @QueryValue("to") String to,
            @QueryValue("appid") String appId,
            @QueryValue("salt") String salt,
            @QueryValue("sign") String signature);
}
