package unnamed;

import android.content.Context;

import com.dorbemex.best.AppController;

public class AppContext
{
    /**
     * Only valid after AppController.onCreate has run.
     */
    public static Context getContext()
    {
        return AppController.getInstance().getApplicationContext();
    }
}
