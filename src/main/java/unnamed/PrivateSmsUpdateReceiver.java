/*
 * Broadcast receiver that, for the SMS update action it checks, waits one second and then sends an
 * obtained message to the activity's refresh handler.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.braverex.safebox.message.SmsPrivateActivity;

public final class PrivateSmsUpdateReceiver extends BroadcastReceiver {
    final SmsPrivateActivity activity;
    public PrivateSmsUpdateReceiver(SmsPrivateActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("bkav.bpb.main.update.sms")) {
            try {
                // Waits 1000 ms on the thread running onReceive before posting. An interruption
                // only cuts the wait short.
                Thread.sleep(1000L);
            } catch (InterruptedException ignored) {
            }

            // The message is obtained from and sent to the same handler.
            SmsPrivateActivity.getRefreshHandler(this.activity).sendMessage(SmsPrivateActivity.getRefreshHandler(this.activity).obtainMessage());
        }

    }
}
