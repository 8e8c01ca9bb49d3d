/*
 * Loads the call records for one phone number in the background and feeds them one at a time to
 * the detail activity's list. On the worker thread it caches the total count for the number on the
 * activity if that count is not yet known, then fetches records from the current load offset and
 * publishes each one. On the main thread each published record is appended to the activity's list
 * and the adapter is refreshed. The loading flag is raised before fetching and lowered on
 * completion, and the list's scroll listener is removed once the offset reaches the total.
 * Cancelling the attached dialog cancels the task.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.AsyncTask;

import com.braverex.safebox.call.CallLogPrivateDetailActivity;

import java.util.ArrayList;

public final class CallLogDetailLoadTask
    extends AsyncTask
    implements DialogInterface.OnCancelListener
{
    final CallLogPrivateDetailActivity activity;

    /**
     * The activity's call log count holds the total record count for the number, and load offset
     * holds how many records were already fetched.
     */
    private Void loadCallLogs()
    {
        CallLogPrivateDetailActivity.setLoading(activity, true);
        // The count query runs only while the cached count is zero, so a number with no records is
        // recounted on each run. A failure here ends the work early, but onPostExecute still runs
        // with the count at zero.
        if(CallLogPrivateDetailActivity.getCallLogCount(activity) == 0)
        {
            try
            {
            	CallLogPrivateDetailActivity activity1 = activity;
                CallLogPrivateDetailActivity.getContext(activity);
                CallLogPrivateDetailActivity.getDatabase(activity);
                int count = SafeCallLogDatabase.countByNumber(CallLogPrivateDetailActivity.getPhoneNumber(activity));
                CallLogPrivateDetailActivity.setCallLogCount(activity1, count);
            }
            catch(Exception _ex)
            {
                return null;
            }
        }
        // Records are fetched only while fewer than the total have been loaded. For example, with
        // 25 records and an offset of 20, the query starts at offset 20, and the offset then grows
        // by the number of records returned.
        if(CallLogPrivateDetailActivity.getCallLogCount(activity) > CallLogPrivateDetailActivity.getLoadOffset(activity))
        {
            try
            {
                CallLogPrivateDetailActivity.getContext(activity);
                CallLogPrivateDetailActivity.getDatabase(activity);
            	@SuppressWarnings("static-access")
				ArrayList<CallLogRecord> list = SafeCallLogDatabase.getCallsByNumber(CallLogPrivateDetailActivity.getPhoneNumber(activity), CallLogPrivateDetailActivity.getLoadOffset(activity));
            	if(list.size() > 0)
                {
                    for(int k = 0; k < list.size(); k++)
                    {
                        // Stops publishing as soon as the task is cancelled, leaving the rest of
                        // the fetched list unpublished.
                        if(isCancelled())
                            break;
                        publishProgress(new CallLogRecord[] {
                            list.get(k)
                        });
                    }
                   
                }
                CallLogPrivateDetailActivity.setLoadOffset(activity, CallLogPrivateDetailActivity.getLoadOffset(activity) + list.size());
            }
            catch(Exception _ex) { }
        }
        return null;
    }

    @Override
	protected final void onCancelled()
    {
        super.onCancelled();
    }

    public final void onCancel(DialogInterface dialog)
    {
        // Passing true lets the worker thread be interrupted; after cancellation, onCancelled runs
        // instead of onPostExecute.
        cancel(true);
    }

    @Override
	protected final void onPostExecute(Object result)
    {
        super.onPostExecute((Void)result);
        CallLogPrivateDetailActivity.setLoading(activity, false);
        // Sends an empty message so the activity's handler can react to the end of a load.
        CallLogPrivateDetailActivity.getHandler(activity).sendMessage(CallLogPrivateDetailActivity.getHandler(activity).obtainMessage());
        // Once the offset reaches the total count, the list stops receiving scroll callbacks from
        // this listener.
        if(CallLogPrivateDetailActivity.getLoadOffset(activity) >= CallLogPrivateDetailActivity.getCallLogCount(activity))
            CallLogPrivateDetailActivity.getListView(activity).setOnScrollListener(null);
    }

    @Override
	protected final void onPreExecute()
    {
        // Refreshes the adapter before any record is fetched.
        CallLogPrivateDetailActivity.getAdapter(activity).notifyDataSetChanged();
        super.onPreExecute();
    }

    @Override
	protected final void onProgressUpdate(Object values[])
    {
        CallLogRecord records[] = (CallLogRecord[])values;
        // Runs on the main thread, so the list and adapter change only there; each update carries
        // exactly one record.
        CallLogPrivateDetailActivity.getCallLogItems(activity).add(records[0]);
        CallLogPrivateDetailActivity.getAdapter(activity).notifyDataSetChanged();
        super.onProgressUpdate(records);
    }

    public CallLogDetailLoadTask(CallLogPrivateDetailActivity detailActivity)
    {
        super();
        activity = detailActivity;
    }

	@Override
	protected Object doInBackground(Object[] params) {
		return loadCallLogs();
	}
}
