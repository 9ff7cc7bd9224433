// Compile-only stand-in for the Yandex Mobile Ads SDK, which cannot run here: no ad network is reachable, so every load fails with no fill and nothing is ever shown.
package com.yandex.mobile.ads;

import android.content.Context;

public class InterstitialAd {

    private String blockId;
    private InterstitialEventListener listener;

    public InterstitialAd(Context context) {
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    public void setInterstitialEventListener(InterstitialEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        if (listener != null) {
            listener.onInterstitialFailedToLoad(
                    new AdRequestError(AdRequestError.NO_FILL, "No ad for block " + blockId));
        }
    }

    /**
     * Always false: no load ever succeeds.
     */
    public boolean isLoaded() {
        return false;
    }

    /**
     * Nothing is loaded, so nothing is shown.
     */
    public void show() {
    }

    public void destroy() {
        listener = null;
    }
}
