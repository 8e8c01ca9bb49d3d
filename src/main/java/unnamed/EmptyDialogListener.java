package unnamed;

import android.content.DialogInterface;

import com.braverex.setup.Account;

public final class EmptyDialogListener implements android.content.DialogInterface.OnClickListener {
	final Account account;

	public EmptyDialogListener(Account account1) { account = account1; }

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
	}
}
