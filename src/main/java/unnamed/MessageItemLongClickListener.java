/*
 * On a long press, builds and shows a menu dialog for the pressed row. It stores the dialog in the
 * activity's btalkDialog and the row index in lastIndex; ContextMenuItemClickListener2 reads both
 * when an item is chosen. The menu text comes from one of two string arrays, picked by whether
 * ContactDatabase.findContact returns null for the row's number. Returning true consumes the long
 * press, so no normal item click follows.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.braverex.safebox.message.SmsPrivateActivity;

public final class MessageItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final SmsPrivateActivity activity;

    public MessageItemLongClickListener(SmsPrivateActivity smsPrivateActivity) {
        this.activity = smsPrivateActivity;
    }

    public final boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long id) {
        int index = 0;
        ArrayAdapter arrayAdapter = new ArrayAdapter(SmsPrivateActivity.getContext(this.activity), R.layout.dialog_listview_item);
        View inflate = View.inflate(SmsPrivateActivity.getContext(this.activity), R.layout.dialog_listview_title, null);
        TextView textView = (TextView) inflate.findViewById(ViewIds5.title);
        ListView listView = (ListView) inflate.findViewById(ViewIds5.dialog_listview_content);
        SmsEntry smsEntry = SmsPrivateActivity.getItems(this.activity).get(i);
        String name = smsEntry.name;
        String number = smsEntry.number;
        // A new dialog replaces any earlier one in btalkDialog, so the dismiss and cancel
        // listeners act on the latest menu.
        this.activity.btalkDialog = new Dialog(SmsPrivateActivity.getContext(this.activity));
        this.activity.btalkDialog.getWindow().getDecorView().setBackgroundResource(17170445);
        this.activity.btalkDialog.setContentView(inflate);
        this.activity.btalkDialog.show();
        this.activity.lastIndex = i;
        listView.setAdapter(arrayAdapter);
        // The title falls back to the number when the name is empty or equals the number. For name
        // "" and number "12345", it shows "12345".
        if (name.equals("") || name.equals(number)) {
            textView.setText(number);
        } else {
            textView.setText(name);
        }
        SmsPrivateActivity.getServiceHelper(this.activity);
        // ContextMenuItemClickListener2 acts by position 0 to 3 and compares the text at position
        // 0, so the order of both arrays decides what each choice does.
        if (ContactDatabase.findContact(SmsPrivateActivity.getContext(this.activity), number) == null) {
            String[] stringArray = this.activity.getResources().getStringArray(ArrayIds.message_context_menu_not_in_contact);
            while (index < stringArray.length) {
                arrayAdapter.add(stringArray[index]);
                index++;
            }
        } else {
            String[] stringArray2 = this.activity.getResources().getStringArray(ArrayIds.message_context_menu);
            while (index < stringArray2.length) {
                arrayAdapter.add(stringArray2[index]);
                index++;
            }
        }
        listView.setOnItemClickListener(new ContextMenuItemClickListener2(this, arrayAdapter));
        return true;
    }
}
