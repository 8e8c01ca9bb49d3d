package unnamed;

import android.os.Build;

/** Whether the platform can be a watch (the watch feature came with API 20). */
public final class PlatformCheck {
    public static boolean isSupportedPlatform() {
        return Build.VERSION.SDK_INT >= 20;
    }
}
