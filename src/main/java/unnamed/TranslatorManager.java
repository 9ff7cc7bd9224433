/*
 * Registers the Glosbe, Yandex API and Naver translators in a map keyed by their display names.
 * init must run before translate or destroy, because the map is only created there.
 */
package unnamed;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the registered translators by name and forwards requests to them
 */
public class TranslatorManager {

    private Map<String, Translator> translators;

    public void init(Activity activity) {
        // A new map is built on each init, but the translators come from getInstance, so a second
        // init reuses the same objects.
        translators = new HashMap<>();
        GlosbeTranslator glosbe = GlosbeTranslator.getInstance();
        translators.put(glosbe.getServiceName(), glosbe);
        YandexApiTranslator yandex = YandexApiTranslator.getInstance();
        translators.put(yandex.getServiceName(), yandex);
        NaverTranslator naver = NaverTranslator.getInstance(activity);
        translators.put(naver.getProviderName(), naver);
    }

    public void translate(String name, String sourceLang, String targetLang, String sourceText, String key, String token, TranslationCallback callback) {
        // For example, the name Naver Papago reaches the Naver translator; an unknown name finds
        // no entry and the next line throws NullPointerException.
        Translator translator = translators.get(name);
        translator.translate(sourceLang, targetLang, sourceText, key, token, callback);
    }

    public void destroy() {
        for (Translator translator : translators.values()) {
            if (null != translator) {
                translator.destroy();
            }
        }

    }
}
