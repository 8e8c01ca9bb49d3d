package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import com.braverex.safebox.call.CallLogPrivateImportActivity;

import java.lang.ref.WeakReference;

/**
 * Loads the device call log into the import list, one row per distinct number.
 */
public final class CallLogLoadTask
    extends AsyncTask
{

    Cursor cursor;
    int dateIndex;
    int numberIndex;
    int typeIndex;
    final CallLogPrivateImportActivity activity;
    private WeakReference<Activity> activityRef;
    Activity activity2;

    public CallLogLoadTask(CallLogPrivateImportActivity callloginfoprivateimportactivity, Activity activity1, byte byte0)
    {
        this(callloginfoprivateimportactivity, activity1);
    }

    /**
     * The activity's page index holds the total call log count, and offset holds how many rows
     * were already scanned.
     */
    private Void loadCallLog()
    {
        CallLogPrivateImportActivity.setLoading(activity, true);
        CallLogPrivateImportActivity.setContentResolver(activity, activity.getContentResolver());
        // The count is taken once: first through a _count projection and, if that throws, by
        // counting _id rows.
        if(CallLogPrivateImportActivity.getPageIndex(activity) == 0)
            try
            {
                Cursor countCursor = CallLogPrivateImportActivity.getContentResolver(activity).query(android.provider.CallLog.Calls.CONTENT_URI, new String[] {
                    "_count"
                }, null, null, null);
                if(countCursor != null)
                {
                    // An empty count cursor leaves the total at zero, so the load below is
                    // skipped.
                    if(countCursor.moveToFirst())
                    {
                    	int i = countCursor.getInt(0);
                        CallLogPrivateImportActivity.setPageIndex(activity, i);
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
                    	int i = countCursor.getCount();
                        CallLogPrivateImportActivity.setPageIndex(activity, i);
                        countCursor.close();
                    }
                }
                catch(Exception _ex) { }
            }
        // Each run queries the whole log newest first, so each number keeps only its latest call.
        if(CallLogPrivateImportActivity.getPageIndex(activity) > CallLogPrivateImportActivity.getOffset(activity))
        {
            try
            {
            	cursor = CallLogPrivateImportActivity.getContentResolver(activity).query(android.provider.CallLog.Calls.CONTENT_URI, new String[] {
                    "number", "date", "type"
                }, null, null, "date desc ");
                if(cursor != null)
                {
                    numberIndex = cursor.getColumnIndex("number");
                    dateIndex = cursor.getColumnIndex("date");
                    typeIndex = cursor.getColumnIndex("type");
                    int j = cursor.getCount();
                   
                    if(j > 0)
                    {
                        do
                        {
                            // Walks rows to the end or until cancelled.
                            if(!cursor.moveToNext())
                                break;
                            if(isCancelled())
                                break;
                            CallLogPrivateImportActivity.setText2(activity, cursor.getString(numberIndex));
                            // replace the +84 country prefix with a local leading 0
                            CallLogPrivateImportActivity.setText2(activity, CallLogHelper.replacePrefix(CallLogPrivateImportActivity.getText2(activity), "+84", "0"));
                            // The names list stores numbers already shown, so duplicates after
                            // prefix rewriting are skipped.
                            if(!CallLogPrivateImportActivity.getNames(activity).contains(CallLogPrivateImportActivity.getText2(activity)))
                            {
                                CallLogPrivateImportActivity.getNames(activity).add(CallLogPrivateImportActivity.getText2(activity));
                                String s6 = BmsUtils.getContactNameByNumber(CallLogPrivateImportActivity.getContext(activity), CallLogPrivateImportActivity.getText2(activity));
                                long l = cursor.getLong(dateIndex);
                                int idNull = cursor.getInt(typeIndex);
                                // The current-record field is overwritten for each row; only the
                                // published copy matters.
                                CallLogPrivateImportActivity.setCurrent(activity, new CallLogRecord(s6, CallLogPrivateImportActivity.getText2(activity), l, idNull));
                                publishProgress(new CallLogRecord[] {
                                    CallLogPrivateImportActivity.getCurrent(activity)
                                });
                            }
                        } while(true);
                       
                    }
                    // Any exception skips closing the cursor and the offset update.
                    cursor.close();
                    // The offset advances by all rows in the cursor, not by how many were added,
                    // so a later run sees it at or above the total.
                    CallLogPrivateImportActivity.setOffset(activity, CallLogPrivateImportActivity.getOffset(activity) + j);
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
	protected final void onPostExecute(Object obj)
    {
        super.onPostExecute((Void)obj);
        CallLogPrivateImportActivity.setLoading(activity, false);
        // When the whole log has been read, the scroll listener is removed to stop further loads.
        if(CallLogPrivateImportActivity.getOffset(activity) >= CallLogPrivateImportActivity.getPageIndex(activity))
            CallLogPrivateImportActivity.getListView(activity).setOnScrollListener(null);
        // An empty list shows a dialog that closes the activity, but only while the activity is
        // still alive.
        if(CallLogPrivateImportActivity.getAdapter(activity).isEmpty() && activity2 != null && !activity2.isFinishing())
        {
            Dialog dialog = new Dialog((Context)activityRef.get());
            BmsUtils.showNoCancelDialog((Context)activityRef.get(), dialog, activity.getString(R.string.call_log_no_log), new DialogDismissClickListener(this, dialog));
        }
    }

    @Override
	protected final void onPreExecute()
    {
        super.onPreExecute();
    }

    @Override
	protected final void onProgressUpdate(Object aobj[])
    {
        CallLogRecord acallloginfo[] = (CallLogRecord[])aobj;
        CallLogPrivateImportActivity.getItems(activity).add(acallloginfo[0]);
        CallLogPrivateImportActivity.getAdapter(activity).notifyDataSetChanged();
        super.onProgressUpdate(acallloginfo);
    }

	protected Object doInBackground(Object[] arg0) {
		return loadCallLog();
	}

    private CallLogLoadTask(CallLogPrivateImportActivity callloginfoprivateimportactivity, Activity activity1)
    {
        super();
        cursor = null;
        activity = callloginfoprivateimportactivity;
        activityRef = new WeakReference(activity1);
        activity2 = activityRef.get();
    }

}
