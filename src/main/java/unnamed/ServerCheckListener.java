/*
 * Saves the save-to-server checkbox state under SaveFileInServer each time it changes;
 * WeeklyBackupCheckListener reads this key to decide whether any backup destination is chosen.
 */
package unnamed;

import android.widget.CompoundButton;

final class ServerCheckListener implements CompoundButton.OnCheckedChangeListener {
	final BackupFragment fragment;

	ServerCheckListener(BackupFragment backupFragment) {
		fragment = backupFragment;
	}

	ServerCheckListener(BackupFragment backupFragment, byte unused) {
		this(backupFragment);
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean ischecked) { 
		BackupPreferences prefs = BackupPreferences
				.getInstance(fragment.getActivity());
		prefs.putBoolean("SaveFileInServer", ischecked);
	}
}
