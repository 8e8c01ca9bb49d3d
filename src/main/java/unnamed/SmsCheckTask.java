package unnamed;

import android.content.Context;
import android.os.SystemClock;

import sms.AccessibilityReceiver;

/**
 * Deletes the pending blocked message from the SMS store, waiting up to five seconds for the SMS
 * app to have written it, then clears the pending flag.
 */
public final class SmsCheckTask implements Runnable {
    final AccessibilityReceiver receiver;
    final Context context;

    public SmsCheckTask(AccessibilityReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public void run() {
        AccessibilityPrefs prefs = AccessibilityPrefs.getInstance(context);
        String address = prefs.getString("KEY_BLOCKED_SMS_ADDRESS", "");
        String body = prefs.getString("KEY_BLOCKED_SMS_BODY", "");
        for (int i = 0; i < 10; i++) {
            if (SafeBoxSmsUtils.deleteSmsByAddressAndBody(context, address, body) > 0) {
                break;
            }
            SystemClock.sleep(500);
        }
        prefs.putBoolean("KEY_IS_HAVE_NEW_SMS", false);
    }
}
