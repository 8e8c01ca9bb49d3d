/*
 * Performs the server backup off the UI thread. It uploads a config file, then, for each content
 * type enabled in the preferences, calls the matching SafeBoxBackup routine and reads that type's
 * count from its database. The static selectedMode starts at -1 and is overwritten by each routine
 * that runs, so the message sent to BackupHandler carries the last routine's code. With nothing
 * enabled it stays -1, which the handler shows as a failure. The three counts travel in the
 * message bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;

import com.braverex.safebox.backup.BackupPrivateActivity;

final class BackupRunnable implements Runnable {
	final BackupClickListener owner;

	BackupRunnable(BackupClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		SafeBoxBackup.uploadConfigFile(owner.activity);

		BackupPrivateActivity.selectedMode = -1;

		AppPrefs preferences = AppPrefs.getInstance(owner.activity);
		int numberSms = 0;
		int numberCall = 0;
		int numberContact = 0;

		int SMS;
		int CallLog;
		int Contacts;

		// Reads preferences rather than the check boxes; the three check listeners write these
		// keys whenever a box changes.
		SMS = preferences.getBoolean("key_backup_sms", false) ? 1 : 0;
		CallLog = preferences.getBoolean("key_backup_call_log", false) ? 1 : 0;
		Contacts = preferences.getBoolean("key_backup_contact", false) ? 1 : 0;

		// Order matters: when several types run, the call-log or contacts result replaces the SMS
		// result in selectedMode.
		if (SMS == 1) {
			BackupPrivateActivity.selectedMode = SafeBoxBackup
					.restoreSms(owner.activity, owner.activity.keepPreviousCheckBox.isChecked());
			ContactSettings.getInstance(owner.activity.context);
			numberSms = ContactSettings.getMessageCount();
		}
		if (CallLog == 1) {
			BackupPrivateActivity.selectedMode = SafeBoxBackup
					.restoreCallLog(owner.activity,
							owner.activity.keepPreviousCheckBox.isChecked());
			SafeCallLogDatabase.getInstance(owner.activity.context);
			numberCall = SafeCallLogDatabase.getCount();
		}
		if (Contacts == 1) {
			BackupPrivateActivity.selectedMode = SafeBoxBackup
					.restoreContacts(owner.activity,
							owner.activity.keepPreviousCheckBox.isChecked());
			ContactDatabase.getInstance(owner.activity.context);
			numberContact = ContactDatabase.getCount();
		}
		Message msg = owner.activity.handler.obtainMessage();
		msg.what = BackupPrivateActivity.selectedMode;
		Bundle data = new Bundle();
		data.putInt("count_sms", numberSms);
		data.putInt("count_call", numberCall);
		data.putInt("count_contact", numberContact);
		msg.setData(data);
		// The handler shows the summary only for what=1 and the failure dialog only for -1.
		owner.activity.handler.sendMessage(msg);
	}
}
