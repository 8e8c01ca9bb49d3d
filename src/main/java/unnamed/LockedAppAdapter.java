/*
 * Adapter for the app-lock list that recycles row views through a RowViewHolder kept in each row's
 * tag. Each row is filled from the AppItem at its position: label, icon, a button background
 * chosen by the app's lock type in the database, and either a checkbox (edit mode 1) or the
 * button. When not in edit mode, drawing a row clears that app's selected flag, so a selection
 * lasts only while edit mode does.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.braverex.safebox.applock.AppLockerActivity;

import java.util.ArrayList;

public final class LockedAppAdapter extends ArrayAdapter<AppItem> {
    final AppLockerActivity activity;
    /**
     * The list passed in is kept here and also given to the superclass. getCount reads its size
     * directly.
     */
    ArrayList<AppItem> apps;

    public LockedAppAdapter(AppLockerActivity activity, Context context, int layoutResourceId, ArrayList data) {
        super(context, layoutResourceId, data);
        this.activity = activity;
        this.apps = data;
    }

    @Override
    public final int getCount() {
        // Overrides the base count so it is always the current size of apps.
        return this.apps.size();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        RowViewHolder viewHolder;
        // With no recycled row, one is inflated, its views are found once, and a toggle listener
        // bound to this holder is attached.
        if (convertView == null) {
            row = View.inflate(AppLockerActivity.getContext(activity), LayoutIds.row_lock_app, null);
            viewHolder = new RowViewHolder();
            viewHolder.iconView = (ImageView) row.findViewById(R.id.iv_row_lock_app_icon);
            viewHolder.titleView = (TextView) row.findViewById(R.id.tv_row_lock_app_name);
            viewHolder.checkBox = (CheckBox) row.findViewById(R.id.cb_row_lock_app_check_box);
            viewHolder.summaryView = (TextView) row.findViewById(R.id.tv_row_lock_app_fake_crash);
            // Reassigned below for recycled rows too, so the holder's listener always sees the
            // row's current position.
            viewHolder.position = position;
            viewHolder.summaryView.setOnClickListener(new AppLockToggleListener(this, viewHolder));
            row.setTag(viewHolder);
        } else {
            viewHolder = (RowViewHolder) convertView.getTag();
        }

        AppItem item = this.apps.get(position);
        AppInfo3 appInfo = (AppInfo3) item.info;
        viewHolder.titleView.setText(appInfo.label);
        viewHolder.iconView.setImageDrawable(appInfo.icon);
        viewHolder.position = position;
        AppLockerActivity.getDb(this.activity);
        AppLockerActivity.getContext(this.activity);
        int lockType = LockAppDatabaseHelper.getLockType(appInfo.packageName);
        // Lock type 1 gets the normal background. Every other value gets the cancel background.
        if (lockType == 1) {
            viewHolder.summaryView.setBackgroundResource(DrawableIds.bg_button_normal_2018);
        } else {
            viewHolder.summaryView.setBackgroundResource(DrawableIds.bg_button_cancel_normal_2018);
        }

        if (AppLockerActivity.getEditMode(this.activity) == 1) {
            viewHolder.checkBox.setChecked(appInfo.selected);
            viewHolder.checkBox.setVisibility(View.VISIBLE);
            viewHolder.summaryView.setVisibility(View.INVISIBLE);
        } else {
            // Clearing the flag here means re-entering edit mode starts with redrawn rows
            // unselected.
            appInfo.selected = false;
            viewHolder.checkBox.setChecked(false);
            viewHolder.checkBox.setVisibility(View.INVISIBLE);
            viewHolder.summaryView.setVisibility(View.VISIBLE);
        }

        return row;
    }
}
