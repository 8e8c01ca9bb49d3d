/*
 * Turns the result code that a login attempt posts as the "data" string of a message into toasts,
 * preference updates and screen changes for EnterPasswordActivity. The activity is held only
 * weakly, so a message that arrives after the activity has been collected does nothing. Each code
 * is compared exactly, so at most one branch runs. A null or unknown code only dismisses the
 * progress dialog and logs.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.braverex.core.AutoProtect;
import com.braverex.setup.EnterPasswordActivity;
import com.braverex.ui.activity.BMSActivity;

import java.lang.ref.WeakReference;

/**
 * Built without a Looper argument, so it binds to the Looper of the thread that constructs it, and
 * handleMessage runs on that thread.
 */
public final class LoginMessageHandler extends Handler {
    private final WeakReference<EnterPasswordActivity> activityRef;

    public LoginMessageHandler(EnterPasswordActivity activity) {
        this.activityRef = new WeakReference<EnterPasswordActivity>(activity);
    }

    @Override
    public final void handleMessage(final Message msg) {
        EnterPasswordActivity activity = this.activityRef.get();
        if (activity != null) {
            // The progress dialog is a static field of EnterPasswordActivity and is dismissed for
            // every code before any branch runs.
            if (EnterPasswordActivity.progressDialog.isShowing() == true) {
                EnterPasswordActivity.progressDialog.dismiss();
            }
            final Bundle loginResult = msg.getData();
            String tmp = loginResult.getString("data");

            BmsUtils.appendBmsLog("LoginActivity::MyHandler::handleMessage()::tmp = " + tmp);

            // The constant comes first in each comparison, so a null tmp matches no branch instead
            // of throwing.
            if ("-2".equals(tmp)) {
                BmsUtils.openVerifyHelpActivity(activity.getApplicationContext());
            }

            if ("-1".equals(tmp)) {
                BmsUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.errorServerResponse), Toast.LENGTH_SHORT);
            }

            if ("0".equals(tmp)) {
                BmsUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.wrongUsernamePassword), Toast.LENGTH_LONG);
            }

            if ("1".equals(tmp)) {
                // Uses the same wrapper strings and hash as the password LoginThread sends, so
                // MD5Pass holds the value the server accepted.
                String md5Pass = "SALT_PREFIX" + activity.password + "SALT_SUFFIX";
                activity.prefs.putString("MD5Pass", BmsUtils.md5Hex(md5Pass.getBytes()));

                activity.prefs.putInt("LoginOk", 1);
                BmsUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.loginSuccess), Toast.LENGTH_SHORT);
                activity.finish();
            }

            if ("2".equals(tmp)) {
                BmsUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.loginFail), Toast.LENGTH_LONG);
            }

            if ("3".equals(tmp)) {
                activity.prefs.putBoolean("User_dang_ky_voi_so_khac", false);
                activity.prefs.putBoolean("verifyNumberFailure", false);
                activity.prefs.putBoolean("account conflict", false);
                activity.prefs.putBoolean("USER_EXISTED_SUCCESS", true);
                activity.prefs.commitFlag(true);

                // A location value of 3 starts the sync task; any other value, including the
                // default 0 when none is stored, starts the update check.
                if (activity.prefs.getInt("Account's Location", 0) != 3) {
                    BmsUtils.startUpdateCheck(activity.getApplicationContext());
                } else {
                    BmsUtils.startSyncTask(activity.getApplicationContext());
                }

                AutoProtect.showLoginNotification(activity.getApplicationContext());

                activity.startActivity(new Intent(activity, BMSActivity.class));
                activity.finish();

                // Runs after finish() and uses the application context, which stays valid after
                // the activity ends.
                BmsUtils.storeAppIdIfMissing(activity.getApplicationContext());
            }

            // This code only writes flags, with the expiry start time in epoch milliseconds; the
            // screen stays open and no message is shown.
            if ("6".equals(tmp)) {
                activity.prefs.putBoolean("account conflict", true);
                activity.prefs.putBoolean("experied", true);
                activity.prefs.putLong("user_begin_expired_liesence", System.currentTimeMillis());
                activity.prefs.putBoolean("User_dang_ky_voi_so_khac", true);
            }

            if ("10".equals(tmp)) {
                if (activity.prefs.getInt("Account's Location", 0) != 3) {
                    BmsUtils.startUpdateCheck(activity.getApplicationContext());
                } else {
                    BmsUtils.startSyncTask(activity.getApplicationContext());
                }
                activity.prefs.commitFlag(true);
                activity.finish();
            }

            if ("wrong_cooperate".equals(tmp)) {
                activity.prefs.setCooperateFlag(true);
                activity.prefs.putBoolean("experied", true);
                activity.prefs.putLong("user_begin_expired_liesence", System.currentTimeMillis());
                activity.finish();
            }

            // LoginThread sends "wrong_pass" when the server returns a result other than 1; here
            // the handler only resets the password field.
            if ("wrong_pass".equals(tmp)) {
                EnterPasswordActivity.resetPasswordField(activity);

            }
        }
    }

}
