/*
 * Routes a click on the backup screen's back button to onBackPressed, so it behaves like the
 * system back key.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.backup.BackupPrivateActivity;

public final class BackupBackListener implements View.OnClickListener {
	final BackupPrivateActivity activity;

	public BackupBackListener(BackupPrivateActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		activity.onBackPressed();
	}
}
