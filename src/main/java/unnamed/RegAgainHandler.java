/*
 * Applies registration-again results that RegAgainThread posts under "data". Each code shows
 * feedback, copies or clears the REG_AGAIN_* preferences, or stores an end value. Codes 1 and 6
 * promote the entered REG_AGAIN values into the stored login fields, codes 3, 4 and 5 wipe them,
 * and -1 reopens the screen with help text. Any value longer than seven characters is parsed as a
 * number. The activity is held weakly, so a late message for a collected activity is ignored.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.braverex.core.AutoProtect;
import com.braverex.mobile.bms.batman.R;
import com.braverex.setup.RegAgainActivity;

import java.lang.ref.WeakReference;

public final class RegAgainHandler extends Handler {
	private final WeakReference<RegAgainActivity> activityRef;

	public RegAgainHandler(RegAgainActivity activity) {
		this.activityRef = new WeakReference<RegAgainActivity>(activity);
	}

	@Override
	public final void handleMessage(Message message) {
		RegAgainActivity activity = activityRef.get();

		if (activity != null) {
			if (activity.progressDialog.isShowing()) {
				activity.progressDialog.dismiss();
			}

			// Each message must carry "data", because str.equals below would throw on null.
			// RegAgainThread sets it on every path.
			String str = message.getData().getString("data");
			AppPrefs prefs = AppPrefs.getInstance(activity.getApplicationContext());

			if (str.equals("0")) {
				activity.showMessageDialog(activity.getString(R.string.key_Invalid));
			}
			if ("1".equals(str)) {
				BmsUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.register_success), Toast.LENGTH_LONG);
				// An empty REG_AGAIN_USERNAME leaves the existing phone number in place. The other
				// fields are copied even when they are empty.
				if (prefs.getString("REG_AGAIN_USERNAME", "").length() != 0) {
					prefs.putString("HavePhoneNumber", prefs.getString("REG_AGAIN_USERNAME", ""));
				}
				prefs.putString("Have2PhoneNumber", prefs.getString("REG_AGAIN_EMEI", ""));
				prefs.putString("MD5Pass", prefs.getString("REG_AGAIN_PASSWORD", ""));
				prefs.putString("BMISEmail", prefs.getString("REG_AGAIN_EMAIL", ""));
				prefs.putInt("temp_login", 3);
				prefs.putBoolean("USER_EXISTED_SUCCESS", true);
				BmsUtils.storeAppIdIfMissing(activity.getApplicationContext());
				activity.finish();
				AutoProtect.showLoginNotification(activity.getApplicationContext());
			}
			if ("2".equals(str)) {
				BmsUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.register_error), Toast.LENGTH_LONG);
				activity.finish();
			}
			if ("6".equals(str)) {
				BmsUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.user_existed), Toast.LENGTH_LONG);
				if (prefs.getString("REG_AGAIN_USERNAME", "").length() != 0) {
					prefs.putString("HavePhoneNumber", prefs.getString("REG_AGAIN_USERNAME", ""));
				}
				prefs.putString("Have2PhoneNumber", prefs.getString("REG_AGAIN_EMEI", ""));
				prefs.putString("MD5Pass", prefs.getString("REG_AGAIN_PASSWORD", ""));
				prefs.putString("BMISEmail", prefs.getString("REG_AGAIN_EMAIL", ""));
				prefs.putInt("temp_login", 3);
				prefs.putBoolean("verifyNumberFailure", false);
				prefs.putBoolean("USER_EXISTED_SUCCESS", true);
				AutoProtect.showLoginNotification(activity.getApplicationContext());
				activity.finish();
			}
			if ("-1".equals(str)) {
				String help_title = activity.getString(R.string.sercurity_thongbao_title);
				String help_content = activity.getString(R.string.register_user_later);
				// Code -1 opens a new instance of this same screen with help title and content
				// extras, without finishing the current one.
				Intent intent = new Intent(activity, RegAgainActivity.class);
				intent.putExtra("bms.main.help_content", help_content);
				intent.putExtra("bms.main.help_title", help_title);
				activity.startActivity(intent);
			}
			if (str.equals("3") || str.equals("4") || str.equals("5")) {
				BmsUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.register_error), Toast.LENGTH_LONG);
				prefs.putString("REG_AGAIN_USERNAME", "");
				prefs.putString("REG_AGAIN_PASSWORD", "");
				prefs.putString("REG_AGAIN_REPASSWORD", "");
				prefs.putString("REG_AGAIN_EMAIL", "");
				prefs.putString("REG_AGAIN_CUSTOMER_NAME", "");
				prefs.putString("REG_AGAIN_PHONE", "");
				prefs.putString("REG_AGAIN_EMEI", "");
				activity.finish();
			}
			if ("9".equals(str)) {
				prefs.setWrongCooperate(true);
				prefs.putBoolean("experied", true);
				prefs.putLong("user_begin_expired_liesence", System.currentTimeMillis());
			}
			// "12345678" has eight characters and is stored as date_end 12345678. A long
			// non-numeric value throws NumberFormatException in parseLong, after the background
			// task and the remote flags have already been set. The catch then skips the update
			// check, the dialog and finish().
			if (str.length() > 7) {
				try {
					BmsUtils.startBackgroundTask(activity.getApplicationContext());

					prefs.putBoolean("UseLockRemote", true);
					prefs.putBoolean("UseWipeRemote", true);
					prefs.putBoolean("experied", false);
					prefs.putLong("date_end", Long.parseLong(str));
					prefs.putLong("OlderDayTime", 0L);

					BmsUtils.startUpdateCheck(activity);

					activity.showMessageDialog(activity.getString(2131624371));
					activity.finish();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
