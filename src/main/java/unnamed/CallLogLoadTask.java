/*
 * Reads the device call log in the background and fills the import activity's list with one entry
 * per distinct number, newest first. The worker thread caches the total row count on the activity,
 * then queries number, date and type sorted by date descending. For each row it rewrites the
 * number's prefix, skips numbers already in the activity's shown list, looks up a contact name and
 * publishes a CallLogRecord; the main thread appends each record to the item list and refreshes
 * the adapter. On completion the loading flag is cleared, scroll callbacks stop once the offset
 * reaches the total, and an empty adapter brings up a dialog whose button closes the activity.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import com.braverex.safebox.call.CallLogPrivateImportActivity;

import java.lang.ref.WeakReference;

public final class CallLogLoadTask
    extends AsyncTask
{

    /**
     * Cursor for the main query; it is closed after the scan.
     */
    Cursor cursor;
    /**
     * Column positions are found once per query and then read for every row.
     */
    int dateIndex;
    int numberIndex;
    int typeIndex;
    final CallLogPrivateImportActivity activity;
    private WeakReference<Activity> activityRef;
    Activity hostActivity;

    /**
     * The byte argument is ignored; this constructor is the public entry to the private one.
     */
    public CallLogLoadTask(CallLogPrivateImportActivity callLogActivity, Activity host, byte marker)
    {
        this(callLogActivity, host);
    }

    /**
     * The activity's call log count holds the total, and offset holds how many rows were already
     * scanned.
     */
    private Void loadCallLog()
    {
        // The flag is raised here and lowered in onPostExecute, so the activity can tell that a
        // load is in progress.
        CallLogPrivateImportActivity.setLoading(activity, true);
        CallLogPrivateImportActivity.setContentResolver(activity, activity.getContentResolver());
        // The count is queried only while the cached value is zero, so an empty call log triggers
        // the count queries on every run.
        if(CallLogPrivateImportActivity.getCallLogCount(activity) == 0)
            try
            {
                // First asks the provider for an aggregate _count column; if that query throws,
                // the catch below counts the rows of an _id query instead.
                Cursor countCursor = CallLogPrivateImportActivity.getContentResolver(activity).query(android.provider.CallLog.Calls.CONTENT_URI, new String[] {
                    "_count"
                }, null, null, null);
                if(countCursor != null)
                {
                    if(countCursor.moveToFirst())
                    {
                    	int count = countCursor.getInt(0);
                        CallLogPrivateImportActivity.setCallLogCount(activity, count);
                    }
                    countCursor.close();
                }
            }
            catch(Exception exception)
            {
                try
                {
                    Cursor countCursor = CallLogPrivateImportActivity.getContentResolver(activity).query(android.provider.CallLog.Calls.CONTENT_URI, new String[] {
                        "_id"
                    }, null, null, null);
                    if(countCursor != null)
                    {
                    	// The fallback count is the cursor's row count.
                    	int count = countCursor.getCount();
                        CallLogPrivateImportActivity.setCallLogCount(activity, count);
                        countCursor.close();
                    }
                }
                catch(Exception _ex) { }
            }
        // Scanning runs only while fewer rows than the total have been scanned.
        if(CallLogPrivateImportActivity.getCallLogCount(activity) > CallLogPrivateImportActivity.getOffset(activity))
        {
            try
            {
            	// The query has no limit or start position, so each run scans the whole call log
            	// from its newest row regardless of the offset.
            	cursor = CallLogPrivateImportActivity.getContentResolver(activity).query(android.provider.CallLog.Calls.CONTENT_URI, new String[] {
                    "number", "date", "type"
                }, null, null, "date desc ");
                if(cursor != null)
                {
                    numberIndex = cursor.getColumnIndex("number");
                    dateIndex = cursor.getColumnIndex("date");
                    typeIndex = cursor.getColumnIndex("type");
                    int rowCount = cursor.getCount();
                   
                    // The cursor starts before the first row, so moveToNext reaches row 0 on the
                    // first pass and returns false after the last row, which ends the loop.
                    if(rowCount > 0)
                    {
                        do
                        {
                            if(!cursor.moveToNext())
                                break;
                            // Cancellation stops the scan at the current row; the cursor is still
                            // closed and the offset still advanced below.
                            if(isCancelled())
                                break;
                            CallLogPrivateImportActivity.setCurrentNumber(activity, cursor.getString(numberIndex));
                            // replace the +84 country prefix with a local leading 0
                            CallLogPrivateImportActivity.setCurrentNumber(activity, CallLogHelper.replacePrefix(CallLogPrivateImportActivity.getCurrentNumber(activity), "+84", "0"));
                            // The shown-numbers list stores numbers already shown, so duplicates
                            // after prefix rewriting are skipped.
                            if(!CallLogPrivateImportActivity.getShownNumbers(activity).contains(CallLogPrivateImportActivity.getCurrentNumber(activity)))
                            {
                                CallLogPrivateImportActivity.getShownNumbers(activity).add(CallLogPrivateImportActivity.getCurrentNumber(activity));
                                // The name, date and type come from the first row seen for this
                                // number; with the date-descending order, that row is the number's
                                // newest call.
                                String contactName = BmsUtils.getContactNameByNumber(CallLogPrivateImportActivity.getContext(activity), CallLogPrivateImportActivity.getCurrentNumber(activity));
                                long date = cursor.getLong(dateIndex);
                                int callType = cursor.getInt(typeIndex);
                                CallLogPrivateImportActivity.setCurrent(activity, new CallLogRecord(contactName, CallLogPrivateImportActivity.getCurrentNumber(activity), date, callType));
                                publishProgress(new CallLogRecord[] {
                                    CallLogPrivateImportActivity.getCurrent(activity)
                                });
                            }
                        } while(true);
                       
                    }
                    cursor.close();
                    // The offset grows by the full row count, not by the number of records
                    // published; for example, 120 rows holding 40 distinct numbers add 120.
                    CallLogPrivateImportActivity.setOffset(activity, CallLogPrivateImportActivity.getOffset(activity) + rowCount);
                }
            }
            catch(RuntimeException ignored)
            {
            }
            catch(Exception ignored)
            {
            }
        }
        return null;
    }

    @Override
	protected final void onCancelled()
    {
        super.onCancelled();
    }

    @Override
	protected final void onPostExecute(Object result)
    {
        super.onPostExecute((Void)result);
        CallLogPrivateImportActivity.setLoading(activity, false);
        // Once every row is scanned, the list no longer receives scroll callbacks from this
        // listener.
        if(CallLogPrivateImportActivity.getOffset(activity) >= CallLogPrivateImportActivity.getCallLogCount(activity))
            CallLogPrivateImportActivity.getListView(activity).setOnScrollListener(null);
        // The no-log dialog appears only when nothing was published and the host activity is not
        // finishing.
        if(CallLogPrivateImportActivity.getAdapter(activity).isEmpty() && hostActivity != null && !hostActivity.isFinishing())
        {
            Dialog dialog = new Dialog((Context)activityRef.get());
            // The dialog cannot be cancelled; its button dismisses it and closes the import
            // activity.
            BmsUtils.showNoCancelDialog((Context)activityRef.get(), dialog, activity.getString(R.string.call_log_no_log), new DialogDismissClickListener(this, dialog));
        }
    }

    @Override
	protected final void onPreExecute()
    {
        super.onPreExecute();
    }

    @Override
	protected final void onProgressUpdate(Object values[])
    {
        CallLogRecord records[] = (CallLogRecord[])values;
        // Runs on the main thread; each update carries exactly one record.
        CallLogPrivateImportActivity.getItems(activity).add(records[0]);
        CallLogPrivateImportActivity.getAdapter(activity).notifyDataSetChanged();
        super.onProgressUpdate(records);
    }

	protected Object doInBackground(Object[] params) {
		return loadCallLog();
	}

    /**
     * Reads the host activity from the weak reference at once and also keeps a direct reference to
     * it in hostActivity.
     */
    private CallLogLoadTask(CallLogPrivateImportActivity callLogActivity, Activity host)
    {
        super();
        cursor = null;
        activity = callLogActivity;
        activityRef = new WeakReference(host);
        hostActivity = activityRef.get();
    }

}
