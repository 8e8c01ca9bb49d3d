/*
 * Starts the import for every checked call log row. The click collects the selected records and
 * their numbers in list order and does nothing when none are selected. Otherwise the activity's
 * importTo value picks the target: 1 starts a CallLogImportTask and 2 a ContactImportTask, while
 * any other value starts no task.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.call.CallLogPrivateImportActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class ImportSelectedClickListener
    implements android.view.View.OnClickListener
{
	final CallLogPrivateImportActivity activity;

    public final void onClick(View view)
    {
        ArrayList<CallLogRecord> selectedRecords = new ArrayList<CallLogRecord>();
        Iterator<CallLogRecord> iterator = CallLogPrivateImportActivity.getItems(activity).iterator();
        ArrayList<String> selectedNumbers = new ArrayList<String>();
        do
        {
            if(!iterator.hasNext())
                break;
            CallLogRecord record = iterator.next();
            if(record.selected)
            {
                selectedRecords.add(record);
                selectedNumbers.add(record.number);
            }
        } while(true);
        // The emptiness check also keeps each task's progress total above zero, the denominator
        // used in its percentage.
        if(selectedNumbers.size() > 0)
            if(activity.importTo == 1)
            {
            	android.app.Activity activity1 = activity;
                // Only slot 0 carries data; the tasks read params[0] alone.
                Object params[] = new ArrayList[3];
                params[0] = selectedRecords;
                params[1] = null;
                params[2] = null;
                (new CallLogImportTask(activity, activity1, selectedNumbers)).execute(params);
            } else
            if(activity.importTo == 2)
            {
            	// The same three-slot layout as above; the selected numbers reach the task through
            	// its constructor, not through params.
            	ArrayList[] params = new ArrayList[3];
                params[0] = selectedRecords;
                params[1] = null;
                params[2] = null;
                (new ContactImportTask(activity, activity, selectedNumbers)).execute(params);
            }
    }

    public ImportSelectedClickListener(CallLogPrivateImportActivity callLogActivity)
    {
        super();
        activity = callLogActivity;
    }
}
