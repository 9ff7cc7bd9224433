/*
 * Thrown by BasePresenter.getView when no view is attached, that is before attachView or after
 * detachView.
 */
package unnamed;

public class ViewNotAttachedException extends RuntimeException {

    public ViewNotAttachedException() {
        super("Please call Presenter.attachView(MvpBaseView) before" +
                " requesting data to the View");
    }


}
