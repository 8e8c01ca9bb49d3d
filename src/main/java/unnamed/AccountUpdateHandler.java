package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.braverex.mobile.bms.batman.common.AntiTheftPreferencesManager;

import java.lang.ref.WeakReference;

final class AccountUpdateHandler extends Handler {
	private final WeakReference<PhoneChangeManager> screenRef;

	public AccountUpdateHandler(PhoneChangeManager screen) {
		screenRef = new WeakReference<PhoneChangeManager>(screen);
	}

	@Override
	public final void handleMessage(Message msg) {
		PhoneChangeManager screen = screenRef.get();
		if (screen != null) {
			if (screen.progressDialog.isShowing()) {
				screen.progressDialog.dismiss();
			}
			Bundle bn = msg.getData();
			String response = bn.getString("data");
			if ("-2".equals(response)) {
				BmsUtils.openVerifyHelpActivity(screen.context);
			}
			if ("-1".equals(response)) {
				BmsUtils.showToast(screen.context,
						screen.context.getString(R.string.bms_backup_network_issue),
						0);
			}
			if ("0".equals(response)) {
				BmsUtils.showToast(screen.context,
						screen.context.getString(R.string.bms_error_new_trusted_number),
						1);
			}
			if ("1".equals(response)) {
				String phone = bn.getString("new_phone2");
				if (phone.length() > screen.prefs.getString("countrycode", "")
						.length()) {
					screen.phoneView.setText(phone);
					screen.prefs.putString("Have2PhoneNumber", phone);
					AntiTheftPreferencesManager
							.getInstance(screen.context)
							.setEnableFeature(
									"com.braverex.mobile.bms.prefs.PREF_FEATURE_TRUSTED_NUMBER",
									true);
					AntiTheftPreferencesManager
							.getInstance(screen.context)
							.setEnableFeature("com.braverex.mobile.bms.prefs.SIM_NOTIFICATION",
									true);
				} else {
					screen.phoneView.setText(screen.context.getString(R.string.bms_add_trusted_number));
					screen.prefs.putString("Have2PhoneNumber", "");
					screen.prefs.putInt("NUMBER_OF_REMIND_TRUSTED_PHONE", 0);
					AntiTheftPreferencesManager
							.getInstance(screen.context)
							.setEnableFeature(
									"com.braverex.mobile.bms.prefs.PREF_FEATURE_TRUSTED_NUMBER",
									false);
					AntiTheftPreferencesManager
							.getInstance(screen.context)
							.setEnableFeature("com.braverex.mobile.bms.prefs.SIM_NOTIFICATION",
									false);
				}
				BmsUtils.showToast(screen.context,
						screen.context.getString(R.string.bms_successful_new_trusted_number),
						0);
				Intent intent = new Intent(
						"bkav.bms.PHONE_NUMBER_RECEIVED_ACTION");
				intent.putExtra("bms_number", phone);
				screen.context.sendBroadcast(intent);
			}
			if ("2".equals(response)) {
				String email = bn.getString("new_email");
				screen.emailView.setText(email);
				screen.prefs.putString("BMISEmail", email);
				BmsUtils.showToast(screen.context,
						screen.context.getString(R.string.bms_sucecsful_email_recovery),
						0);
			}
		}
	}
}
