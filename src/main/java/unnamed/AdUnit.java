package unnamed;

import android.app.Activity;

/**
 * A full-screen ad that can be shown once it is ready.
 */
public interface AdUnit
{
    interface OnClosedListener
    {
        void onClosed();
    }

    boolean ready();

    /**
     * @return false when nothing was ready to show
     */
    boolean show(Activity activity);

    void setOnClosedListener(OnClosedListener listener);
}
