/*
 * Reacts to the save-to-SD-card checkbox by storing its new state under SaveFileInSDCARD. When the
 * box is checked, it verifies that external storage is mounted writable. If storage is not
 * writable, it shows a general dialog plus one naming the specific state, then unchecks the box.
 * If it is writable, it makes sure the SMS and CONTACT folders exist under a directory on external
 * storage.
 */
package unnamed;

import android.os.Environment;
import android.widget.CompoundButton;

import java.io.File;

final class SdCardCheckListener implements CompoundButton.OnCheckedChangeListener {
	final BackupFragment fragment;

	SdCardCheckListener(BackupFragment backupFragment) {
		fragment = backupFragment;
	}

	SdCardCheckListener(BackupFragment backupFragment, byte unused) {
		this(backupFragment);
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean ischeck) {

		BackupPreferences prefs = BackupPreferences
				.getInstance(fragment.getActivity());
		// The new state is saved before the storage check; on failure the box is unchecked further
		// down.
		prefs.putBoolean("SaveFileInSDCARD", ischeck);
		if (ischeck) {
			boolean flglCanReadWriteAndSdCardReady = false;
			String state = Environment.getExternalStorageState();

			if (Environment.MEDIA_MOUNTED.equals(state)) {
				// We can read and write the media
				flglCanReadWriteAndSdCardReady = true;
			} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
				// We can only read the media
				flglCanReadWriteAndSdCardReady = false;
			} else {
				// Something else is wrong
				flglCanReadWriteAndSdCardReady = false;
			}
			// Example: with MEDIA_MOUNTED_READ_ONLY, two dialogs appear, the generic not-ready one
			// and the read-only one; states other than read-only, unmounted or removed get only
			// the generic dialog.
			if (!flglCanReadWriteAndSdCardReady) {
				BmsUtils.showSimpleDialog(
						fragment.getActivity(),
						fragment.getString(StringResourceIds3.sdcard_not_ready));
				if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
					BmsUtils.showSimpleDialog(fragment.getActivity(),
							fragment
									.getString(StringResourceIds3.sdcard_read_only));
				}
				if (Environment.MEDIA_UNMOUNTED.equals(state)) {
					BmsUtils.showSimpleDialog(fragment.getActivity(),
							fragment
									.getString(StringResourceIds3.sdcard_not_mounting));
				}
				if (Environment.MEDIA_REMOVED.equals(state)) {
					BmsUtils.showSimpleDialog(fragment.getActivity(),
							fragment.getString(StringResourceIds3.sdcard_removed));
				}
				// Unchecking the box stops the screen from offering a destination that cannot be
				// written.
				fragment.saveSdCheckBox.setChecked(false);
				return;
			} else {
				String BACKUP_DIR = Environment.getExternalStorageDirectory()
						.getAbsolutePath() + "/ACME/";
				File storage = new File(BACKUP_DIR);
				// The subfolders are created only when the parent directory is missing, and mkdirs
				// creates that parent along the way.
				if (!storage.exists()) {
					File sms = new File(BACKUP_DIR
							+ "SMS");
					if (!sms.exists()) {
						sms.mkdirs();
					}
					File contact = new File(BACKUP_DIR
							+ "CONTACT");
					if (!contact.exists()) {
						contact.mkdirs();
					}
				}
			}
		}
	}
}
