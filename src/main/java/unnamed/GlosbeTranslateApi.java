package unnamed;

public interface GlosbeTranslateApi
{
    /**
     * The phrase is a path segment.
     */
    @GetEndpoint("/{from}/{dest}/{phrase}")
    ApiCall<String> translate(
            @PathValue("from") String sourceCountry,
            @PathValue("dest") String destCountry,
            @PathValue("phrase") String textToTranslate);
}
