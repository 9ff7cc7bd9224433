package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

/**
 * Base of one ad network's interstitial under one block id. It tracks loading and showing; the
 * subclass talks to the network.
 */
public abstract class AdSlot implements AdUnit
{
    protected final int priority;
    private final String blockId;

    protected final Set<String> activeKeys;
    protected final Handler handler = new Handler(Looper.getMainLooper());

    protected boolean loading;
    // Set while an ad is on screen, so no new load starts until it closes.
    protected boolean suspended;
    private boolean disabled;
    private OnClosedListener onClosedListener;

    public AdSlot(AdSettings settings, int priority, String blockId)
    {
        this.priority = priority;
        this.blockId = blockId;
        this.activeKeys = settings.activeKeys;
    }

    public String getBlockId()
    {
        return blockId;
    }

    /**
     * A destroyed slot stays disabled.
     */
    public boolean isDisabled()
    {
        return disabled;
    }

    public String getGroupKey()
    {
        return category();
    }

    public String getSlotKey()
    {
        return category() + ":" + blockId;
    }

    protected void start()
    {
        loading = true;
    }

    protected void loaded()
    {
        loading = false;
    }

    protected void failed(int code, String description)
    {
        loading = false;
        Logger.e(getSlotKey() + " failed to load: " + code + " " + description);
    }

    protected void shown()
    {
        suspended = true;
    }

    protected void closed()
    {
        suspended = false;
        if (onClosedListener != null)
        {
            onClosedListener.onClosed();
        }
    }

    public void destroy()
    {
        disabled = true;
        loading = false;
    }

    @Override
    public void setOnClosedListener(OnClosedListener listener)
    {
        onClosedListener = listener;
    }

    /**
     * The network's name, which is also the group key.
     */
    public abstract String category();

    protected abstract boolean isBlockIdValid();

    public abstract void startLoad(Activity activity);
}
