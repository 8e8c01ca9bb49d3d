package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.braverex.ui.activity.BMSActivity;

import java.lang.ref.WeakReference;

public final class BmsMessageHandler extends Handler {

    private final WeakReference<BMSActivity> activityRef;

    public BmsMessageHandler(BMSActivity activity) {
        super();
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public final void handleMessage(Message message) {
        BMSActivity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        String result = message.getData().getString("data");

        if ("-2".equals(result)) {
            BmsUtils.openVerifyHelpActivity(activity.getApplicationContext());
        } else if (result.equals("-1")) {
            BmsUtils.showSimpleDialog(activity,
                    activity.getString(R.string.message_please_try_again));
        } else if (result.equals("0")) {
            BmsUtils.showSimpleDialog(activity,
                    activity.getString(R.string.message_verify_acount_failled));
        } else if (result.equals("3")) {
            BmsUtils.showSimpleDialog(activity,
                    activity.getString(R.string.message_account_is_duplicated));
        } else if (result.equals("5")) {
            BmsUtils.showSimpleDialog(activity,
                    activity.getString(R.string.message_please_verifyed_with_email));
        }

        if (result.equals("001")) {
            if (activity.prefs.getInt("Account's Location", 0) == 3) {
                BmsUtils.showSimpleDialog(activity,
                        activity.getString(R.string.message_register_and_verify_complete));
            } else {
                BmsUtils.showSimpleDialog(activity,
                        activity.getString(R.string.message_verify_account_success));
            }
            return;
        }
        if (result.equals("000")) {
            BmsUtils.showSimpleDialog(activity,
                    activity.getString(R.string.message_login_success));
            return;
        }
        if (result.equals("2")) {
            BMSActivity.showRateDialog(activity);
            return;
        }
        if (result.equals("4")) {
            BmsUtils.showSimpleDialog(activity,
                    activity.getString(R.string.message_your_account_is_locked));
            return;
        }
        if ("changePhoneFailure".equals(result)) {
            BmsUtils.showSimpleDialog(activity,
                    activity.getString(R.string.message_send_sms_error));
            return;
        }
        if ("changePhoneSuccess".equals(result)) {
            activity.prefs.putString("Have2PhoneNumber",
                    BMSActivity.getLastTag());
            activity.prefs.putBoolean("REMIND_TRUSTED_PHONE", true);
            Intent intent = new Intent("bkav.bms.PHONE_NUMBER_RECEIVED_ACTION");
            intent.putExtra("bms_number", BMSActivity.getLastTag());
            activity.sendBroadcast(intent);

            // Show only if the number contains something beyond the country code.
            String countryCode = activity.prefs.getString("countrycode", "");
            if (BMSActivity.getLastTag().length() > countryCode.length()) {
                BmsUtils.showSimpleDialog(activity,
                        activity.getString(R.string.message_send_sms_verify_success));
            }
            return;
        }
        result.length();
    }
}
