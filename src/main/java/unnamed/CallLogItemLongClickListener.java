/*
 * Opens a context-menu dialog for a long-pressed call-log row. It stores the row index in the
 * activity's checkedCount and titles the dialog with the record's path. If the path is null or
 * equals the number, the number is used as the title. The menu is filled from one of two string
 * arrays, depending on whether ContactDatabase finds a contact for the number. The dialog is kept
 * in confirmDialog so CallLogMenuClickListener, which gets the menu adapter, can read the index
 * and dismiss it.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.braverex.safebox.call.CallLogPrivateActivity;

public final class CallLogItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final CallLogPrivateActivity activity;

    public CallLogItemLongClickListener(CallLogPrivateActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // CallLogMenuClickListener later finds the record by this index; if the list changes
        // before a choice is made, the choice applies to whatever record is then at this position.
        activity.checkedCount = position;
        ArrayAdapter arrayAdapterItems = new ArrayAdapter(CallLogPrivateActivity.getContext(activity), LayoutIds.dialog_listview_item);
        View layout = View.inflate(activity, LayoutIds.dialog_listview_title, null);

        TextView tv = (TextView) layout.findViewById(R.id.title);
        ListView lv = (ListView) layout.findViewById(R.id.dialog_listview_content);

        CallLogRecord item = (CallLogRecord) CallLogPrivateActivity.getCallLogItems(activity).get(position);
        String name = item.path;
        String number = item.name;
        // For example, a null path with number 555 titles the dialog 555; a path different from
        // the number is shown as is.
        tv.setText((name == null || name.equals(number)) ? number : name);
        CallLogPrivateActivity.getDataManager(activity);
        ContactRecord contact = ContactDatabase.findContact(CallLogPrivateActivity.getContext(activity), number);
        String[] menuItems = null;
        // Menu entries differ depending on whether the number is already a contact
        if (contact == null) {
            menuItems = activity.getResources().getStringArray(ArrayIds.call_log_context_menu_not_in_contact);
            for (int i = 0; i < menuItems.length; i++) {
                arrayAdapterItems.add(menuItems[i]);
            }
        } else {
            menuItems = activity.getResources().getStringArray(ArrayIds.call_log_context_menu);
            for (int i = 0; i < menuItems.length; i++) {
                arrayAdapterItems.add(menuItems[i]);
            }
        }

        lv.setAdapter(arrayAdapterItems);
        // Each long press replaces the activity's confirmDialog reference with a new dialog.
        activity.confirmDialog = new Dialog(CallLogPrivateActivity.getContext(activity));
        activity.confirmDialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        activity.confirmDialog.setContentView(layout);
        activity.confirmDialog.show();
        lv.setOnItemClickListener(new CallLogMenuClickListener(this, arrayAdapterItems));

        // Returning true consumes the long press so the ordinary item click does not also fire.
        return true;
    }
}
