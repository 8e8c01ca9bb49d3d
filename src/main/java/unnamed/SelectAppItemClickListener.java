/*
 * Toggles an app's selection when its row is tapped and keeps the lock button in step. The flag
 * lives in the AppInfo3 model, and the tapped row's check box is updated directly. After each
 * toggle it recounts selected apps across the whole list and enables the button with the count in
 * its label, or disables it when none are selected.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.braverex.safebox.applock.SelectAppActivity;

public final class SelectAppItemClickListener implements AdapterView.OnItemClickListener {
    final SelectAppActivity activity;

    public SelectAppItemClickListener(SelectAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        // Any exception, such as a position outside the list, is swallowed, and changes already
        // made stay in place.
        try {
            AppItem section = SelectAppActivity.getApps(activity).get(position);
            if (section != null) {
                AppInfo3 app = (AppInfo3) section.info;
                CheckBox cb = (CheckBox) view.findViewById(ViewIds5.cb_row_lock_app_check_box);
                if (app.selected) {
                    app.selected = false;
                    cb.setChecked(false);
                } else {
                    app.selected = true;
                    cb.setChecked(true);
                }

                int counter = 0;
                // The recount walks the whole list on every tap, so the number stays right even if
                // flags were changed elsewhere.
                for (AppItem tmpSection : SelectAppActivity.getApps(activity)) {
                    AppInfo3 app2 = (AppInfo3) tmpSection.info;
                    if (app2.selected)
                        counter++;
                }
                // Example: two ticked apps give the label "<lock_lock text> (2)"; unticking both
                // disables the button and restores the plain label.
                if (counter > 0) {
                    SelectAppActivity.getLockButton(activity).setEnabled(true);
                    SelectAppActivity.getLockButton(activity).setText(
                            activity.getResources().getString(R.string.lock_lock) + " ("
                                    + counter + ")");

                } else {
                    SelectAppActivity.getLockButton(activity).setEnabled(false);
                    SelectAppActivity.getLockButton(activity).setText(
                            activity.getResources().getString(R.string.lock_lock));
                }
            }
        } catch (Exception e) {
        }
    }
}
