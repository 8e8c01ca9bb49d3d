package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.braverex.setup.Account;

public final class PrimaryCodeWatcher implements TextWatcher {
	final Account account;

	public PrimaryCodeWatcher(Account account1) {
		account = account1;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		if (editable.length() == 4) {
			Account.getSecondPinEdit(account).requestFocus();
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence charsequence, int i, int j,
			int k) {
	}

	@Override
	public final void onTextChanged(CharSequence charsequence, int i, int j,
			int k) {
	}
}
