/*
 * Button handler of the empty-call-log dialog: finishes the task's owning screen, then dismisses
 * the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

final class FinishAndDismissListener implements View.OnClickListener
{
	final CallLogLoadTask2 task;
	final Dialog dialog;

	FinishAndDismissListener(CallLogLoadTask2 task, Dialog dialog)
	{
		this.task = task;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v)
	{
		task.owner.finish();
		dialog.dismiss();
	}
}
