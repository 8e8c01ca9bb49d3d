/*
 * Switches the private folder screen between editMode 0 and 1, shows the matching button bar and
 * clears any selection.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.file.FolderPrivateActivity;

public final class FolderPrivateEditToggleListener implements View.OnClickListener {
	final FolderPrivateActivity activity;

	public FolderPrivateEditToggleListener(final FolderPrivateActivity aAct) {
		this.activity = aAct;
	}

	// Accessor constructor; the byte argument is unused.
	public FolderPrivateEditToggleListener(final FolderPrivateActivity aAct, final byte unused) {
		this(aAct);
	}

	@Override
	public final void onClick(final View view) {
		// Any value other than 0 takes the else branch and switches back to 0.
		if (activity.editMode == 0) {
			activity.editMode = 1;
			activity.addEditHelpLayout.setVisibility(View.GONE);
			activity.restoreDeleteCancelLayout.setVisibility(View.VISIBLE);
		} else {
			activity.editMode = 0;
			activity.addEditHelpLayout.setVisibility(View.VISIBLE);
			activity.restoreDeleteCancelLayout.setVisibility(View.GONE);
		}

		// The selection is cleared on both transitions, so none carries over between modes. The
		// refresh then makes the adapter show or hide each row's checkbox.
		activity.selectedFiles.clear();
		activity.adapter.notifyDataSetChanged();
	}
}
