package unnamed;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads text assets. The language files are JSON objects of code to name, e.g. {"en": "English"}.
 */
public class AssetReader {

    /**
     * An asset that cannot be read gives "", which the JSON parsers reject.
     */
    public static String readAsset(Context context, String fileName) {
        return readAsset(context.getAssets(), fileName);
    }

    public static String readAsset(AssetManager assets, String fileName) {
        try (InputStream in = assets.open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            Logger.e(fileName + ": " + e.getMessage());
            return "";
        }
    }

    /**
     * The assets one after the other, as one script.
     */
    public static String read(AssetManager assets, String... fileNames) {
        StringBuilder text = new StringBuilder();
        for (String fileName : fileNames) {
            text.append(readAsset(assets, fileName)).append('\n');
        }
        return text.toString();
    }

    /**
     * @return name to code
     */
    public static Map<String, String> parseCountryNames(String json) throws JSONException {
        Map<String, String> names = new HashMap<>();
        for (Map.Entry<String, String> entry : parseLanguageNames(json).entrySet()) {
            names.put(entry.getValue(), entry.getKey());
        }
        return names;
    }

    /**
     * @return code to name
     */
    public static Map<String, String> parseLanguageNames(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        Map<String, String> names = new HashMap<>();
        for (Iterator<String> codes = object.keys(); codes.hasNext(); ) {
            String code = codes.next();
            names.put(code, object.getString(code));
        }
        return names;
    }
}
