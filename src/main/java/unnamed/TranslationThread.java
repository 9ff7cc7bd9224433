/*
 * Background looper thread whose handler both runs posted tasks and delivers results to a
 * callback. setCallback replaces the handler on this thread's looper, so the thread must be
 * started first, and setCallback must precede post or sendResult.
 */
package unnamed;

import android.os.HandlerThread;
import android.os.Message;

public class TranslationThread extends HandlerThread {


    private ResultHandler handler;

    public TranslationThread(String name) {
        super(name);

    }

    public void setCallback(TranslationCallback callback) {
        this.handler = new ResultHandler(getLooper(), getName(), callback);
    }

    public void post(Runnable task) {
        this.handler.post(task);
    }

    public void sendResult(String result) {
        Message message = new Message();
        message.obj = result;
        handler.sendMessage(message);
    }
}
