/*
 * Starts a backup when the button is pressed, with the destination chosen by the checked radio
 * button. With no content type ticked it only shows a toast. The card option runs a BackupTask
 * with the three check-box states. The server option checks the network first: when connected it
 * posts -2 so BackupHandler shows the progress dialog, then runs BackupRunnable on a new thread;
 * otherwise it posts -3 for the no-network dialog.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.braverex.safebox.backup.BackupPrivateActivity;

/**
 * Backup button click listener
 */

public final class BackupClickListener implements View.OnClickListener {
	final BackupPrivateActivity activity;

	public BackupClickListener(BackupPrivateActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Runs before the selection check, so it happens even when the toast below is all the user
		// sees.
		SafeBoxBackup.moveDatabasesToTemp(activity.getApplicationContext());
		if (!activity.callLogCheckBox.isChecked() && !activity.contactsCheckBox.isChecked() &&
				!activity.smsCheckBox.isChecked()) {
			Toast.makeText(activity.getApplicationContext(), R.string.select_content_to_save, Toast.LENGTH_LONG).show();
		} else if (activity.cardRadioButton.isChecked()) {

			new BackupTask(activity, activity.smsCheckBox.isChecked(),
					activity.callLogCheckBox.isChecked(), activity.contactsCheckBox.isChecked())
					.execute(new Void[]{null, null, null});
		} else if (activity.serverRadioButton.isChecked()) {

			// When neither radio button is checked, nothing beyond the call above happens.
			if (BmsUtils.isNetworkConnected(activity)) {
				Message msg0 = activity.handler.obtainMessage();
				msg0.what = -2;
				activity.handler.sendMessage(msg0);
				new Thread(new BackupRunnable(this)).start();
			} else {
				Message msg0 = activity.handler.obtainMessage();
				msg0.what = -3;
				activity.handler.sendMessage(msg0);
			}
		}
	}
}
