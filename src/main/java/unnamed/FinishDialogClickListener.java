/*
 * OK handler for the scan task's no-videos dialog. It finishes the import activity held by the
 * task, then dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

final class FinishDialogClickListener implements View.OnClickListener
{
    final VideoScanTask task;
	final Dialog dialog;
	
	FinishDialogClickListener(
			VideoScanTask task, Dialog dialog) {
		this.task = task;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View view) {
		task.activity.finish();
		dialog.dismiss();
	}
	
}
