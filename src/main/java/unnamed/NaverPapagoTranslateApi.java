package unnamed;

public interface NaverPapagoTranslateApi
{
    /**
     * Languages and text go as sk, tk and st.
     */
    @GetEndpoint("/")
    ApiCall<String> translate(
            @QueryValue("sk") String sourceCountry,
            @QueryValue("tk") String destCountry,
            @QueryValue("st") String textToTranslate);
}
