/*
 * Closes the private folder screen by finishing the activity when the view is clicked.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.file.FolderPrivateActivity;

public final class FolderPrivateCloseListener implements View.OnClickListener {
	final FolderPrivateActivity activity;

	public FolderPrivateCloseListener(final FolderPrivateActivity aAct) {
		this.activity = aAct;
	}

	@Override
	public final void onClick(final View view) {
		activity.finish();
	}
}
