/*
 * In edit mode, a tap on a locked-app row flips that app's selected flag and its checkbox. It then
 * recounts every selected item and updates the unlock button: enabled with the count in its label
 * when the count is above zero, disabled with the plain label otherwise. Outside edit mode a tap
 * changes nothing.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.braverex.safebox.applock.AppLockerActivity;

public final class AppRowClickListener implements AdapterView.OnItemClickListener {
    final AppLockerActivity activity;

    public AppRowClickListener(AppLockerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
        // The position indexes the activity's item list directly, so that list must be in the same
        // order as the rows on screen.
        AppItem data = AppLockerActivity.getAppItems(this.activity).get(position);
        if (data != null) {
            AppInfo3 info = (AppInfo3) data.info;
            // Edit mode 1 is the value EditModeToggleListener sets when entering edit mode. Mode 0
            // leaves taps ignored.
            if (AppLockerActivity.getEditMode(this.activity) == 1) {
                CheckBox checkbox = v.findViewById(R.id.cb_row_lock_app_check_box);
                if (info.selected) {
                    info.selected = false;
                    checkbox.setChecked(false);
                } else {
                    info.selected = true;
                    checkbox.setChecked(true);
                }

                // A full recount keeps the label right whatever changed before this tap. For
                // example, three selected items give the lock_unlock text followed by " (3)".
                int count = 0;
                for (AppItem itemInfo : AppLockerActivity.getAppItems(this.activity)) {
                    if (((AppInfo3) itemInfo.info).selected) {
                        ++count;
                    }
                }

                if (count > 0) {
                    AppLockerActivity.getUnlockButton(this.activity).setEnabled(true);
                    AppLockerActivity.getUnlockButton(this.activity).setText(this.activity.getResources().getString(R.string.lock_unlock) + " (" + count + ")");
                } else {
                    AppLockerActivity.getUnlockButton(this.activity).setEnabled(false);
                    AppLockerActivity.getUnlockButton(this.activity).setText(this.activity.getResources().getString(R.string.lock_unlock));
                }
            }
        }

    }
}
