package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.view.View;
import android.view.WindowManager;

import com.braverex.receiver.SmsReceiver;
import com.braverex.setup.Account;

public final class PasswordConfirmListener implements android.view.View.OnClickListener {
	final Account account;
	public PasswordConfirmListener(Account account1) { account = account1; } 

	@Override
	public final void onClick(View view) {
		Account.setPhoneNumber(Account.getPrefs().getString(
				"HavePhoneNumber", ""));
		Account.setEmailAddress(Account.getPhoneEdit(account)
				.getText().toString());
		if (Account.getEmailAddress().length() == 0) {
			Account.showErrorDialog(account,
					account.getString(R.string.bms_error_no_password));
		} else if (Account.getEmailAddress().length() < 6) {
			Account.showErrorDialog(account,
					account.getString(R.string.bms_error_password_lenght));
		} else if (Account.isCommonPassword(Account.getEmailAddress())) {
			Account.showErrorDialog(account,
					account.getString(R.string.bms_error_password_common));
		} else {
			Account.setVerifyCode(Account.getConfirmPhoneEdit(
					account).getText().toString());
			if (Account.getVerifyCode().length() == 0) {
				Account.showErrorDialog(account,
						account.getString(R.string.bms_error_no_verify_code));
			} else if (!Account.getEmailAddress().equals(
					Account.getVerifyCode())) {
				Account.showErrorDialog(account,
						account.getString(R.string.bms_error_password_mismatch));
			} else {
				SmsReceiver.pendingBody = Account.getEmailAddress();
				Account.getMainLayout(account)
						.setVisibility(View.GONE);
				Account.getTitleView(account).setText(
						account.getString(R.string.bms_verify_code_title));
				Account.getVerifyLayout(account).setVisibility(
						View.VISIBLE);
				Account.phoneVerified = true;
				if (Account.getPasswordEdit(account)
						.requestFocus()) {
					account.getWindow()
							.setSoftInputMode(
									WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
				}
			}
		}
	}
}
