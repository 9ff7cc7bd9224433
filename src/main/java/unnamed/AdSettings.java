package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * Settings shared by the ad slots. activeKeys holds the group and slot keys that may load; a
 * slot drops its own key when its group is no longer listed.
 */
public class AdSettings
{
    public final Set<String> activeKeys = new HashSet<>();
}
