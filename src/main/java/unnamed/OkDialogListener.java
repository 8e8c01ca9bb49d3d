package unnamed;

import android.content.DialogInterface;

final class OkDialogListener implements android.content.DialogInterface.OnClickListener {
	final AccountSaveListener owner;

	OkDialogListener(AccountSaveListener accountsavelistener) {
		owner = accountsavelistener;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
	}
}
