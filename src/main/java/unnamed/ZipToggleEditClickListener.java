/*
 * Toggles the zip-open screen between editMode 0 and 1, showing the edit bar in place of the
 * button bar while editing and redrawing the list.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.file.FolderZipOpen;

public final class ZipToggleEditClickListener implements View.OnClickListener {
    final FolderZipOpen activity;

    public ZipToggleEditClickListener(FolderZipOpen activity) {
        this.activity = activity;
    }

    public ZipToggleEditClickListener(FolderZipOpen activity, byte b) {
        this(activity);
    }

    @Override
    public final void onClick(View view) {
        // Any nonzero mode is treated as editing and resets to 0.
        if (this.activity.editMode == 0) {
            this.activity.editMode = 1;
            this.activity.buttonBarLayout.setVisibility(View.GONE);
            this.activity.editBarLayout.setVisibility(View.VISIBLE);
        } else {
            this.activity.editMode = 0;
            this.activity.buttonBarLayout.setVisibility(View.VISIBLE);
            this.activity.editBarLayout.setVisibility(View.GONE);
        }
        this.activity.adapter.notifyDataSetChanged();
    }
}
