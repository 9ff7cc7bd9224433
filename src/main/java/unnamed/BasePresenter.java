package unnamed;

import java.lang.ref.WeakReference;

/**
 * Presenter that holds its view through a weak reference
 */
public class BasePresenter<V extends MvpContract.View> implements MvpContract.Presenter<V> {

    private WeakReference<V> viewRef;

    @Override
    public void attachView(V view) {
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        viewRef = null;
    }

    /**
     * Get the attached view. Throws if no view has been attached.
     *
     * @return the attached view, or null if it has already been collected
     */

    @Override
    public V getView() throws NullPointerException {
        if (viewRef == null) {
            throw new ViewNotAttachedException();
        }
        return viewRef.get();
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }
}
