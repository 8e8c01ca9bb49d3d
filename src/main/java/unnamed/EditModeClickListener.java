/*
 * Click listener that toggles the private SMS screen between edit mode 0 and 1. Each toggle swaps
 * which of the add/edit bar and the restore bar is visible, then redraws the list.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.message.SmsPrivateActivity;

public final class EditModeClickListener implements View.OnClickListener {
    final SmsPrivateActivity activity;

    public EditModeClickListener(SmsPrivateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only mode 0 enters edit mode. Any other value is treated as edit mode and switches back
        // to 0.
        if (SmsPrivateActivity.getEditMode(this.activity) == 0) {
            SmsPrivateActivity.setEditMode(this.activity, 1);
            SmsPrivateActivity.getAddEditBar(this.activity).setVisibility(View.GONE);
            SmsPrivateActivity.getRestoreBar(this.activity).setVisibility(View.VISIBLE);
        } else {
            SmsPrivateActivity.setEditMode(this.activity, 0);
            SmsPrivateActivity.getAddEditBar(this.activity).setVisibility(View.VISIBLE);
            SmsPrivateActivity.getRestoreBar(this.activity).setVisibility(View.GONE);
        }
        // The adapter is notified after each toggle so that rows redraw for the new mode.
        SmsPrivateActivity.getAdapter(this.activity).notifyDataSetChanged();
    }
}
