/*
 * Makes a flag colour from the code's hash, so a given code always gets the same colour.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * Placeholder flags: one plain colour per language code.
 */
public class FlagUtils {

    public static Drawable getFlagDrawable(Context context, String code) {
        // floorMod keeps the hue in 0..359 even for negative hashes; "en" hashes to 3241, which
        // gives hue 1.
        float hue = Math.floorMod(code.hashCode(), 360);
        return new ColorDrawable(Color.HSVToColor(new float[]{hue, 0.6f, 0.9f}));
    }
}
