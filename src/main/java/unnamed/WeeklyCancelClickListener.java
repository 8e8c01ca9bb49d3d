/*
 * Cancel button of the weekly schedule dialog: it turns weekly_SMS_backup off, unchecks the
 * fragment's monthlyCheckBox and dismisses the dialog, undoing the provisional enable made when
 * the box was checked.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

final class WeeklyCancelClickListener implements View.OnClickListener {

	WeeklyCancelClickListener(WeeklyBackupCheckListener weeklyBackupCheckListener,
			AlertDialog mDialog) {
		this.owner= weeklyBackupCheckListener;
		this.dialog=mDialog;
	}
	 final WeeklyBackupCheckListener owner;
	 final AlertDialog dialog;

	@Override
	public final void onClick(View v) {
		BackupPreferences weeklyPrefsCancel = BackupPreferences
				.getInstance(owner.fragment.getActivity());
		weeklyPrefsCancel.putBoolean("weekly_SMS_backup", false);
		owner.fragment.monthlyCheckBox.setChecked(false);
		dialog.dismiss();
	}
}
