/*
 * A long press stores the row's position in the activity, builds a titled list dialog from the
 * lock_context_menu string array and shows it as the activity's usageDialog. Taps on the menu then
 * go to ContextMenuItemClickListener, which reads the stored position back to find the app.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.braverex.safebox.applock.AppLockerActivity;

public final class AppRowLongClickListener implements AdapterView.OnItemLongClickListener {
    final AppLockerActivity activity;

    public AppRowLongClickListener(AppLockerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {
        // pendingCount holds the pressed row's index here, not a count.
        // ContextMenuItemClickListener reads it when a menu entry is tapped.
        this.activity.pendingCount = position;
        ArrayAdapter<String> adapter = new ArrayAdapter<>(AppLockerActivity.getContext(this.activity), LayoutIds.dialog_listview_item);
        View view = View.inflate(AppLockerActivity.getContext(this.activity), LayoutIds.dialog_listview_title, null);
        TextView title = view.findViewById(ViewIds.title);
        ListView listView = view.findViewById(R.id.dialog_listview_content);
        String[] values = this.activity.getResources().getStringArray(ArrayIds.lock_context_menu);

        for (int i = 0; i < values.length; ++i) {
            adapter.add(values[i]);
        }

        title.setText(this.activity.getString(R.string.app_name));
        listView.setAdapter(adapter);
        this.activity.usageDialog = new Dialog(AppLockerActivity.getContext(this.activity));
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        this.activity.usageDialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        this.activity.usageDialog.setContentView(view);
        this.activity.usageDialog.show();
        listView.setOnItemClickListener(new ContextMenuItemClickListener(this));
        // Returning true consumes the long press, so the list does not also deliver a normal item
        // click for it.
        return true;
    }
}
