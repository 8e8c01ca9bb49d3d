/*
 * Handles messages posted during a restore, choosing an action from the integer message_code in
 * each message's data bundle. Code 1 checks whether any selected restore type has its downloaded
 * file. If one does, a BackupRestorer starts on a new thread; otherwise the fragment is reset and
 * a dialog is shown. Code 2 shows the download progress views, and code -1 resets the fragment and
 * reports a connection error.
 */
package unnamed;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.io.File;

final class RestoreMessageHandler extends Handler {
	final BackupFragment fragment;

    RestoreMessageHandler(BackupFragment backupFragment) {
		fragment = backupFragment;
	}

    RestoreMessageHandler(BackupFragment backupFragment, byte unused) {
		this(backupFragment);
	}

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		// A missing message_code reads as 0 and falls into the default case, which does nothing.
		switch (message.getData().getInt("message_code")) {
		default:
			break;
		case 1:
			String root = Environment.getExternalStorageDirectory().toString();
			String BACKUP_DIR = root + "/BKAV/BACKUP/SERVER/";
			File file4 = new File(BACKUP_DIR + "Clg.bkm");
			File file5 = new File(BACKUP_DIR + "Cts.bkm");
			File file6 = new File(BACKUP_DIR + "Mse.bkm");
			// Restore is skipped only when no type has both its file present and its checkbox
			// checked; for example, contacts checked with the contacts file present is enough to
			// proceed.
			if (!(file4.exists() && fragment.restoreCallLogCheckBox.isChecked())
					&& !(file5.exists() && fragment.restoreContactsCheckBox.isChecked())
					&& !(file6.exists() && fragment.restoreSmsCheckBox.isChecked())) {
				BackupFragment.resetRestoreState(fragment);
				BmsUtils.showSimpleDialog(fragment.getActivity(),
						fragment.getString(StringResourceIds3.non_file_to_restore));
			} else {
				SmsBackup.uploading = true;
				// The restore runs off the main thread and is given the fragment's progress views
				// and restore button through RestoreProgressHandler.
				Thread restore = new Thread(BackupRestorer.create(fragment.getActivity(), fragment.getBackupFlags(),
						new RestoreProgressHandler(fragment.getActivity(), fragment.restoreProgress,
								fragment.restoreCurrentType,
								fragment.restoreNumber, fragment.restoreNotifyLayout,
								fragment.restoreButton),
						1, true));
				restore.start();
			}
			break;
		case 2:
			fragment.restoreNotifyLayout.setVisibility(View.VISIBLE);
			fragment.restoreProgress.setVisibility(View.VISIBLE);
			fragment.restoreCurrentType.setText(fragment
					.getString(StringResourceIds3.downloadding_data_from_Bkav_server));
			break;
		case -1:
			BackupFragment.resetRestoreState(fragment);
			BmsUtils.showSimpleDialog(fragment.getActivity(),
					fragment.getString(StringResourceIds3.connection_error));
			break;
		}
	}
}
