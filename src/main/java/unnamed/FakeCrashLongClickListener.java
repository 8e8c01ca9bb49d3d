/*
 * Handles a long press on the fake crash overlay title by opening the real lock screen for the app
 * the receiver recorded. Below API 21 the lock activity is started directly with the package and
 * class names. From API 21 the overlay is removed and a local "bkav.bms.lockapp" broadcast is sent
 * instead.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.braverex.safebox.applock.BkavLockActivity;
import com.braverex.safebox.applock.LockAppFakeCrashReceiver;

/* Fake crash dialog title long click listener
 */
public final class FakeCrashLongClickListener implements View.OnLongClickListener {

    final LockAppFakeCrashReceiver receiver;
    final Context context;

    public FakeCrashLongClickListener(LockAppFakeCrashReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public final boolean onLongClick(View view) {
        // In the pre-21 branch the overlay is left in place; only the activity is launched over
        // it.
        if (Build.VERSION.SDK_INT < 21) {
            // Before API 21 the lock activity is started directly
            Intent lockIntent = new Intent(this.context, BkavLockActivity.class);
            lockIntent.putExtra("package_name", this.receiver.packageName);
            lockIntent.putExtra("class_name", this.receiver.className);
            // NEW_TASK is needed because the context may not be an Activity. CLEAR_TOP reuses an
            // existing lock activity in that task.
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.context.startActivity(lockIntent);
        } else {
            // Delegate responsibility of launching the activity to the local broadcast receiver
            LockAppFakeCrashReceiver.windowManager.removeView(LockAppFakeCrashReceiver.fakeCrashView);
            Intent libIntent = new Intent("bkav.bms.lockapp");
            LocalBroadcastManager.getInstance(this.context).sendBroadcast(libIntent);
        }

        // Returning true consumes the long press, so a plain click is not delivered afterwards.
        return true;
    }
}
