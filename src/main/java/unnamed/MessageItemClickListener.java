/*
 * Handles a tap on a row of the private message list in one of two ways. In edit mode 1 it flips
 * the row's selected flag and its checkbox. It then enables the delete and restore buttons if any
 * entry is selected, or disables them if none is. In any other mode it saves the position in the
 * activity, marks the thread read, and starts the message activity with the thread id, number,
 * position and name.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.braverex.safebox.message.BkavMessageActivity;
import com.braverex.safebox.message.SmsPrivateActivity;

public final class MessageItemClickListener implements AdapterView.OnItemClickListener {
    final SmsPrivateActivity activity;

    public MessageItemClickListener(SmsPrivateActivity smsPrivateActivity) {
        this.activity = smsPrivateActivity;
    }

    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        SmsEntry smsEntry = SmsPrivateActivity.getItems(this.activity).get(i);
        if (SmsPrivateActivity.getEditMode(this.activity) == 1) {
            CheckBox checkBox = (CheckBox) view.findViewById(ViewIds5.cb_row_sms_private_check_box);
            // The flag and the checkbox change together so the entry and the visible row stay in
            // agreement.
            if (smsEntry.selected) {
                smsEntry.selected = false;
                checkBox.setChecked(false);
            } else {
                smsEntry.selected = true;
                checkBox.setChecked(true);
            }
            boolean hasSelection = false;
            int index = 0;
            // The scan stops at the first selected entry. When nothing is selected it covers the
            // whole list, and both buttons end up disabled.
            while (index < SmsPrivateActivity.getItems(this.activity).size()) {
                if (SmsPrivateActivity.getItems(this.activity).get(index).selected) {
                    hasSelection = true;
                    break;
                }
                index++;
            }
            if (hasSelection) {
                SmsPrivateActivity.getDeleteButton(this.activity).setEnabled(true);
                SmsPrivateActivity.getRestoreButton(this.activity).setEnabled(true);
                // The restore label is set to the same text in both branches.
                SmsPrivateActivity.getRestoreButton(this.activity).setText(this.activity.getResources().getString(ResourceIds8.button_restore));
                return;
            }
            SmsPrivateActivity.getDeleteButton(this.activity).setEnabled(false);
            SmsPrivateActivity.getRestoreButton(this.activity).setEnabled(false);
            SmsPrivateActivity.getRestoreButton(this.activity).setText(this.activity.getResources().getString(ResourceIds8.button_restore));
            return;
        }
        Intent intent = new Intent(SmsPrivateActivity.getContext(this.activity), BkavMessageActivity.class);
        int threadId = SmsPrivateActivity.getItems(this.activity).get(i).threadId;
        String number = SmsPrivateActivity.getItems(this.activity).get(i).number;
        String name = SmsPrivateActivity.getItems(this.activity).get(i).name;
        intent.putExtra("thread_id", threadId);
        intent.putExtra("number", number);
        // The row index travels in the intent and is also saved in the activity through
        // setSelectedPosition.
        intent.putExtra("position", i);
        intent.putExtra("name", name);
        SmsPrivateActivity.setSelectedPosition(this.activity, i);
        // The getter's result is discarded. The thread is then marked read through the static
        // ContactSettings.markThreadRead before the activity starts.
        SmsPrivateActivity.getSqlManager(this.activity);
        ContactSettings.markThreadRead(threadId);
        SmsPrivateActivity.getContext(this.activity).startActivity(intent);
    }
}
