/*
 * Wraps a Yandex mobile ads interstitial as an AdSlot. startLoad runs a chain of guards and then
 * posts loadInterstitial to handler. That method builds a fresh InterstitialAd, registers a
 * listener that forwards dismiss, close, failure, load and shown events to the AdSlot callbacks
 * closed, failed, loaded and shown, and requests an ad. show only displays the ad once ready
 * reports it loaded and the slot is not disabled. destroy releases the ad object and clears it.
 */
package unnamed;

import android.app.Activity;

import com.yandex.mobile.ads.AdRequest;
import com.yandex.mobile.ads.AdRequestError;
import com.yandex.mobile.ads.InterstitialAd;
import com.yandex.mobile.ads.InterstitialEventListener;

public class YandexInterstitialAd extends AdSlot
{
    private InterstitialAd interstitialAd;

    public YandexInterstitialAd(AdSettings settings, int priority, String blockId)
    {
        super(settings, priority, blockId);
    }

    @Override
    protected boolean isBlockIdValid()
    {
        // An empty block id destroys the slot before it is reported invalid, which leaves
        // interstitialAd null, so ready stays false.
        if (getBlockId().isEmpty())
        {
            destroy();
            return false;
        }

        return true;
    }

    @Override
    public boolean ready()
    {
        if (!isDisabled() && interstitialAd != null && interstitialAd.isLoaded())
        {
            return true;
        }

        return false;
    }

    @Override
    public void startLoad(final Activity activity)
    {
        // The guards run in this order: a load in progress or a suspended slot, a disabled slot, a
        // group key absent from activeKeys, then an invalid block id. Each one returns without
        // loading.
        if (loading || suspended)
        {
            return;
        }
        if (isDisabled())
        {
            return;
        }
        if (!activeKeys.contains(getGroupKey()))
        {
            // When the group is inactive, this slot's own key is also taken out of activeKeys
            // before returning.
            activeKeys.remove(getSlotKey());
            return;
        }
        if (!isBlockIdValid())
        {
            return;
        }

        // The load is posted rather than run inline, so it happens on the handler's thread after
        // startLoad has returned.
        handler.post(() -> loadInterstitial());
    }

    private void loadInterstitial()
    {
        super.start();
        // A fresh InterstitialAd is built on every load; the earlier one is destroyed first.
        if (interstitialAd != null)
        {
            interstitialAd.destroy();
        }
        // Built from the application context, not the passed Activity.
        interstitialAd = new InterstitialAd(AppContext.getContext());
        interstitialAd.setBlockId(getBlockId());
        AdRequest adRequest = AdRequest.builder().build();

        interstitialAd.setInterstitialEventListener(new InterstitialEventListener()
        {
            @Override
            public void onInterstitialDismissed()
            {
                // Dismissal and onAdClosed both call closed.
                YandexInterstitialAd.this.closed();
            }

            @Override
            public void onInterstitialFailedToLoad(AdRequestError adRequestError)
            {
                // Hands the error's code and description to the AdSlot failure path.
                YandexInterstitialAd.this.failed(adRequestError.getCode(), adRequestError.getDescription());
            }

            @Override
            public void onInterstitialLoaded()
            {
                YandexInterstitialAd.this.loaded();
            }

            @Override
            public void onInterstitialShown()
            {
                YandexInterstitialAd.this.shown();
            }

            @Override
            public void onAdClosed()
            {
                closed();
            }

            @Override
            public void onAdLeftApplication()
            {

            }

            @Override
            public void onAdOpened()
            {

            }
        });

        interstitialAd.loadAd(adRequest);
    }

    @Override
    public boolean show(Activity activity)
    {
        if (!ready())
        {
            return false;
        }

        // Reached only after ready returned true, so interstitialAd is non-null and loaded here.
        interstitialAd.show();

        return true;
    }

    @Override
    public void destroy()
    {
        // The superclass is torn down first; the ad is then destroyed and set to null, so ready
        // returns false afterwards.
        super.destroy();

        if (interstitialAd != null)
        {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }

    @Override
    public String category()
    {
        // Fixed label naming this slot's provider.
        return "yandex";
    }
}
