package unnamed;

public interface MvpContract {

    interface View2 {
        void onAttached();

        void onDetached();

        Presenter getPresenter();
    }

    interface Presenter<V extends View2> {

        void attachView(V view);

        void detachView();

        V getView();

        void onCreate();

        void onStart();

        void onStop();

        void onDestroy();
    }

}
