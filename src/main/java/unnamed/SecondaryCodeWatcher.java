package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.braverex.setup.Account;

public final class SecondaryCodeWatcher implements TextWatcher {
	final Account account;

	public SecondaryCodeWatcher(Account account1) {
		account = account1;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		if (editable.length() == 4) {
			Account.getThirdPinEdit(account).requestFocus();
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
