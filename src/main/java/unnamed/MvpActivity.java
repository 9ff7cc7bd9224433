/*
 * Base for a view that wraps an Android Activity instead of extending it and relays lifecycle
 * calls to a presenter. onCreate creates the presenter, attaches this view, then runs
 * initComponents, setupView, the presenter's onCreate and initialize in that order. onStart,
 * onStop and onDestroy forward to the presenter, with onDestroy detaching the view last. The
 * owning Activity must call these methods itself, and getPresenter throws until onCreate has run.
 */
package unnamed;

import aio.translate.translateaio.TranslateAIOApplication;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

public abstract class MvpActivity<P extends MvpContract.Presenter> implements MvpContract.View {

    /**
     * The wrapped Activity, from which the application, system services and debug flag are read.
     */
    private Activity activity;

    public MvpActivity(Activity activity) {
        this.activity = activity;
    }

    protected Activity getActivity() {
        return activity;
    }

    private P presenter;


    /**
     * Called when activity will be created
     */
    public void onCreate(Bundle savedInstanceState) {
        // Pages are inspectable only in a debuggable build.
        WebView.setWebContentsDebuggingEnabled((activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        // Assigned before any hook runs, so that getPresenter, which throws while this is null,
        // works inside them.
        presenter = createPresenter();
        presenter.attachView(this);
        initComponents();
        setupView();
        getPresenter().onCreate();
        initialize();
    }

    public TranslateAIOApplication getTranslateApplication() {
        return ((TranslateAIOApplication) activity.getApplication());
    }

    public abstract P createPresenter();

    public abstract void initComponents();

    public abstract void setupView();

    public abstract void initialize();

    /**
     * Reports false when the connectivity service is missing, no network is active, or the active
     * network is not connected.
     */
    protected boolean isNetworkAvailable() {
        ConnectivityManager cm =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetworkInfo = null;

        if (cm != null)
            activeNetworkInfo = cm.getActiveNetworkInfo();

        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Sets or clears only the given bits in the window's layout flags; for example, bits 0x4 with
     * on false removes that bit and keeps all others. The attributes are written back so the
     * window applies them.
     */
    private void setWindowFlag(Activity activity, int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }


    public void onRestoreInstanceState(Bundle state) {
        //do nothing yet
    }

    /**
     * Called when activity will be started
     */

    public void onStart() {
        getPresenter().onStart();
    }

    /**
     * Called when activity will be stopped
     */

    public void onStop() {
        getPresenter().onStop();
    }

    /**
     * Called when activity will be destroyed
     */

    public void onDestroy() {
        getPresenter().onDestroy();
        // Detaching after the presenter's onDestroy lets that callback still reach the view;
        // getView throws once the view is detached.
        presenter.detachView();
    }

    /**
     * Called when the View is attached to the Presenter
     */

    @Override
    public void onAttached() {

    }


    /**
     * Called when the View is detached to the Presenter
     */

    @Override
    public void onDetached() {

    }


    protected void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Get the current Presenter
     */

    @Override
    public P getPresenter() {
        if (presenter == null) {
            throw new PresenterNotCreatedException();
        }
        return presenter;
    }

}
