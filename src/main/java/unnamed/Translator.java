/*
 * Common contract that lets TranslatorManager hold providers by name and call them without knowing
 * their concrete type.
 */
package unnamed;

public interface Translator {

    /**
     * request translation async
     */
    void translate(String sourceLang, String targetLang, String sourceText, String key, String token, TranslationCallback callback);

    /**
     * Free resources
     */

    void destroy();
}
