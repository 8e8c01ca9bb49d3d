package unnamed;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

/**
 * Call-time window over the screen: removed when the phone goes idle.
 */
public final class CallLogScanner {
    /** The window shown during the current call, or null. */
    public static View overlay;

    /**
     * Run once after the app is upgraded. What it refreshed is named nowhere in the code (no file
     * reads a value it would set), so it only drops a call window left from before the upgrade.
     */
    public static void startUpdate(Context context) {
        removeOverlay(context);
    }

    public static void removeOverlay(Context context) {
        if (overlay != null) {
            try {
                ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).removeView(overlay);
            } catch (Exception e) {
                // already gone
            }
            overlay = null;
        }
    }
}
