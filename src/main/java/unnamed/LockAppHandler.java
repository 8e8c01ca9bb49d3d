/*
 * Handles the result of a password-reset request on the LockAppReceiver screen, using the status
 * string stored under "data" in the message bundle. It dismisses the receiver's static progress
 * dialog and then acts on the code: "-2" opens the verify-help screen, "-1" shows a connection
 * error and finishes, "0" shows a failure toast, and "4" stores the new password and then sends it
 * by SMS, runs startWork, or both, depending on two check boxes. The receiver is held weakly, so a
 * message that arrives after it is collected is ignored.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.braverex.safebox.applock.LockAppReceiver;

import java.lang.ref.WeakReference;

public final class LockAppHandler extends Handler {
	private final WeakReference<LockAppReceiver> receiver;

	public LockAppHandler(LockAppReceiver receiver) {
		this.receiver = new WeakReference<LockAppReceiver>(
				receiver);
	}

	@Override
	public final void handleMessage(Message msg) {
		LockAppReceiver r = receiver.get();
		if (r != null) {
			if (LockAppReceiver.progressDialog.isShowing()) {
				LockAppReceiver.progressDialog.dismiss();
			}
			String data = msg.getData().getString("data");
			if ("-2".equals(data)) {
				BmsUtils.openVerifyHelpActivity(r
						.getApplicationContext());
			}
			if ("-1".equals(data)) {
				BmsUtils.showToast(r.getApplicationContext(),
						r.getString(R.string.connection_error),
						Toast.LENGTH_SHORT);
				r.finish();
			}
			if ("0".equals(data)) {
				BmsUtils.showToast(r.getApplicationContext(),
						r.getString(R.string.unsuccess),
						Toast.LENGTH_LONG);
			}
			if ("4".equals(data)) {
				String phoneNumber = r.config.getString(
						"Have2PhoneNumber", "");
				String email = r.config
						.getString("BMISEmail", "");
				// The SMS path needs the remember box ticked and a stored phone number longer than
				// the stored country code. For example, with a 3-character code the number must
				// have at least 4 characters.
				if (r.rememberBox.isChecked()
						&& phoneNumber.length() > r.config
								.getString("countrycode", "")
								.length()) {
					r.config.putString("MD5Pass", r.newPassword);
					r.prefsEditor.commit();
					BmsUtils.saveNs4File(r, r.newPassword);
					Intent sendSms = new Intent();
					// The SMS service is started by class name with the phone number and message
					// text as extras.
					sendSms.setClassName(r,
							"com.braverex.sms.activity.SendSMSService");
					sendSms.putExtra("phone number", phoneNumber);
					String noti = r.getString(R.string.reset_pass_notify)
							+ r.savedPassword;
					sendSms.putExtra("content", noti);
					r.startService(sendSms);
					AlertDialog.Builder alt_bld = new AlertDialog.Builder(r);
					alt_bld.setTitle(r.getString(R.string.title));
					alt_bld.setMessage(r
							.getString(R.string.recover_pass_sent)
							+ ": " + phoneNumber);
					alt_bld.setPositiveButton("OK", new DialogPositiveListener(this));
					alt_bld.setIcon(android.R.drawable.ic_dialog_alert);
					r.alertDialog = alt_bld.create();
					r.alertDialog.show();
				}
				// This check doesn't depend on the SMS branch, so both can run for one message,
				// and the password is then written and saved to file twice.
				if (r.showPasswordBox.isChecked()
						&& email.length() > 0) {
					r.config.putString("MD5Pass", r.newPassword);
					r.prefsEditor.commit();
					BmsUtils.saveNs4File(r, r.newPassword);
					LockAppReceiver.startWork(r);
				}
			}
		}
	}
}
