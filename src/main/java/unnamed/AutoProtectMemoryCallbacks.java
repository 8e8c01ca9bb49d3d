/*
 * Memory callback tied to an AutoProtect instance, which supplies the application context; when
 * the app's UI becomes hidden it writes 0 to the "LoginOk" preference, and configuration and
 * low-memory notifications are ignored.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import com.braverex.core.AutoProtect;

@TargetApi(14)
public final class AutoProtectMemoryCallbacks implements ComponentCallbacks2 {
    final AutoProtect protect;
    public AutoProtectMemoryCallbacks(AutoProtect protect) {
        this.protect = protect;
    }

    // The byte parameter only distinguishes this accessible constructor.
    public AutoProtectMemoryCallbacks(AutoProtect protect, byte ignored) {
        this(protect);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        
    }

    @Override
    public final void onLowMemory() {
        
    }

    @Override
    public final void onTrimMemory(int level) {
        // Only the UI-hidden level matches; background, moderate, complete and running-low levels
        // fall through without touching the preference.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            AppPrefs prefs = AppPrefs.getInstance(protect.getApplicationContext());
            prefs.putInt("LoginOk",0);
            
        }
    }

}
