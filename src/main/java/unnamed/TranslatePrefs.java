/*
 * Stores and reads the translation settings as strings in the private "translate_prefs"
 * SharedPreferences file. Each save opens an editor and writes with apply, which updates memory at
 * once and disk in the background. Each read goes back to the file through prefs.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The translation request's settings: source and target language codes and the translator name.
 */
public class TranslatePrefs {
    public static final String TYPE_SOURCE = "source_language";
    public static final String TYPE_TARGET = "target_language";
    private static final String TRANSLATOR = "translator";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("translate_prefs", Context.MODE_PRIVATE);
    }

    public static void saveSourceLanguage(Context context, String code) {
        prefs(context).edit().putString(TYPE_SOURCE, code).apply();
    }

    public static void saveTargetLanguage(Context context, String code) {
        prefs(context).edit().putString(TYPE_TARGET, code).apply();
    }

    /**
     * @param type TYPE_SOURCE or TYPE_TARGET
     */
    public static String loadLanguage(Context context, String type) {
        // An unset language reads as an empty string; the key is used exactly as passed.
        return prefs(context).getString(type, "");
    }

    public static void saveTranslator(Context context, String name) {
        prefs(context).edit().putString(TRANSLATOR, name).apply();
    }

    public static String getTranslator(Context context) {
        // With nothing saved, the translator defaults to TranslatorNames.YANDEX.
        return prefs(context).getString(TRANSLATOR, TranslatorNames.YANDEX);
    }
}
