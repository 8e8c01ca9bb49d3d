/*
 * Handles taps on the file list according to the activity's editMode: 1 toggles the tapped file's
 * selection, 0 opens the file through DecryptFileTask, and any other value does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.braverex.safebox.file.FilePrivateActivity;

public final class FileItemClickListener implements AdapterView.OnItemClickListener {
	final FilePrivateActivity activity;

	public FileItemClickListener(FilePrivateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (activity.editMode == 1) {
			// The flag is flipped first, and its new value decides whether the file joins or
			// leaves selectedFiles.
			activity.files.get(position).selected = !activity.files.get(position).selected;

			if (activity.files.get(position).selected) {
				activity.selectedFiles.add(activity.files.get(position));
			} else {
				activity.selectedFiles.remove(activity.files.get(position));
			}
			activity.adapter.notifyDataSetChanged();

			// The restore button stays enabled only while at least one file is selected, so
			// deselecting the last one disables it.
			if (activity.selectedFiles != null && activity.selectedFiles.size() > 0) {
				activity.restoreButton.setEnabled(true);
			} else {
				activity.restoreButton.setEnabled(false);
			}

		} else if (activity.editMode == 0) {
			DecryptFileTask task = new DecryptFileTask(activity, activity.context, activity.files.get(position));
			task.execute();
		}
	}
}
