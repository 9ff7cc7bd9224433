package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Turns one AdRequest into a view and reports what happens to it through a Callback.
 */
public interface Renderer {

    interface Factory {
        boolean supports(AdRequest adRequest);

        Renderer create();
    }

    interface Callback {
        void onViewReady(View view);

        void onRenderFailed(RenderError errorCode);

        void onClicked();

        void onOpened();

        void onClosed();

        void onLeaveApplication();
    }

    void render(Context context, Callback callback, AdRequest adRequest);

    void destroy();

    AdRequest getRequest();
}
