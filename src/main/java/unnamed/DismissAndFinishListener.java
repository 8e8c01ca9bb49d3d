package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * Click handler for the "No videos found" dialog's OK button.
 *
 * <p>When the user taps OK, this listener finishes the hosting activity and
 * dismisses the dialog.
 */
final class DismissAndFinishListener implements View.OnClickListener {

	final ScanVideosTask scanTask;
	final Dialog dialog;

	DismissAndFinishListener(ScanVideosTask scanTask, Dialog dialog) {
		this.scanTask = scanTask;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(final View v) {
		// The activity is reached through the task's own reference and is finished before the
		// dialog it hosts is dismissed.
		this.scanTask.activity.finish();
		this.dialog.dismiss();
	}
}
