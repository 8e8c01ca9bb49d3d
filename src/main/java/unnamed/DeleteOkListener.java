/*
 * Runs the confirmed deletion. It collects every record whose isHidden flag is set, removes them
 * from the activity's list, hands them to a DeleteCallLogTask, then closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.braverex.safebox.call.CallLogPrivateActivity;

import java.util.ArrayList;

final class DeleteOkListener implements View.OnClickListener {

    private final CallLogDeleteConfirmListener owner;
    private final Dialog dialog;

    DeleteOkListener(CallLogDeleteConfirmListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // On an empty list this returns before reaching dialog.cancel(), so the dialog stays
        // showing.
        if (CallLogPrivateActivity.getCallLogItems(owner.activity).size() <= 0) {
            return;
        }
        ArrayList<CallLogRecord> deletedCallLogItems = new ArrayList<CallLogRecord>();
        for (CallLogRecord record : (ArrayList<CallLogRecord>) CallLogPrivateActivity.getCallLogItems(owner.activity)) {
            if (record.isHidden) {
                deletedCallLogItems.add(record);
            }
        }
        // If no record is flagged, no task starts and only the dialog is closed.
        if (deletedCallLogItems.size() > 0) {
            CallLogPrivateActivity.getCallLogItems(owner.activity).removeAll(deletedCallLogItems);
            DeleteCallLogTask task = new DeleteCallLogTask(owner.activity, owner.activity, deletedCallLogItems);
            task.execute(deletedCallLogItems, null, null);
        }
        dialog.cancel();
    }
}
