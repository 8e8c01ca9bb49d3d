/*
 * ActionCallback that asks the system to change the default SMS app to the package name saved
 * under old_default_sms_package in the activity's preferences.
 */
package unnamed;

import android.content.Intent;

import com.braverex.backup.BackupRestoreCompleteNotifyActivity;

public final class DefaultSmsChangeCallback implements ActionCallback {
	final BackupRestoreCompleteNotifyActivity activity;

	public DefaultSmsChangeCallback(BackupRestoreCompleteNotifyActivity backupRestoreCompleteNotifyActivity) {
		this.activity = backupRestoreCompleteNotifyActivity;

	}

	@Override
	public final void onAction() {
		Intent it = new Intent(
				"android.provider.Telephony.ACTION_CHANGE_DEFAULT");
		it.putExtra(
				"package",
				activity.prefs.getString(
						"old_default_sms_package", ""));
		// The request uses code 100, and if the key was never saved the package extra is an empty
		// string.
		activity.startActivityForResult(it, 100);
		return;
	}

}
