/*
 * Display operations for a translation screen: a view, a result tagged with its service, or a
 * message.
 */
package unnamed;

import android.view.View;

public interface ResultView {

    void showView(View view);

    void showResult(String result, String serviceName);

    void showMessage(String message);

}
