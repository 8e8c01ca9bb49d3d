/*
 * Restores every call-log record flagged with isHidden. It collects the flagged records, removes
 * them from the activity's list, and passes them to a RestoreCallLogTask, both through the
 * constructor and as the execute parameter.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.call.CallLogPrivateActivity;

import java.util.ArrayList;

public final class CallLogRestoreSelectedListener implements View.OnClickListener {

    final CallLogPrivateActivity activity;

    public CallLogRestoreSelectedListener(CallLogPrivateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        // An empty list returns at once; a list with no flagged records also ends without starting
        // a task.
        if (CallLogPrivateActivity.getCallLogItems(activity).size() <= 0) {
            return;
        }
        ArrayList<CallLogRecord> restoreItems = new ArrayList<CallLogRecord>();
        for (CallLogRecord record : (ArrayList<CallLogRecord>) CallLogPrivateActivity.getCallLogItems(activity)) {
            if (record.isHidden) {
                restoreItems.add(record);
            }
        }
        if (restoreItems.size() > 0) {
            CallLogPrivateActivity.getCallLogItems(activity).removeAll(restoreItems);
            RestoreCallLogTask task = new RestoreCallLogTask(activity, activity, restoreItems);
            task.execute(restoreItems, null, null);
        }

    }
}
