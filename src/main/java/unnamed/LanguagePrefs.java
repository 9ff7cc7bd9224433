/*
 * Keeps the chosen source and target languages in the private SharedPreferences file
 * "language_prefs", with a code and a name for each side. A lazily created single instance serves
 * every screen. Each call fetches the file through AppController, so it works only once the
 * application exists. loadLanguages turns a list of display names into models by asking the
 * presenter's application for each name's code.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorbemex.best.AppController;
import com.dorbemex.best.Models.YandexLanguageModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The language pair the screens show, as code and name of each side. Each getter takes the value
 * to use while nothing is saved.
 */
public class LanguagePrefs {
    /**
     * Four keys, so each side stores its code and its name separately.
     */
    private static final String FROM_CODE = "from_code";
    private static final String FROM_NAME = "from_name";
    private static final String TO_CODE = "to_code";
    private static final String TO_NAME = "to_name";

    private static LanguagePrefs instance;

    public static LanguagePrefs getInstance() {
        if (instance == null) {
            instance = new LanguagePrefs();
        }
        return instance;
    }

    /**
     * Looked up on every call; Android caches the SharedPreferences object per file name, so
     * repeated lookups return the same instance.
     */
    private SharedPreferences prefs() {
        return AppController.getInstance().getSharedPreferences("language_prefs", Context.MODE_PRIVATE);
    }

    public String getFromLangCode(String defaultCode) {
        return prefs().getString(FROM_CODE, defaultCode);
    }

    public String getFromLangName(String defaultName) {
        return prefs().getString(FROM_NAME, defaultName);
    }

    public String getToLangCode(String defaultCode) {
        return prefs().getString(TO_CODE, defaultCode);
    }

    public String getToLangName(String defaultName) {
        return prefs().getString(TO_NAME, defaultName);
    }

    public void setFromLang(String code, String name) {
        // Code and name are written in one edit, so they change together. apply updates memory at
        // once and writes to disk in the background.
        prefs().edit().putString(FROM_CODE, code).putString(FROM_NAME, name).apply();
    }

    public void setToLang(String code, String name) {
        prefs().edit().putString(TO_CODE, code).putString(TO_NAME, name).apply();
    }

    /**
     * One model per language name, its code taken from the application's name-to-code map.
     */
    public List<YandexLanguageModel> loadLanguages(List<String> names, TranslatePresenter presenter) {
        // The output keeps the order of names, one model for each entry.
        List<YandexLanguageModel> languages = new ArrayList<>();
        for (String name : names) {
            languages.add(new YandexLanguageModel(presenter.getTranslateApplication().getCountryName(name), name));
        }
        return languages;
    }
}
