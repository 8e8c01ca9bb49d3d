/*
 * Carries out a context-menu choice for the record picked on long press, dispatching on the menu
 * position rather than the label. Position 0 opens the contact detail screen as a new contact, 1
 * dials the number, and 2 opens the message thread for the number. Positions 3 and 4 remove the
 * record from the activity's list and start a restore or delete task on a one-element list. Each
 * handled branch first dismisses the shared confirmDialog.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.braverex.safebox.call.CallLogPrivateActivity;
import com.braverex.safebox.contact.ContactPrivateDetailActivity;
import com.braverex.safebox.message.BkavMessageActivity;

import java.util.ArrayList;

final class CallLogMenuClickListener implements AdapterView.OnItemClickListener {

    @SuppressWarnings("rawtypes")
    private final ArrayAdapter adapter;
    private final CallLogItemLongClickListener owner;

    @SuppressWarnings("rawtypes")
    CallLogMenuClickListener(CallLogItemLongClickListener owner, ArrayAdapter arrayadapter) {
        this.owner = owner;
        adapter = arrayadapter;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // The label is only compared at position 0, to decide whether the contact screen is
        // started for a result.
        String action = ((String) adapter.getItem(position)).toString();
        // The record comes from the index saved in checkedCount by the long-click listener.
        CallLogRecord mCallLogRecord = ((CallLogRecord) CallLogPrivateActivity.getCallLogItems(owner.activity).get(owner.activity.checkedCount));
        ArrayList<CallLogRecord> selectedItems = new ArrayList<CallLogRecord>();
        // The single record is wrapped in a list because removeAll and both tasks take
        // collections.
        selectedItems.add(mCallLogRecord);

        // Only positions 0 to 4 are handled; any other position does nothing, not even dismiss the
        // dialog.
        switch (position) {
            case 0:
                owner.activity.confirmDialog.dismiss();
                // When the label equals message_add_to_contact, the screen is started for a result
                // with request code 115; otherwise it is started plainly. Both send the same
                // extras.
                if (action.equals(owner.activity.getString(R.string.message_add_to_contact))) {
                    owner.activity.confirmDialog.dismiss();
                    Intent intent = new Intent(CallLogPrivateActivity.getContext(owner.activity), ContactPrivateDetailActivity.class);
                    intent.putExtra("extra_phone_number", mCallLogRecord.name);
                    intent.putExtra("extra_name", mCallLogRecord.path);
                    intent.putExtra("extra_is_new_contact", true);
                    owner.activity.startActivityForResult(intent, 115);
                } else {
                    owner.activity.confirmDialog.dismiss();
                    Intent intent = new Intent(CallLogPrivateActivity.getContext(owner.activity), ContactPrivateDetailActivity.class);
                    intent.putExtra("extra_phone_number", mCallLogRecord.name);
                    intent.putExtra("extra_name", mCallLogRecord.path);
                    intent.putExtra("extra_is_new_contact", true);
                    owner.activity.startActivity(intent);
                }
                break;

            case 1:
                owner.activity.confirmDialog.dismiss();
                BmsUtils.dialNumber(CallLogPrivateActivity.getContext(owner.activity), mCallLogRecord.name);
                break;

            case 2:
                owner.activity.confirmDialog.dismiss();
                ContactSettings.getInstance(CallLogPrivateActivity.getContext(owner.activity));

                Intent intent = new Intent(CallLogPrivateActivity.getContext(owner.activity), BkavMessageActivity.class);
                CallLogPrivateActivity.getContext(owner.activity);
                // The thread id is looked up from the number, passed as an extra, and marked read
                // before the message activity starts.
                int threadId = ContactSettings.getThreadIdForAddress(mCallLogRecord.name);
                String number = mCallLogRecord.name;
                intent.putExtra("thread_id", threadId);
                intent.putExtra("number", number);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ContactSettings.markThreadRead(threadId);
                CallLogPrivateActivity.getContext(owner.activity).startActivity(intent);
                break;

            case 3:
                owner.activity.confirmDialog.dismiss();
                // The record leaves the activity's list before the task runs, and the task gets
                // its own list holding it.
                CallLogPrivateActivity.getCallLogItems(owner.activity).removeAll(selectedItems);
                RestoreCallLogTask task = new RestoreCallLogTask(owner.activity, owner.activity, selectedItems);
                // The list is given to the task twice, through the constructor and as the execute
                // parameter.
                task.execute(selectedItems, null, null);
                break;

            case 4:
                owner.activity.confirmDialog.dismiss();
                CallLogPrivateActivity.getCallLogItems(owner.activity).removeAll(selectedItems);
                DeleteCallLogTask deleteTask = new DeleteCallLogTask(owner.activity, owner.activity, selectedItems);
                deleteTask.execute(selectedItems, null, null);
                break;

        }
    }

}
