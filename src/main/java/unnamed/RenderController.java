/*
 * Callbacks that report a load's outcome, with the loaded view or a RenderError, plus click, open
 * and close events for each request.
 */
package unnamed;

import android.view.View;

public interface RenderController {

    interface Listener {
        void onLoaded(AdRequest adRequest, View view);

        void onFailed(RenderError errorCode);

        void onClicked(AdRequest adRequest);

        void onOpened(AdRequest adRequest);

        void onClosed(AdRequest adRequest);
    }

    void setListener(Listener listener);
}
