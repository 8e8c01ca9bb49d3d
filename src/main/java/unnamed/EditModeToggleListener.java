/*
 * Toggles the app-lock list between mode 0 and edit mode 1, swapping the add/edit/help bar for the
 * restore/delete/cancel bar and back. It then notifies the adapter so every row redraws for the
 * new mode.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.applock.AppLockerActivity;

public final class EditModeToggleListener implements View.OnClickListener {
    final AppLockerActivity activity;

    public EditModeToggleListener(AppLockerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (AppLockerActivity.getEditMode(this.activity) == 0) {
            AppLockerActivity.setEditMode(this.activity, 1);
            AppLockerActivity.getAddEditHelpLayout(this.activity).setVisibility(View.GONE);
            AppLockerActivity.getRestoreDeleteCancelLayout(this.activity).setVisibility(View.VISIBLE);
        } else {
            AppLockerActivity.setEditMode(this.activity, 0);
            AppLockerActivity.getAddEditHelpLayout(this.activity).setVisibility(View.VISIBLE);
            AppLockerActivity.getRestoreDeleteCancelLayout(this.activity).setVisibility(View.GONE);
        }

        // Needed because LockedAppAdapter reads the edit mode in getView. Leaving edit mode also
        // clears the selection of each row as it is redrawn.
        AppLockerActivity.getAdapter(this.activity).notifyDataSetChanged();
    }
}
