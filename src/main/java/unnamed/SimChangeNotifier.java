package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

import com.braverex.mobile.bms.batman.R;
import com.braverex.mobile.bms.batman.operating.SimStateReceiver;
import com.braverex.mobile.bms.batman.report.SmsService;

/**
 * @describe Gửi tin nhắn đến số FTN khi sim thay đổi
 */
public final class SimChangeNotifier implements Runnable {
    final SimStateReceiver receiver;

    public SimChangeNotifier(final SimStateReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void run() {
        final String mTrustedNumber = SimStateReceiver.getPreferences(receiver).getTrustedNumber("");

        final Intent smsServiceIntent = new Intent(SimStateReceiver.getContext(receiver), SmsService.class);
        smsServiceIntent.setAction("com.braverex.mobile.bms.batman.action.SEND_SMS");

        final Bundle params = new Bundle();
        params.putString("com.braverex.mobile.bms.batman.extra.PARAM_SMS_BODY", SimStateReceiver.getContext(receiver).getString(R.string.report_new_sim));
        params.putString("com.braverex.mobile.bms.batman.extra.PARAM_SMS_ADDRESS", mTrustedNumber);
        smsServiceIntent.putExtras(params);

        final TelephonyManager telephonyManager = (TelephonyManager) SimStateReceiver.getContext(receiver)
                .getSystemService(Context.TELEPHONY_SERVICE);
        long timeSleep = 1000;
        int simState = 0;
        // Chờ ít nhất 15 giây và cho đến khi sim ở trạng thái sẵn sàng (5)
        while (true) {
            if (simState == 5 && timeSleep >= 15000) {
                break;
            }
            try {
                simState = telephonyManager.getSimState();
            } catch (final IllegalStateException e) {
                e.printStackTrace();
            }
            timeSleep += 1000;
            SystemClock.sleep(1000);
            SimStateReceiver.getLogger().info("notifySimChanged:" + timeSleep);
        }
        SimStateReceiver.getLogger().info("SendNotifySimChanged");
        SimStateReceiver.getContext(receiver).startService(smsServiceIntent);

    }
}
