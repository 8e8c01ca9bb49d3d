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
