/*
 * Flips the activity's edit mode between 0 and 1, swaps the help layout and the action layout,
 * then redraws the list so rows switch between checkboxes and call icons.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.call.CallLogPrivateActivity;

public final class CallLogEditToggleListener implements View.OnClickListener {

    final CallLogPrivateActivity activity;

    public CallLogEditToggleListener(CallLogPrivateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (CallLogPrivateActivity.getEditMode(activity) == 0) {
            CallLogPrivateActivity.setEditMode(activity, 1);
            CallLogPrivateActivity.getHelpLayout(activity).setVisibility(View.GONE);
            CallLogPrivateActivity.getActionLayout(activity).setVisibility(View.VISIBLE);
        } else {
            CallLogPrivateActivity.setEditMode(activity, 0);
            CallLogPrivateActivity.getHelpLayout(activity).setVisibility(View.VISIBLE);
            CallLogPrivateActivity.getActionLayout(activity).setVisibility(View.GONE);
        }
        // Redrawing in mode 0 also makes the adapter clear isHidden on every record whose row is
        // bound.
        CallLogPrivateActivity.getAdapter(activity).notifyDataSetChanged();
    }

}
