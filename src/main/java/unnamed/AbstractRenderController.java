package unnamed;

import android.content.Context;

/**
 * Runs one load at a time: a new load cancels the one in progress. The subclass picks and drives
 * the renderer and reports back through onLoadSucceeded/onLoadFailed.
 */
public abstract class AbstractRenderController {

    public void load(Context context, AdRequest adRequest) {
        cancelLoading();
        if (!startLoading(context, adRequest)) {
            notifyFailure(RenderError.NO_RENDERER);
        }
    }

    /**
     * The subclass has taken the loaded renderer over as the shown one; nothing is left to undo.
     */
    protected void onLoadSucceeded() {
    }

    /**
     * The loading renderer is dropped and the failure reported.
     */
    protected void onLoadFailed() {
        cancelLoading();
        notifyFailure(RenderError.RENDER_FAILED);
    }

    protected abstract void cancelLoading();

    protected abstract void destroyShown();

    /**
     * @return false when no renderer can handle the request
     */
    protected abstract boolean startLoading(Context context, AdRequest adRequest);

    protected abstract void notifyFailure(RenderError errorCode);
}
