/*
 * Click handler that starts a FolderRestoreTask for the given activity on each click; the extra
 * byte constructor argument is ignored.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.file.FolderPrivateActivity;

public final class FolderExportClickListener implements View.OnClickListener {
    final FolderPrivateActivity activity;

    public FolderExportClickListener(FolderPrivateActivity activity) {
		this.activity = activity;
	}

	public FolderExportClickListener(FolderPrivateActivity activity, byte b) {
		this(activity);
	}

	public void onClick(View v)
    {
		new FolderRestoreTask(activity, activity.context).execute(new Void[0]);
    }
}
