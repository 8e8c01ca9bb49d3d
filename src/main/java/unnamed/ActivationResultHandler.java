package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.braverex.mobile.bms.batman.R;
import com.braverex.setup.GetPhoneNumber;
import com.braverex.setup.WelcomeSony;

import java.lang.ref.WeakReference;

/**
 * The key server's answer on the Sony welcome screen, read as the key screen reads it: a date
 * (more than 7 characters) is the licence end, accepted with the terms, and number entry follows;
 * "3" not accepted, "5" already used, anything else a connection failure.
 */
public final class ActivationResultHandler extends Handler {
    private final WeakReference<WelcomeSony> activityRef;

    public ActivationResultHandler(WelcomeSony activity) {
        activityRef = new WeakReference<WelcomeSony>(activity);
    }

    @Override
    public final void handleMessage(Message msg) {
        WelcomeSony activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        String result = msg.getData().getString("data", "-1");
        if (result.length() > 7) {
            try {
                activity.prefs.putLong("date_end", Long.parseLong(result));
                activity.prefs.putBoolean("experied", false);
                activity.prefs.putBoolean("welcome", true);
                activity.startActivity(new Intent(activity, GetPhoneNumber.class));
                activity.finish();
                return;
            } catch (NumberFormatException ignored) {
            }
        }
        if ("3".equals(result)) {
            activity.showMessageDialog(activity.getString(R.string.key_not_accept));
        } else if ("5".equals(result)) {
            activity.showMessageDialog(activity.getString(R.string.key_duplicated));
        } else {
            activity.showMessageDialog(activity.getString(R.string.connection_error));
        }
    }
}
