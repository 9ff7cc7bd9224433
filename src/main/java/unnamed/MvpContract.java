/*
 * Pairs a view with a presenter: the presenter holds the view between attachView and detachView
 * and receives lifecycle calls, while the view exposes its presenter.
 */
package unnamed;

public interface MvpContract {

    interface View {
        void onAttached();

        void onDetached();

        Presenter getPresenter();
    }

    interface Presenter<V extends View> {

        void attachView(V view);

        void detachView();

        V getView();

        void onCreate();

        void onStart();

        void onStop();

        void onDestroy();
    }

}
