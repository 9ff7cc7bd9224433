/*
 * Thrown by MvpActivity.getPresenter while no presenter has been created.
 */
package unnamed;

public class PresenterNotCreatedException extends RuntimeException {
    public PresenterNotCreatedException() {
        super("Please call createPresenter() before requesting data to the Presenter");
    }
}
