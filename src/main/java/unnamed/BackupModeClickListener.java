/*
 * Switches the BackupFragment screen into backup mode when the view is clicked. It hides the menu
 * and restore layouts, shows the backup controls and back button, and sets the title. It then
 * copies seven boolean flags from the shared BackupPreferences instance onto the matching
 * checkboxes before enabling the backup button. The checkboxes therefore show the values that
 * listeners such as SdCardCheckListener and ServerCheckListener stored.
 */
package unnamed;

import android.view.View;

final class BackupModeClickListener implements View.OnClickListener {
	final BackupFragment fragment;

	BackupModeClickListener(BackupFragment backupFragment) {
		fragment = backupFragment;
	}

	/**
	 * The byte parameter is ignored; this overload only delegates to the single-argument
	 * constructor.
	 */
	BackupModeClickListener(BackupFragment backupFragment, byte unused) {
		this(backupFragment);
	}

	@Override
	public final void onClick(View view) {
		fragment.menuLayout.setVisibility(View.GONE);
		fragment.restoreLayout.setVisibility(View.GONE);
		fragment.backupButtonLayout.setVisibility(View.VISIBLE);
		fragment.backButton.setVisibility(View.VISIBLE);
		fragment.openTitle.setText(fragment.getString(StringResourceIds3.backup_data));
		// The plain title is blanked while openTitle carries the name of the mode.
		fragment.title.setText("");
		BackupPreferences prefs = BackupPreferences
				.getInstance(fragment.getActivity());
		// A key missing from the preferences reads as false here, so the box starts unchecked.
		boolean checkSdcart = prefs.getBoolean("SaveFileInSDCARD", false);
		if (checkSdcart) {
			fragment.saveSdCheckBox.setChecked(true);
		} else {
			fragment.saveSdCheckBox.setChecked(false);
		}
		boolean checkServer = prefs.getBoolean("SaveFileInServer", false);

		if (checkServer) {
			fragment.saveServerCheckBox.setChecked(true);
		} else {
			fragment.saveServerCheckBox.setChecked(false);
		}
		// check scheduler
		boolean scheduer = prefs
				.getBoolean("weekly_SMS_backup", false);
		// The weekly_SMS_backup flag is the one shown on monthlyCheckBox.
		if (scheduer) {
			fragment.monthlyCheckBox.setChecked(true);
		} else {
			fragment.monthlyCheckBox.setChecked(false);
		}

		boolean contact = prefs.getBoolean("backup_contact", false);
		if (contact) {
			fragment.contactsCheckBox.setChecked(true);
		} else {
			fragment.contactsCheckBox.setChecked(false);
		}

		boolean sms = prefs.getBoolean("backup_sms", false);
		if (sms) {
			fragment.smsCheckBox.setChecked(true);
		} else {
			fragment.smsCheckBox.setChecked(false);
		}

		boolean callLog = prefs.getBoolean("backup_callog", false);
		if (callLog) {
			fragment.callLogCheckBox.setChecked(true);
		} else {
			fragment.callLogCheckBox.setChecked(false);
		}
		boolean mergeData = prefs
				.getBoolean("backup_mergedata", true);// default is true
		if (mergeData) {
			fragment.mergeDataCheckBox.setChecked(true);
		} else {
			fragment.mergeDataCheckBox.setChecked(false);
		}
		// The backup button is enabled again each time backup mode is entered, whatever the
		// previous run left it as.
		fragment.backupButton.setEnabled(true);

	}
}
