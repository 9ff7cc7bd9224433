package unnamed;

/**
 * One entry of the ad list: which network serves it, under which id, and how strongly it is
 * preferred.
 */
public class AdItem
{
    public final String name;
    public final String provider;
    public final String placementId;
    public final int priority;

    public AdItem(String name, String provider, String placementId, int priority)
    {
        this.name = name;
        this.provider = provider;
        this.placementId = placementId;
        this.priority = priority;
    }
}
