/*
 * Memory callback registered for the application: when the system reports that the app's UI has
 * been hidden, it resets the "LoginOk" integer in AppPrefs to 0. Configuration changes and
 * low-memory calls are accepted and do nothing.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import com.braverex.core.BkavApplication;

@TargetApi(14)
public final class AppMemoryCallbacks implements ComponentCallbacks2 {
    final BkavApplication application;

    AppMemoryCallbacks(BkavApplication application) {
        this.application = application;
    }

    // The byte parameter only distinguishes this accessible constructor.
    public AppMemoryCallbacks(BkavApplication application, byte ignored) {
        this(application);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        
    }

    @Override
    public final void onLowMemory() {
        
    }

    @Override
    public final void onTrimMemory(int level) {
        // TRIM_MEMORY_UI_HIDDEN is sent when all of the app's UI leaves view; every other trim
        // level leaves the preference as it was.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            AppPrefs prefs = AppPrefs.getInstance(application.getApplicationContext());
            prefs.putInt("LoginOk",0);
            
        }
    }
}
