/*
 * Loads and shows interstitial-style ads through the AdProviderManager singleton. loadAdList
 * registers three AdItem entries with that manager, loadAd asks it to fetch, and show waits on the
 * main thread before trying to display. A displayed ad reloads the next one when it is closed, so
 * each show is followed by a new load. If nothing is ready at show time, a load starts instead.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.dorbemex.best.AppController;

import java.util.ArrayList;

/**
 *   quản lý các bước load và hiển thị ads.
 */

public class AdManager
{
    /**
     * Bound to the main looper, so the delayed show callback always runs on the UI thread.
     */
    static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Replaces the provider manager's list with three entries; each AdItem gets two labels, an ID
     * and a number (90, 20, 10).
     */
    public static void loadAdList(){
        ArrayList<AdItem> list = new ArrayList<>();
        list.add(new AdItem("facebook",
                "facebook",
                "YOUR_FACEBOOK_PLACEMENT_ID",
                90));
        list.add(new AdItem("admob",
                "admob",
                "YOUR_ADMOB_AD_UNIT_ID",
                20));
        list.add(new AdItem("startapp",
                "startapp",
                "YOUR_STARTAPP_APP_ID",
                10));
        AdProviderManager.getInstance().setAds(list);
    }
    public static void loadAd(Activity act)
    {
        AdProviderManager.getInstance().load(act);
    }

    public static boolean ready(){
        return AdProviderManager.getInstance().ready();
    }

    public static void show(final Activity act) {
        // Delay showing the ad briefly
        mainHandler.postDelayed(() -> showIfReady(act), 300);
    }

    /**
     * Three gates in order: provider ready, AppController allows an ad, and the chosen unit is
     * itself ready.
     */
    private static void showIfReady(Activity act) {
        if (ready()) {
            boolean shouldShowAd = AppController.getInstance().shouldShowAd();
            if (shouldShowAd) {
                AdUnit mAd = AdProviderManager.getInstance().getAd();
                // If the manager has no unit or it isn't ready, nothing is shown and no reload is
                // started here.
                if (mAd != null && mAd.ready()) {
                    mAd.setOnClosedListener(() -> onAdClosed(act));
                    mAd.show(act);
                }
            }
        } else {
            loadAd(act);
        }
    }

    /**
     * Reloads as soon as the ad closes, so the next show call usually finds one ready.
     */
    private static void onAdClosed(Activity act) {
        loadAd(act);
    }

}
