package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.braverex.core.AutoProtect;
import com.braverex.ui.activity.HelpActivity;

import java.lang.ref.WeakReference;

public final class HelpMessageHandler extends Handler {

    private final WeakReference<HelpActivity> activityRef;

    public HelpMessageHandler(HelpActivity activity) {
        super();
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public final void handleMessage(Message message) {
        HelpActivity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        try {
            if (activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
            String result = message.getData().getString("data");
            if ("-1".equals(result)) {
                String title = activity.getString(R.string.register_title_text);
                String content = activity
                        .getString(R.string.message_contact_when_exist_user);
                Intent intent = new Intent(activity, HelpActivity.class);
                intent.putExtra(HelpActivity.helpContentExtra, content);
                intent.putExtra(HelpActivity.helpTitleExtra, title);
                activity.startActivity(intent);
                BmsUtils.showToast(activity,
                        activity.getString(R.string.message_please_try_again), Toast.LENGTH_LONG);
                activity.finish();
            }
            if ("-2".equals(result)) {
                activity.finish();
            }
            if ("0".equals(result)) {
                BmsUtils.showToast(activity,
                        activity.getString(R.string.message_send_sms_error), Toast.LENGTH_LONG);
                activity.finish();
            }
            if ("2".equals(result)) {
                BmsUtils.showToast(activity,
                        activity.getString(R.string.message_account_is_expired), Toast.LENGTH_LONG);
                activity.finish();
            }
            if ("3".equals(result)) {
                activity.prefs.putBoolean("User_dang_ky_voi_so_khac",
                        false);
                activity.prefs.putBoolean("verifyNumberFailure", false);
                activity.prefs.putBoolean("account conflict", false);
                activity.prefs.setActivated(Boolean.valueOf(true));
                activity.prefs.putLong("OlderDayTime", 0);
                if (activity.prefs.getInt("Account's Location", 0) != 3) {
                    BmsUtils.startUpdateCheck(activity);
                } else {
                    BmsUtils.startSyncTask(activity);
                }
                String dialogMessage = activity
                        .getString(R.string.message_relogin_info);
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        activity);
                builder.setTitle(activity.getString(R.string.message_warning_text));
                builder.setMessage(dialogMessage);
                builder.setPositiveButton("OK", new HelpDialogClickListener(activity,
                                dialogMessage));
                builder.show();
                AutoProtect
                        .showLoginNotification(activity
                                .getApplicationContext());
                BmsUtils.storeAppIdIfMissing(
                        activity.getApplicationContext());
            }
            if (result.equals("3") || result.equals("4")
                    || result.equals("5")) {
                BmsUtils.showToast(activity.getApplicationContext(),
                        activity.getString(R.string.message_please_try_again), Toast.LENGTH_LONG);
                // Clear cached registration input.
                activity.prefs.putString("REG_AGAIN_USERNAME", "");
                activity.prefs.putString("REG_AGAIN_PASSWORD", "");
                activity.prefs.putString("REG_AGAIN_EMAIL", "");
                activity.prefs.putString("REG_AGAIN_CUSTOMER_NAME", "");
                activity.prefs.putString("REG_AGAIN_PHONE", "");
                activity.prefs.putString("REG_AGAIN_EMEI", "");
                activity.prefs.putString("REG_AGAIN_REPASSWORD", "");
                activity.finish();
            }
            if ("6".equals(result)) {
                activity.prefs.putBoolean("experied", true);
                activity.prefs.putLong("user_begin_expired_liesence",
                        System.currentTimeMillis());
                activity.prefs.putBoolean("account conflict", true);
                activity.prefs.putBoolean("User_dang_ky_voi_so_khac",
                        true);
                activity.finish();
            }
            if ("10".equals(result)) {
                if (activity.prefs.getInt("Account's Location", 0) != 3) {
                    BmsUtils.startUpdateCheck(activity.getApplicationContext());
                } else {
                    BmsUtils.startSyncTask(activity.getApplicationContext());
                }
            }
            if ("wrong_cooperate".equals(result)) {
                activity.prefs.setWrongCooperate(true);
                activity.prefs.putBoolean("experied", true);
                activity.prefs.putLong("user_begin_expired_liesence",
                        System.currentTimeMillis());
            }
        } catch (Exception e) {
            // Errors while handling the result are ignored.
        }
    }
}
