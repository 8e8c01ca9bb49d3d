/*
 * Returns BackupFragment to its menu view on click by handing the work to resetToMenu.
 */
package unnamed;

import android.view.View;

final class StartClickListener implements View.OnClickListener {
	final BackupFragment fragment;

	StartClickListener(BackupFragment backupFragment) {
		fragment = backupFragment;
	}

	StartClickListener(BackupFragment backupFragment, byte unused) {
		this(backupFragment);
	}

	@Override
	public final void onClick(View view) {

		fragment.resetToMenu();
	}
}
