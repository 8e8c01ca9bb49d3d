/*
 * Handles taps in the private folder list according to the activity's editMode. Mode 1 toggles the
 * tapped item's checked flag, keeps selectedFiles in step and enables the restore button only
 * while something is selected. Mode 0 opens the item in FolderPrivateOpenActivity and finishes
 * this screen; any other mode value does nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.braverex.safebox.file.FolderPrivateActivity;
import com.braverex.safebox.file.FolderPrivateOpenActivity;

public final class FolderItemClickListener implements AdapterView.OnItemClickListener {
    final FolderPrivateActivity activity;
    
    public FolderItemClickListener(FolderPrivateActivity activity) {
		this.activity = activity;
	}

	public FolderItemClickListener(FolderPrivateActivity activity, byte b) {
		this(activity);
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        if (activity.editMode == 1)
        {
        	// position indexes activity.files directly, so that list must be the one the adapter
        	// shows.
        	activity.files.get(position).checked = !activity.files.get(position).checked;
            if (activity.files.get(position).checked)
            	activity.selectedFiles.add(activity.files.get(position));
            else
            	activity.selectedFiles.remove(activity.files.get(position));
            activity.adapter.notifyDataSetChanged();
            if (activity.selectedFiles == null || activity.selectedFiles.size() <= 0)
            {
            	activity.restoreButton.setEnabled(false);
            } else
            {
            	activity.restoreButton.setEnabled(true);
            }
        } else if (activity.editMode == 0)
        {
            Intent intent = new Intent(activity.context, FolderPrivateOpenActivity.class);
            intent.putExtra("zip_file_extra", activity.files.get(position).path);
            // old_path joins the stored destination and name with a slash, so a destination
            // already ending in a slash yields a double slash before the name.
            intent.putExtra("old_path", activity.files.get(position).destination + "/" + activity.files.get(position).name);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
