package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import com.braverex.setup.Account;

public final class RegisterClickListener implements android.view.View.OnClickListener {
	final Account account;
	public RegisterClickListener(Account account1) { account = account1; } 

	@Override
	public final void onClick(View view) {
		String key = Account.getPinEdit(account).getText().toString()
				+ Account.getSecondPinEdit(account).getText().toString();
		key += Account.getThirdPinEdit(account).getText().toString();
		if (key.length() < 12) {
			Account.showErrorDialog(account,
					account.getString(R.string.bkbms_anti_theft_error_key));
		} else if (!BmsUtils.isNetworkConnected((Context) account)) {
			BmsUtils.showNoNetworkDialog(account);
		} else {
			String username = Account.getPrefs().getString("HavePhoneNumber",
					"");
			if (username.length() == 0) {
				Account.showErrorDialog(account,
						account.getString(R.string.bkbms_anti_theft_error_no_trust_phone));
			} else {
				Account.setProgressDialog(account, new ProgressDialog(account));
				Account.getProgressDialog(account).setMessage(
						account.getString(R.string.bms_sending));
				Account.getProgressDialog(account).show();
				(new RegisterRequestThread(this, key)).start();
			}
		}
	}
}
