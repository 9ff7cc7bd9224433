/*
 * Two static device helpers: one hides the soft keyboard of an activity's window, and one checks
 * whether the device reports any camera.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardHelper {

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view still gives the window token that
        // InputMethodManager needs.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * True when the device has a camera.
     */
    public static boolean hasCameraAccess(Context context) {
        // FEATURE_CAMERA_ANY counts front, back or external cameras. It checks the hardware, not
        // whether camera permission is granted.
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }
}
