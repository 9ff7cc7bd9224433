/*
 * Receives either a translated text or a failure, each tagged with the provider name.
 */
package unnamed;

public interface TranslationCallback {
    void onResult(String result, String providerName);
    void onError(String providerName);
}
