/*
 * Receiver for the "bkav.bpb.main.update.sms" broadcast that signals the activity's handler when
 * the incoming SMS belongs to the open conversation, then marks the current thread read.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.braverex.safebox.message.BkavMessageActivity;

public final class SmsUpdateReceiver extends BroadcastReceiver {
    final BkavMessageActivity activity;

    public SmsUpdateReceiver(BkavMessageActivity a) {
        activity = a;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // update tin nhan tu service
        if (intent.getAction().equals("bkav.bpb.main.update.sms")) {
            final SmsSnapshot sms = SafeBoxSmsUtils.parseIncomingSms(intent.getExtras());

            String smsNumber = sms.address;

            // Only the last 8 characters are compared, so differing prefixes still match: a
            // 12-character address is cut to its final 8 and tested with endsWith against the
            // activity's number, and shorter addresses are used whole.
            if (smsNumber.length() > 8) {
                smsNumber = smsNumber.substring(smsNumber.length() - 8, smsNumber.length());
            }
            if (BkavMessageActivity.getNumber(activity).endsWith(smsNumber)) {
                BkavMessageActivity.getHandler(activity).sendMessage(BkavMessageActivity.getHandler(activity).obtainMessage());
            }
            // update lai danh sach cuoc hoi thoai sau khi nhan tin
            BkavMessageActivity.getConversationManager();
            // This runs for every broadcast with this action, whether or not the number matched.
            ContactSettings.markThreadRead(BkavMessageActivity.getThreadId(activity));
        }

    }
}
