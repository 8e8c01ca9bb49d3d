/*
 * Closes the completion-notification activity by finishing it when the attached view is clicked.
 */
package unnamed;

import android.view.View;

import com.braverex.backup.BackupRestoreCompleteNotifyActivity;

public final class CloseClickListener9 implements View.OnClickListener {
	final BackupRestoreCompleteNotifyActivity activity;

	public CloseClickListener9(BackupRestoreCompleteNotifyActivity backupRestoreCompleteNotifyActivity) {
		this.activity = backupRestoreCompleteNotifyActivity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
