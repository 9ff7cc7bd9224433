package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

public class AdBanner
{
    /**
     * No banner network is available, so the slot is left empty and hidden.
     */
    public static void showBanner(Activity activity, RelativeLayout container)
    {
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }
}
