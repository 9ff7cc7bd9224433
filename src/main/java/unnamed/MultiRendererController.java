/*
 * Picks the first renderer factory that supports a request, starts rendering with it, and tracks
 * two renderers at once: the one still loading and the one whose view is on screen. Each renderer
 * gets its own RenderCallback, and every callback checks itself against the current active or
 * shown callback, so events from a renderer that was cancelled or replaced are dropped. When a
 * loading renderer delivers its view, the previously shown renderer is torn down and the new one
 * becomes the shown one before the listener hears of it. The protected methods override hooks
 * declared by AbstractRenderController.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 渲染器控制器，从工厂中选出支持当前请求的渲染器，并转发其回调
 */
public class MultiRendererController extends AbstractRenderController implements RenderController {

    private final List<Renderer.Factory> factories;
    private Listener listener;
    /**
     * activeRenderer/activeCallback and shownRenderer/shownCallback are always set and cleared in
     * pairs, which lets a callback decide its status by comparing itself with the callback field
     * alone.
     */
    private Renderer activeRenderer, shownRenderer;
    private RenderCallback activeCallback, shownCallback;

    public MultiRendererController(List<Renderer.Factory> factories) {
        this.factories = factories;
    }

    @Override
    protected void cancelLoading() {
        // 销毁正在加载的渲染器
        if (activeRenderer != null) {
            // Nulling activeCallback as well makes any late onViewReady or onRenderFailed from the
            // destroyed renderer fail its isNotActive check.
            activeRenderer.destroy();
            activeRenderer = null;
            activeCallback = null;
        }
    }

    @Override
    protected void destroyShown() {
        if (shownRenderer != null) {
            // 先把已展示的view从父容器中移除，再销毁已展示的渲染器
            final View view = shownCallback.getView();
            if (view != null) {
                removeFromParent(view);
            }
            shownRenderer.destroy();
            shownRenderer = null;
            shownCallback = null;
        }
    }

    @Override
    protected boolean startLoading(Context context, AdRequest adRequest) {
        // 查找所有的工厂，判断是否支持当前的请求类型
        for (Renderer.Factory factory : factories) {
            if (factory.supports(adRequest)) {
                activeRenderer = factory.create();
                // The callback is stored before render is called, so a renderer that reports
                // synchronously from inside render already passes the isNotActive check.
                activeCallback = createCallback(activeRenderer);
                activeRenderer.render(context, activeCallback, adRequest);
                return true;
            }
        }
        return false;
    }

    @Override
    protected void notifyFailure(RenderError errorCode) {
        // Failures are dropped silently when no listener has been set.
        if (listener != null) {
            listener.onFailed(errorCode);
        }
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private void removeFromParent(View view) {
        // 从父容器中移除view
        final ViewParent viewParent = view.getParent();
        // Only a ViewGroup parent can remove a child; a view with no parent, or a parent of
        // another type, is left as is.
        if (viewParent instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup) viewParent;
            viewGroup.removeView(view);
        }
    }

    private RenderCallback createCallback(Renderer renderer) {
        return new RenderCallback(renderer);
    }

    final class RenderCallback implements Renderer.Callback {

        private final Renderer renderer;
        /**
         * Held weakly so the callback does not keep the view alive; getView returns null once the
         * view has been collected.
         */
        private WeakReference<View> viewRef;

        private RenderCallback(Renderer renderer) {
            this.renderer = renderer;
        }


        /**
         * Identity comparison: only the callback object created for the currently shown renderer
         * passes, so events from earlier renderers are ignored.
         */
        private boolean isNotShown() {
            // 不是当前展示中的渲染器的回调
            return this != shownCallback;
        }

        private boolean isNotActive() {
            // 不是当前加载中的渲染器的回调
            return this != activeCallback;
        }


        @Override
        public void onViewReady(View view) {
            if (isNotActive()) {
                return;
            }
            // Order matters here. The active fields are cleared first, and destroyShown runs
            // before shownCallback is reassigned; otherwise destroyShown would tear down this new
            // renderer instead of the old one. The listener must already be set, because onLoaded
            // is called on it directly.
            onLoadSucceeded();
            activeRenderer = null;
            activeCallback = null;
            // 销毁之前展示的渲染器
            destroyShown();

            viewRef = new WeakReference<>(view);
            shownCallback = this;
            shownRenderer = getRenderer();
            listener.onLoaded(getRequest(), view);
        }

        @Override
        public void onRenderFailed(RenderError errorCode) {
            if (isNotActive()) {
                return;
            }
            // The failure is passed to the base class's onLoadFailed. The active fields are not
            // cleared here, so this renderer stays the active one.
            onLoadFailed();
        }

        @Override
        public void onClicked() {
            if (isNotShown()) {
                return;
            }
            listener.onClicked(getRequest());
        }

        @Override
        public void onOpened() {
            if (isNotShown()) {
                return;
            }
            listener.onOpened(getRequest());
        }

        @Override
        public void onClosed() {
            if (isNotShown()) {
                return;
            }
            listener.onClosed(getRequest());
        }

        @Override
        public void onLeaveApplication() {
            if (isNotShown()) {
                return;
            }
        }

        /**
         * Each callback reports the request its own renderer was given, not whatever request is
         * currently loading.
         */
        public AdRequest getRequest() {
            return renderer.getRequest();
        }

        public Renderer getRenderer() {
            return renderer;
        }

        protected View getView() {
            return viewRef != null ? viewRef.get() : null;
        }
    }
}
