/*
 * Switches BackupFragment into restore mode on click. It hides the menu and backup controls, shows
 * the restore layout and back button, preselects the SD card radio and sets the restore title.
 * Unlike backup mode, it reads no preferences.
 */
package unnamed;

import android.view.View;

final class RestoreModeClickListener implements View.OnClickListener {

	final BackupFragment fragment;

	RestoreModeClickListener(BackupFragment backupFragment) {
		fragment = backupFragment;
	}

	RestoreModeClickListener(BackupFragment backupFragment, byte unused) {
		this(backupFragment);
	}

	@Override
	public final void onClick(View view) {

		fragment.menuLayout.setVisibility(View.GONE);
		fragment.backupButtonLayout.setVisibility(View.GONE);
		fragment.restoreLayout.setVisibility(View.VISIBLE);
		fragment.backButton.setVisibility(View.VISIBLE);
		fragment.restoreSdRadio.setChecked(true);
		fragment.openTitle.setText(fragment.getString(StringResourceIds3.restore_data));
		fragment.title.setText("");
	}
}
