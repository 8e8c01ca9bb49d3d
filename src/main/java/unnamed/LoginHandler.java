/*
 * Applies the result codes that login worker threads post under "data", running on the handler's
 * looper thread. The shared static progress dialog is dismissed first. Each code then shows a
 * toast, updates preferences, starts services or activities, or closes the login screen. The
 * activity is held through a weak reference, so a queued message cannot keep a finished activity
 * alive; if the activity has been collected, the message is dropped. The codes are distinct
 * strings, so at most one block runs per message.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.braverex.core.AutoProtect;
import com.braverex.mobile.bms.batman.R;
import com.braverex.setup.LoginActivity;
import com.braverex.sms.SendSMSService;
import com.braverex.ui.activity.BMSActivity;

import java.lang.ref.WeakReference;

public final class LoginHandler extends Handler {
	private final WeakReference<LoginActivity> activityRef;

	public LoginHandler(LoginActivity activity) {
		this.activityRef = new WeakReference<LoginActivity>(activity);
	}

	@Override
	public final void handleMessage(Message message) {
		LoginActivity activity = activityRef.get();

		if (activity != null) {
			if (LoginActivity.progressDialog.isShowing()) {
				LoginActivity.progressDialog.dismiss();
			}

			// The equals calls below put the constant first, so a message without "data" matches
			// no branch and is only logged.
			String tmp = (String) message.getData().getString("data");

			BmsUtils.appendBmsLog("LoginActivity::MyHandler::handleMessage()::tmp = " + tmp);
			
			if ("-2".equals(tmp)) {
				BmsUtils.openVerifyHelpActivity(activity.getApplicationContext());
			}
			
			if ("-1".equals(tmp)) {
				BmsUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.connection_error), Toast.LENGTH_SHORT);
			}
			
			if ("0".equals(tmp)) {
				BmsUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.unsuccess), Toast.LENGTH_LONG);
			}
			
			if ("1".equals(tmp)) {
				// For code 1, the stored hash becomes the MD5 hex of the phone number wrapped in
				// the fixed prefix and suffix. getBytes uses the platform default charset.
				String userPass = "SALT_PREFIX" + activity.phoneNumber + "SALT_SUFFIX";

				activity.prefs.putString("MD5Pass", BmsUtils.md5Hex(userPass.getBytes()));
				activity.prefs.putInt("LoginOk", 1);
				BmsUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.login_success), Toast.LENGTH_SHORT);
				
				// A location value of 3 selects the sync task instead of the update check. Codes 3
				// and 10 repeat the same choice.
				if (activity.prefs.getInt("Account's Location", 0) != 3) {
					BmsUtils.startUpdateCheck(activity.getApplicationContext());
				} else {
					BmsUtils.startSyncTask(activity.getApplicationContext());
				}
				
				// There are three exits. A pending verification flag goes straight to the main
				// screen. With no account conflict, the hash is written to file and the pending
				// count is reset before opening the main screen. On a conflict, the flag is
				// cleared and an existing-user check runs, which posts to loginCallback.
				if (activity.prefs.getBoolean("xac_thuc_chua_co_pass", false)) {
					activity.prefs.putBoolean("xac_thuc_chua_co_pass", false);
					activity.startActivity(new Intent(activity, BMSActivity.class));
					activity.finish();
				} else if (!activity.prefs.getBoolean("account conflict", false)) {
					BmsUtils.saveNs4File(activity, activity.prefs.getString("MD5Pass", ""));
					BmsUtils.pendingCount = 0;
					activity.startActivity(new Intent(activity, BMSActivity.class));
					activity.finish();
				} else {
					activity.prefs.putBoolean("account conflict", false);
					// This replaces the shared static dialog, so the next message this handler
					// receives dismisses the new one.
					LoginActivity.progressDialog = new ProgressDialog(activity);
					LoginActivity.progressDialog.setMessage(activity.getString(R.string.fetchInfo));
					LoginActivity.progressDialog.show();
					AccountCheckHelper.checkExistUser(activity.getApplicationContext(), activity.loginCallback);
				}
			}
			
			if ("2".equals(tmp)) {
				BmsUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.login_failed), Toast.LENGTH_LONG);
			}
			
			if ("3".equals(tmp)) {
				activity.prefs.putBoolean("User_dang_ky_voi_so_khac", false);
				activity.prefs.putBoolean("verifyNumberFailure", false);
				activity.prefs.putBoolean("account conflict", false);
				activity.prefs.putBoolean("USER_EXISTED_SUCCESS", true);
				activity.prefs.setRegistered(Boolean.valueOf(true));
				if (activity.prefs.getInt("Account's Location", 0) != 3) {
					BmsUtils.startUpdateCheck(activity.getApplicationContext());
				} else {
					BmsUtils.startSyncTask(activity.getApplicationContext());
				}
				AutoProtect.showLoginNotification(activity.getApplicationContext());
				activity.startActivity(new Intent(activity, BMSActivity.class));
				activity.finish();
				// finish() only schedules the close, so the context is still usable after it.
				BmsUtils.storeAppIdIfMissing(activity.getApplicationContext());
			}
			
			if ("4".equals(tmp)) {
				String phone = activity.prefs.getString("Have2PhoneNumber", "");
				String email = activity.prefs.getString("BMISEmail", "");
				
				// ChangePasswordThread3 sends code 4 for a result of 1. The SMS path needs the
				// second box checked and a second phone longer than the country code alone. For
				// example, "+1" alone fails, while "+15550100" passes.
				if ((activity.secondCheckBox.isChecked())
						&& (phone.length() > activity.prefs.getString("countrycode", "").length())) {
					// pendingPass is stored as the hash before the SMS goes out, so later requests
					// send the new value.
					activity.prefs.putString("MD5Pass", activity.pendingPass);
					BmsUtils.saveNs4File(activity, activity.pendingPass);
					
					Intent intent = new Intent(activity, SendSMSService.class);
					intent.putExtra("phone number", phone);
					intent.putExtra("content", activity.getString(R.string.new_reset_pass_notify) + activity.trustedPhone);
					activity.startService(intent);
					
					AlertDialog.Builder builder = new AlertDialog.Builder(activity);
					builder.setTitle(activity.getString(R.string.title));
					builder.setMessage(activity.getString(R.string.recover_pass_sent) + ": " + phone);
					builder.setPositiveButton("OK", new LoginDialogClickListener(this));
					builder.setIcon(android.R.drawable.ic_dialog_alert);
					activity.alertDialog = builder.create();
					activity.alertDialog.show();
				}
				
				// This test runs independently of the SMS branch, so when both boxes qualify, both
				// the SMS and the background task run.
				if ((activity.acceptCheckBox.isChecked()) && (email.length() > 0)) {
					activity.prefs.putString("MD5Pass", activity.pendingPass);
					BmsUtils.saveNs4File(activity, activity.pendingPass);
					LoginActivity.startBackgroundTask(activity);
				}
			}
			// Code 6 only records the conflict and the time expiry began; the screen stays open.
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
				activity.prefs.setRegistered(Boolean.valueOf(true));
				activity.finish();
			}
			
			// This code sets the wrong-cooperate flag, starts expiry from the current time, and
			// closes the screen.
			if ("wrong_cooperate".equals(tmp)) {
				activity.prefs.setWrongCooperate(true);
				activity.prefs.putBoolean("experied", true);
				activity.prefs.putLong("user_begin_expired_liesence", System.currentTimeMillis());
				activity.finish();
			}
			
			if ("7".equals(tmp)) {
				BmsUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.change_pass_success), Toast.LENGTH_LONG);
			}
			
			if ("wrong_pass".equals(tmp)) {
				BmsUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.wrong_pass), Toast.LENGTH_LONG);
			}
		}
	}
}
