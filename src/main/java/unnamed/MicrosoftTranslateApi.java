package unnamed;

import java.util.List;

public interface MicrosoftTranslateApi
{
    /**
     * The API version is fixed in the path; text goes in the body.
     */
    @PostEndpoint("/translate?api-version=3.0")
    ApiCall<List<MicrosoftTranslateResponse>> translate(
            @QueryValue("from") String from,
            @QueryValue("to") String to,
            @BodyValue String requestBody);
}
