package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.telephony.SmsManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

/**
 * Sends an SMS through one SIM of a dual-SIM phone.
 */
public final class SmsSender {
    /** Sends through SIM 1 or 2; -1 when that SIM is missing or the send fails, else 0. */
    public static int sendViaSim(Context context, int sim, String number, String text,
            PendingIntent sentIntent, PendingIntent deliveredIntent) {
        try {
            SubscriptionInfo info = SubscriptionManager.from(context).getActiveSubscriptionInfoForSimSlotIndex(sim - 1);
            if (info == null) {
                return -1;
            }
            SmsManager.getSmsManagerForSubscriptionId(info.getSubscriptionId())
                    .sendTextMessage(number, null, text, sentIntent, deliveredIntent);
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }
}
