/*
 * Checks the password entered on the lock screen when OK is tapped and unlocks on a match. It
 * records the package that was guarded, clears the lock flags, opens each private screen the
 * constructor asked for and finishes the lock activity. A mismatch empties and shakes the input,
 * shows a toast and disables the OK view. Any exception during this is printed and swallowed,
 * which leaves the activity open.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.braverex.safebox.applock.AppLockService;
import com.braverex.safebox.applock.BkavLockActivity;
import com.braverex.safebox.call.CallLogPrivateActivity;
import com.braverex.safebox.message.BkavMessageActivity;
import com.braverex.safebox.message.SmsPrivateActivity;

public final class LoginOkListener implements View.OnClickListener {
    /**
     * These flags choose which private screens open after a successful unlock; several may be
     * true, and each one starts its own activity.
     */
    final boolean showCallLog;
    final boolean showSms;
    final boolean showMessages;
    final BkavLockActivity activity;
    /**
     * The conversation number and thread id are passed to the message screen only when
     * showMessages is set.
     */
    final String number;
    final int threadId;

    public LoginOkListener(BkavLockActivity activity, boolean showMessages, int threadId, String number, boolean showCallLog, boolean showSms) {
        this.activity = activity;
        this.showMessages = showMessages;
        this.threadId = threadId;
        this.number = number;
        this.showCallLog = showCallLog;
        this.showSms = showSms;
    }

    @Override
    public final void onClick(View v) {
        try {
            // The two PrivateConstants values are computed on the first click and kept in static
            // fields after that.
            if (PrivateConstants.prefKey == null) {
                PrivateConstants.prefKey = StringCipher.decrypt("");
            }
            if (PrivateConstants.prefValue == null) {
                PrivateConstants.prefValue = StringCipher.decrypt("");
            }
            // The input is wrapped in the same fixed prefix and suffix that ResetCodeGenerator
            // applies to its generated code before hashing, so both produce comparable MD5
            // strings.
            String salted = "SALT_PREFIX" + activity.passwordInput.getText().toString() + "SALT_SUFFIX";
            String md5 = BmsUtils.md5Hex(salted.getBytes());
            // The salted hash is compared with the stored MD5Pass; on a mismatch the method
            // returns before any unlock state is changed.
            if (!md5.equals(activity.prefs.getString("MD5Pass", "null"))) {
                activity.passwordInput.setText("");
                BkavLockActivity.shake(activity.passwordInput);
                Toast.makeText(activity.context, R.string.login_wrong_pass2, Toast.LENGTH_SHORT).show();
                activity.loginOkView.setEnabled(false);
                return;
            }

            activity.unlocked = true;
            String packageName = "";
            Intent intent = activity.getIntent();
            if (intent != null) {
                // The guarded package comes from the package_name extra. It is saved to
                // preferences and to AppLockService only when it is non-null and non-empty,
                // because getString may return null.
                if (intent.hasExtra("package_name")) {
                    Bundle extras = intent.getExtras();
                    packageName = extras.getString("package_name");
                }
                if (packageName != null && packageName.length() > 0) {
                    activity.prefs.putString("package_name", packageName);
                    AppLockService.lockedPackage = packageName;
                }
            }
            // Both lock flags are cleared on every successful unlock, whether or not a package was
            // supplied.
            AppLockService.lockPending = false;
            activity.prefs.putBoolean("isLock", false);
            if (showMessages) {
                Intent messageIntent = new Intent(activity.context, BkavMessageActivity.class);
                messageIntent.putExtra("thread_id", threadId);
                messageIntent.putExtra("number", number);
                messageIntent.putExtra("lock", true);
                messageIntent.addFlags(872415232);
                activity.startActivity(messageIntent);
            }
            if (showCallLog) {
                Intent callIntent = new Intent(activity.context, CallLogPrivateActivity.class);
                callIntent.putExtra("extras_open_from_notification", "open_from_notify");
                callIntent.addFlags(872415232);
                activity.startActivity(callIntent);
            }
            if (showSms) {
                Intent smsIntent = new Intent(activity.context, SmsPrivateActivity.class);
                smsIntent.addFlags(872415232);
                activity.startActivity(smsIntent);
            }
            // Only for the one package name tested here, the unlock also kills that package's
            // background processes.
            if (packageName != null && packageName.equals("com.android.vending")) {
                ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
                am.killBackgroundProcesses(packageName);
            }
            // BmsUtils.running is reset just before the activity finishes.
            BmsUtils.running = false;
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
