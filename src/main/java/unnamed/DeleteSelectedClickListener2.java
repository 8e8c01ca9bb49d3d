/*
 * Each click starts a RestoreTask2 for the activity's currently selected files, using the
 * activity's context.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.file.FilePrivateActivity;

public final class DeleteSelectedClickListener2 implements View.OnClickListener {
	final FilePrivateActivity activity;

	public DeleteSelectedClickListener2(FilePrivateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		RestoreTask2 task =
			new RestoreTask2(activity, activity.context, activity.selectedFiles);
		task.execute();
	}
}
