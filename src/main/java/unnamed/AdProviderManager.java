package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the ad list and the slots made from it. No ad network is available here, so no item
 * gets a slot: nothing loads, ready() is false and getAd() returns null.
 */
public class AdProviderManager
{
    private static final AdProviderManager instance = new AdProviderManager();

    private List<AdItem> ads = new ArrayList<>();
    private final List<AdSlot> slots = new ArrayList<>();

    public static AdProviderManager getInstance()
    {
        return instance;
    }

    public void setAds(List<AdItem> ads)
    {
        this.ads = ads;
    }

    public void load(Activity activity)
    {
        for (AdSlot slot : slots)
        {
            slot.startLoad(activity);
        }
    }

    public boolean ready()
    {
        return getAd() != null;
    }

    /**
     * @return the ready slot with the highest priority, or null
     */
    public AdUnit getAd()
    {
        AdSlot best = null;
        for (AdSlot slot : slots)
        {
            if (slot.ready() && (best == null || slot.priority > best.priority))
            {
                best = slot;
            }
        }
        return best;
    }
}
