/*
 * Handles a click on the fake crash overlay by closing the locked app and removing the overlay.
 * The overlay view and window manager it removes are static fields of LockAppFakeCrashReceiver.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.braverex.safebox.applock.LockAppFakeCrashReceiver;

/* Fake crash dialog click listener
 */
public final class FakeCrashDismissListener implements View.OnClickListener {

    final LockAppFakeCrashReceiver receiver;
    final Context context;

    public FakeCrashDismissListener(LockAppFakeCrashReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // The package is killed and the user sent home before the overlay is taken down.
        AppLockHelper.killAppAndGoHome(context, this.receiver.packageName);
        LockAppFakeCrashReceiver.windowManager.removeView(LockAppFakeCrashReceiver.fakeCrashView);
    }
}
