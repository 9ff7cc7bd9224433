/*
 * Builds the app-wide state once per process and keeps it for activities to read through the
 * getters. attachBaseContext runs first, installing MultiDex and initializing Logger2. Then
 * onCreate opens the shared Room database, reads the language and output string arrays, and wraps
 * each output name in an OutputModel. Last, it loads country, language and Baidu name maps from
 * JSON assets, using the Vietnamese asset files when the device language is Vietnamese.
 */
package aio.translate.translateaio;

import aio.translate.translateaio.core.AppDatabase;
import aio.translate.translateaio.ui.model.OutputModel;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.example.multilanguages.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;

import unnamed.AssetReader;
import unnamed.Logger2;

@SuppressWarnings("all")
public class TranslateAIOApplication extends MultiDexApplication {
    // AppDatabase
    private AppDatabase database;

    // languages
    private List<String> languageList;

    // outputs
    private List<String> outputList;

    // list output models
    private List<OutputModel> models;

    // all countries
    private Map<String, String> countryNames;

    // all languages.
    private Map<String, String> languageNames;
    /**
     * Filled from the Baidu asset by the same country-name parser as countryNames; getBaiduName
     * looks keys up here.
     */
    private Map<String, String> baiduNames;
    private Map<String, String> baiduLanguageNames;

    @Override
    public void onCreate() {
        super.onCreate();

        // load database
        database = AppDatabase.getInstance(this);

        // languages
        languageList = Arrays.asList(getResources().getStringArray(R.array.language_list));

        // outputs
        outputList = loadOutputList();

        // models
        models = createModels(outputList);

        // countries
        String cFileName = "countries.json";
        String bFileName = "baidu.json";
        // if open app with vietnamese.
        // change file name to vietnamese.
        String lang = getResources().getConfiguration().locale.getLanguage();
        // The Locale built here gives the language code that the configuration locale is compared
        // with. Any other device language keeps the default file names.
        String vi = new Locale("vi").getLanguage();
        if (lang.equals(vi)) {
            cFileName = "countries_vn.json";
            bFileName = "baidu_vn.json";
        }

        // The countries asset is read once, and its text is parsed twice, into countryNames and
        // languageNames; the Baidu asset is then parsed into its own two maps.
        try {
            // create json from asset file.
            String data = AssetReader.readAsset(this, cFileName);
            countryNames = AssetReader.parseCountryNames(data);
            languageNames = AssetReader.parseLanguageNames(data);
            // baidu
            data = AssetReader.readAsset(this, bFileName);
            baiduNames = AssetReader.parseCountryNames(data);
            baiduLanguageNames = AssetReader.parseLanguageNames(data);
        } catch (JSONException e) {
            // In the catch block only countryNames is replaced with an empty map, so
            // getCountryName then returns null instead of throwing.
            e.printStackTrace();
            // reset data
            countryNames = new HashMap<>();
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install has to run here, before onCreate, so that classes in secondary dex
        // files can be loaded by any later code.
        MultiDex.install(this);
        Logger2.init();
    }

    /**
     * Create output models
     *
     * @param outputList output list
     * @return list of models.
     */
    private List<OutputModel> createModels(final List<String> outputList) {
        // Each model starts with hasNext set to true, and the last one is then set to false; with
        // three outputs the flags are true, true, false. The list must not be empty, or
        // models.get(-1) throws IndexOutOfBoundsException.
        final List<OutputModel> models = new ArrayList<>();
        for (String out : outputList) {
            final OutputModel model = new OutputModel();
            model.setName(out);
            model.setHasNext(true);
            models.add(model);
        }
        // set last to @false
        models.get(models.size() - 1).setHasNext(false);
        // done
        return models;
    }

    /**
     * Load output list
     *
     * @return output list
     */
    private List<String> loadOutputList() {
        // Arrays.asList returns a fixed-size list backed by the array, so add or remove on it
        // throws UnsupportedOperationException.
        return Arrays.asList(getResources().getStringArray(R.array.output_list));
    }

    // getter
    public AppDatabase getDatabase() {
        return database;
    }

    public List<String> getLanguageList() {
        return languageList;
    }

    public List<String> getOutputList() {
        return outputList;
    }

    public List<OutputModel> getModels() {
        return models;
    }

    /**
     * Returns null for a key that is not in the map.
     */
    public String getBaiduName(String key) {
        return baiduNames.get(key);
    }

    public String getCountryName(String shortName) {
        return countryNames.get(shortName);
    }

    public String getLanguage(String shortName) {
        return languageNames.get(shortName);
    }
}
