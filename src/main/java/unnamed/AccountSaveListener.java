package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.AlertDialog;
import android.view.View;

import com.braverex.setup.Account;

public final class AccountSaveListener implements android.view.View.OnClickListener {
	final Account account;
	public AccountSaveListener(Account account1) { account = account1; } 

	@Override
	public final void onClick(View view) {
		Account.setPhoneNumber(Account.getPrefs().getString(
				"HavePhoneNumber", ""));
		Account.setAccountKey(Account.getPhoneContactEdit(
				account).getText().toString());
		Account.setUserName(Account.getPasswordEdit(account)
				.getText().toString());
		if (Account.getUserName().length() == 0) {
			Account.showErrorDialog(account,
					account.getString(R.string.bkbms_anti_theft_error_no_title));
		} else {
			Account.getPrefs().putString("Account's name",
					Account.getUserName());
			Account.setAccountEmail(Account.getEmailEdit(account)
					.getText().toString());
			try {
				// The trusted number may not be the account's own number
				if (Account.getAccountKey().length() != 0
						&& Account
								.getPrefs()
								.getString("HavePhoneNumber", "")
								.contains(
										BmsUtils.normalizePhoneNumber(account
												.getApplicationContext(),
												Account.getAccountKey()))) {
					AlertDialog.Builder builder = new AlertDialog.Builder(account);
					builder.setTitle(account
							.getString(R.string.marker_confirm));
					builder
							.setMessage(account
									.getString(R.string.bms_error_trusted_number_cannot_be_bms_number));
					builder.setPositiveButton("OK", new OkDialogListener(this));
					builder.show();
					return;
				}
			} catch (Exception e) {
				return;
			}
			Account.startVerification(account);
		}
	}
}
