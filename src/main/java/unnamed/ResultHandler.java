/*
 * Runs on the lock activity's thread to act on reset outcomes posted by worker threads. It holds
 * the activity weakly and drops messages once the activity is gone. The progress dialog is
 * dismissed on every message. For "4", the new hash is saved and the code is delivered by SMS, by
 * the email path, or both, depending on the checked boxes.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.braverex.safebox.applock.BkavLockActivity;

import java.lang.ref.WeakReference;

/* Handles results of password reset requests
 * 
 * Message data connotations:
 * -2: IMEI rejected by the server
 * -1: connection error
 * 0: failed
 * 4: password reset accepted
 */
public final class ResultHandler extends Handler {

    /**
     * A weak reference, so queued messages do not keep a finished activity alive.
     */
    private final WeakReference<BkavLockActivity> activityRef;

    public ResultHandler(BkavLockActivity activity) {
        this.activityRef = new WeakReference<BkavLockActivity>(activity);
    }

    @Override
    public final void handleMessage(Message msg) {
        BkavLockActivity activity = this.activityRef.get();
        if (activity != null) {
            // The progress dialog is static on BkavLockActivity and is dismissed for every
            // message, including values not handled below.
            if (BkavLockActivity.progressDialog.isShowing()) {
                BkavLockActivity.progressDialog.dismiss();
            }

            String data = msg.getData().getString("data");
            String email;
            String phone;
            // The checks are separate ifs, but one data string can match only one of them. Any
            // value other than -2, -1, 0 or 4 only dismisses the dialog.
            if ("-2".equals(data)) {
                BmsUtils.openVerifyHelpActivity(activity.getApplicationContext());
            }

            if ("-1".equals(data)) {
                // Connection error
                BmsUtils.showToast(activity.getApplicationContext(), activity.getString(ResourceIds8.connection_error), Toast.LENGTH_SHORT);
                // A connection error closes the lock activity entirely.
                activity.finish();
            }

            if ("0".equals(data)) {
                BmsUtils.showToast(activity.getApplicationContext(), activity.getString(ResourceIds8.unsuccess), Toast.LENGTH_LONG);
            }

            if ("4".equals(data)) {
                phone = activity.config.getString("Have2PhoneNumber", "");
                email = activity.config.getString("BMISEmail", "");
                // The phone path needs its checkbox ticked and a phone longer than the country
                // code. For example, code "+84" with phone "+84" skips it.
                if (activity.rememberBox.isChecked() && phone.length() > activity.config.getString("countrycode", "").length()) {
                    // Save generated password to account preferences
                    activity.config.putString("MD5Pass", activity.newPassword);
                    activity.prefsEditor.commit();
                    BmsUtils.saveNs4File(activity, activity.newPassword);

                    // Send a message with the generated password to specified phone number
                    Intent intent = new Intent();
                    intent.setClassName(activity, "com.braverex.sms.activity.SendSMSService");
                    intent.putExtra("phone number", phone);
                    // The SMS carries the plain code from savedPassword, while the stored value is
                    // newPassword.
                    intent.putExtra("content", activity.getString(ResourceIds8.reset_pass_notify) + activity.savedPassword);
                    activity.startService(intent);

                    // Confirmation dialog
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(activity.getString(ResourceIds8.title));
                    builder.setMessage(activity.getString(ResourceIds8.recover_pass_sent) + ": " + phone);
                    builder.setPositiveButton("OK", new ResultHandlerDialogListener(this));
                    builder.setIcon(android.R.drawable.ic_dialog_alert);
                    activity.alertDialog = builder.create();
                    activity.alertDialog.show();
                }

                // Independent of the phone block, so with both boxes ticked the hash is saved
                // twice and startWork also runs.
                if (activity.showPasswordBox.isChecked() && email.length() > 0) {
                    // Save generated password to account preferences
                    activity.config.putString("MD5Pass", activity.newPassword);
                    activity.prefsEditor.commit();
                    BmsUtils.saveNs4File(activity, activity.newPassword);
                    BkavLockActivity.startWork(activity);
                }
            }

        }
    }
}
