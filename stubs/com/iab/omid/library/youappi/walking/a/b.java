// Compile-only stand-in for the IAB Open Measurement SDK (ad measurement), which cannot run here: a background task that tells its executor when it has finished.
package com.iab.omid.library.youappi.walking.a;

import android.os.AsyncTask;

public abstract class b extends AsyncTask<Object, Void, Object> {

    /** Runs these tasks; told when each one finishes so it can start the next. */
    public interface b_2 {
        void a(b task);
    }

    private final b_2 executor;

    public b(b_2 executor) {
        this.executor = executor;
    }

    /**
     * Called with the task's result once it is done; subclasses deliver the result first.
     */
    protected void a(String result) {
        executor.a(this);
    }
}
