/*
 * Feeds the app-selection list, where each row shows the label, icon and selected flag of the
 * AppInfo3 wrapped in an AppItem from the items list. Rows are recycled by keeping an AppRowHolder
 * in the view's tag, so the three child lookups run only when a row is first inflated. Selection
 * state lives in the AppInfo3 objects, not in the views, so code that changes the list or the
 * flags must call notifyDataSetChanged for rows to match.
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

import com.braverex.safebox.applock.SelectAppActivity;

import java.util.ArrayList;

public final class AppListAdapter extends ArrayAdapter<AppItem> {
    ArrayList<AppItem> items;
    final SelectAppActivity activity;

    public AppListAdapter(SelectAppActivity activity, Context context, ArrayList<AppItem> items) {
        super(context, R.layout.row_lock_app, items);
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final int getCount() {
        // Counts from the list passed to the constructor, so items appended to that list elsewhere
        // appear after the next notifyDataSetChanged.
        return items.size();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        AppRowHolder holder;
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.row_lock_app, null);
            holder = new AppRowHolder((byte) 0);
            holder.icon = (ImageView) convertView.findViewById(ViewIds5.iv_row_lock_app_icon);
            holder.label = (TextView) convertView.findViewById(ViewIds5.tv_row_lock_app_name);
            holder.checkBox = (CheckBox) convertView.findViewById(ViewIds5.cb_row_lock_app_check_box);
            convertView.setTag(holder);
        } else {
            holder = (AppRowHolder) convertView.getTag();
        }

        AppItem section = items.get(position);
        // Every AppItem here is expected to wrap an AppInfo3; any other info type throws
        // ClassCastException.
        AppInfo3 info = (AppInfo3) section.info;
        holder.label.setText(info.label);
        holder.icon.setImageDrawable(info.icon);
        // The check box is set from the model on every bind, so a recycled row never keeps the
        // previous item's tick.
        holder.checkBox.setChecked(info.selected);
        return convertView;
    }
}
