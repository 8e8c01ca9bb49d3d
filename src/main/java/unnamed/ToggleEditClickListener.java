/*
 * Switches the open-folder screen between browse mode (editMode 0) and edit mode (1), swapping
 * which bar is visible and redrawing the list so the row checkboxes show or hide.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.file.FolderPrivateOpenActivity;

public final class ToggleEditClickListener implements View.OnClickListener {
    final FolderPrivateOpenActivity activity;

    public ToggleEditClickListener(FolderPrivateOpenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Any value other than 0 counts as edit mode and switches back to 0.
        if (this.activity.editMode == 0) {
            this.activity.editMode = 1;
            this.activity.addEditHelpLayout.setVisibility(View.GONE);
            this.activity.restoreDeleteCancelLayout.setVisibility(View.VISIBLE);
        } else {
            this.activity.editMode = 0;
            this.activity.addEditHelpLayout.setVisibility(View.VISIBLE);
            this.activity.restoreDeleteCancelLayout.setVisibility(View.GONE);
        }
        this.activity.adapter.notifyDataSetChanged();
    }
}
