/*
 * Reacts to the contacts check box on the backup screen by enabling the backup button and saving
 * the new state under key_backup_contact. BackupRunnable reads that key to decide whether
 * restoreContacts runs.
 */
package unnamed;

import android.widget.CompoundButton;

import com.braverex.safebox.backup.BackupPrivateActivity;

public final class BackupContactCheckListener implements CompoundButton.OnCheckedChangeListener {
	final BackupPrivateActivity activity;

	public BackupContactCheckListener(BackupPrivateActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (activity.smsCheckBox.isChecked() || activity.callLogCheckBox.isChecked()
				|| activity.contactsCheckBox.isChecked())
			activity.backupButton.setEnabled(true);
		else
			activity.backupButton.setEnabled(true);
		if (isChecked) {
			BackupPrivateActivity.getPrefs(activity).putBoolean2(
					"key_backup_contact", true);
		} else {
			BackupPrivateActivity.getPrefs(activity).putBoolean2(
					"key_backup_contact", false);
		}
	}
}
