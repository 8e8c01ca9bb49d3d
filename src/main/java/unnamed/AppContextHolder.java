package unnamed;

import android.content.Context;

final class AppContextHolder
{

    private static Context appContext;
    private static final Object LOCK = new Object();

    /**
     * The first non-null context wins, and later calls are ignored. The application context is
     * stored, so no activity is held.
     */
    static synchronized void initialize(Context context)
    {
        if (appContext == null && context != null)
        {
            appContext = context.getApplicationContext();
        }
    }
}
