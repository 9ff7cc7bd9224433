/*
 * Delivers translation results on the looper it was built with, passing each message's object as
 * text to the callback along with the stored service name.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class ResultHandler extends Handler {

    private String serviceName;
    private TranslationCallback callback;

    public ResultHandler(Looper looper, String serviceName, TranslationCallback callback) {
        super(looper);
        this.serviceName = serviceName;
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Messages sent here must carry a non-null obj, because it is converted with toString.
        if (callback != null) {
            callback.onResult(msg.obj.toString(), serviceName);
        }
    }
}
