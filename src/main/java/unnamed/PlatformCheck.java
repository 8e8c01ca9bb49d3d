package unnamed;

import android.os.Build;

<<<<<<< HEAD
/** Whether the platform can be a watch at all (watches came with API 20). */
=======
/** Whether the platform can be a watch (the watch feature came with API 20). */
>>>>>>> main
public final class PlatformCheck {
    public static boolean isSupportedPlatform() {
        return Build.VERSION.SDK_INT >= 20;
    }
}
