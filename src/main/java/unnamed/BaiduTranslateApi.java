package unnamed;

public interface BaiduTranslateApi
{
    /**
     * The path has a leading "#" before the source language.
     */
    @GetEndpoint("/#{from}/{dest}/{phrase}")
    ApiCall<String> translate(
            @PathValue("from") String sourceCountry,
            @PathValue("dest") String destCountry,
            @PathValue("phrase") String textToTranslate);
}
