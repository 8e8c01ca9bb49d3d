/*
 * Switches the file screen between browsing (editMode 0) and selecting (editMode 1), swapping the
 * add/edit/help bar for the restore/delete/cancel bar and back.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.file.FilePrivateActivity;

public final class ToggleSelectModeClickListener2 implements View.OnClickListener {
	final FilePrivateActivity activity;

	public ToggleSelectModeClickListener2(FilePrivateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.editMode == 0) {
			activity.editMode = 1;
			activity.addEditHelpLayout.setVisibility(View.GONE);
			activity.restoreDeleteCancelLayout.setVisibility(View.VISIBLE);
		} else {
			// Any mode other than 0 returns to browsing.
			activity.editMode = 0;
			activity.addEditHelpLayout.setVisibility(View.VISIBLE);
			activity.restoreDeleteCancelLayout.setVisibility(View.GONE);
		}
		// Entering or leaving selection always starts from an empty selection list.
		activity.selectedFiles.clear();
		activity.adapter.notifyDataSetChanged();
	}
}
