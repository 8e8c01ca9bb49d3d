/*
 * Switches the image screen between normal mode (0) and edit mode (1). Edit mode hides the
 * add/edit help bar and shows the restore/delete bar, and normal mode does the reverse. Any mode
 * other than 0 is treated as edit mode and switched back to 0.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.image.ImagePrivateActivity;

public final class GridModeToggleListener implements View.OnClickListener{

    public GridModeToggleListener(ImagePrivateActivity activity) {
        this.activity = activity;
    }

    final ImagePrivateActivity activity;
    @Override
    public final void onClick(View v) {
        if (ImagePrivateActivity.getEditMode(activity) == 0) {
            ImagePrivateActivity.setEditMode(activity, 1);
            ImagePrivateActivity.getAddEditHelpLayout(activity).setVisibility(View.GONE);
            ImagePrivateActivity.getRestoreDeleteLayout(activity).setVisibility(View.VISIBLE);
        } else {
            ImagePrivateActivity.setEditMode(activity, 0);
            ImagePrivateActivity.getAddEditHelpLayout(activity).setVisibility(View.VISIBLE);
            ImagePrivateActivity.getRestoreDeleteLayout(activity).setVisibility(View.GONE);
        }
        // The item adapter is refreshed so the image rows redraw for the new mode.
        activity.itemAdapter.notifyDataSetChanged();
    }
    
}
