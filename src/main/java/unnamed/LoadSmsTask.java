package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.annotation.TargetApi;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.CallLog;
import android.widget.TextView;

import com.braverex.antispam.CallLogSmsActivity;

import java.util.ArrayList;
import java.util.Date;

/**
 * Loads call-log or SMS entries for CallLogSmsActivity off the UI thread and hands each entry to
 * the UI thread one at a time.
 */
public final class LoadSmsTask extends AsyncTask
{
	final CallLogSmsActivity activity;
	
	private LoadSmsTask(CallLogSmsActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * The byte argument is never read; it only picks this public constructor.
	 */
	public LoadSmsTask(CallLogSmsActivity activity, byte ignored)
	{
		this(activity);
	}
	
	@TargetApi(Build.VERSION_CODES.FROYO)
	protected final Object doInBackground(Object params[])
	{
		return loadEntries();
	}

	protected final void onPostExecute(Object result)
	{
		Void voidResult = (Void)result;
		// Runs on the UI thread after loading ends or is cancelled; the empty-list text is set
		// only when the current list exists and holds no items.
		CallLogSmsActivity.getAdapter(activity).notifyDataSetChanged();
			if (activity.addType == 1)
			{
				if (CallLogSmsActivity.getCallLogItems(activity) != null && CallLogSmsActivity.getCallLogItems(activity).size()==0)
				{
					((TextView) activity.findViewById(android.R.id.empty)).setText(activity.getString(R.string.empty_list));
				}
			}
			else if (activity.addType == 2)
			{
				if (CallLogSmsActivity.getSmsItems(activity) != null && CallLogSmsActivity.getSmsItems(activity).size()==0)
				{
					((TextView) activity.findViewById(android.R.id.empty)).setText(activity.getString(R.string.empty_list));
				}
			}
		super.onPostExecute(voidResult);
	}

	protected final void onPreExecute()
	{
		super.onPreExecute();
	}

	protected final void onProgressUpdate(Object values[])
	{
		// Each progress call carries exactly one item. It is added here on the UI thread, so the
		// lists grow only through publishProgress.
		SmsThreadItem item = ((SmsThreadItem[])values)[0];
		if (activity.addType == 1)
			CallLogSmsActivity.getCallLogItems(activity).add(item);
		else if (activity.addType == 2)
			CallLogSmsActivity.getSmsItems(activity).add(item);
		CallLogSmsActivity.getAdapter(activity).notifyDataSetChanged();
		super.onProgressUpdate(values);
	}

    // Publishes entries one at a time and waits whenever the activity pauses loading.
    @TargetApi(Build.VERSION_CODES.FROYO)
	private Void loadEntries()
    {
    	// The counter is reset on every run, so each load may publish up to 20 entries before it
    	// pauses.
    	activity.pendingCount = 0;
    	activity.loading = true;
    	
    	// addType 1 loads call-log entries, addType 2 loads SMS conversations; any other value
    	// publishes nothing and returns at once.
    	if (activity.addType == 1)
    	{
    		CallLogSmsActivity.getCallLogItems(activity).clear();
    		// Call-log rows are sorted newest first, so only the most recent call for each number
    		// is kept. This is a linear scan, so the cost grows with the number of distinct
    		// numbers.
    		ArrayList<String> list = new ArrayList();
    		
    		try
    		{
    			Cursor cursor = activity.getApplicationContext().getContentResolver().query(CallLog.Calls.CONTENT_URI, null, null, null, "date DESC");
    			if (cursor != null)
    			{
    				int numberColumn = cursor.getColumnIndex("number");
    				int dateColumn = cursor.getColumnIndex("date");
    				int typeColumn = cursor.getColumnIndex("type");
    				if (cursor.getCount() > 0)
    				{
    					do
    					{
    						// A cursor starts before its first row, so moveToNext must come before
    						// the first read. Cancelling stops the scan at the next row.
    						if (!cursor.moveToNext() || isCancelled())
    						{
    							break;
    						}
    						String number = cursor.getString(numberColumn);
    						if (!list.contains(number))
    						{
    							SmsThreadItem item = new SmsThreadItem(activity);
    							list.add(number);
    							item.number = number;
    							item.name = BmsUtils.getContactNameByNumber(activity.getApplicationContext(), number);
    							item.date = BmsUtils.formatDateTime(new Date(cursor.getLong(dateColumn)));
    							long id = BmsUtils.getContactIdByNumber(activity.getApplicationContext(), number);
    							Bitmap bitmap = BmsUtils.getContactPhoto(activity.getContentResolver(), id);
    							if (bitmap != null)
    							{
    								item.photo = bitmap;
    							}
    							SmsThreadItem progressItems[] = new SmsThreadItem[1];
    							progressItems[0] = item;
    							publishProgress(progressItems);
    							activity.pendingCount++;
    							// After 20 published entries, loading is cleared. The background
    							// thread then waits until the activity sets loading back to true
    							// or the task is cancelled.
    							if (activity.pendingCount >= 20)
    							{
    									activity.loading = false;
    							}
    							while (!activity.loading && !isCancelled())
    							{
    							};
    						}
    					}
    					while (true);
    				}
    				cursor.close();
    			}
    		} 
    		catch (Exception exception)
    		{
    		}
    	}
    	else if (activity.addType == 2)
    	{
    		CallLogSmsActivity.getSmsItems(activity).clear();
    		
    		Uri uri = Uri.parse("content://sms/conversations");
    		try
    		{
    			Cursor threadCursor = activity.getApplicationContext().getContentResolver().query(uri, new String[] {
                        "thread_id"
                    }, null, null, "date desc");
    			if (threadCursor != null)
    			{
    				if (threadCursor.getCount() > 0)
    				{
    					do
    					{
    						if (!threadCursor.moveToNext() || isCancelled())
    						{
    							break;
    						}
    						long threadid = threadCursor.getLong(0);
    						SmsThreadItem threadItem = CallLogSmsActivity.loadLatestSms(activity, activity.getApplicationContext(), threadid);
    						// loadLatestSms may return null for a thread; such threads are skipped
    						// and do not count toward the limit of 20.
    						if (threadItem != null)
    						{
    							long contactId = BmsUtils.getContactIdByNumber(activity.getApplicationContext(), threadItem.number);
    							Bitmap photo = BmsUtils.getContactPhoto(activity.getContentResolver(), contactId);
    							if (photo != null)
    							{
    								threadItem.photo = photo;
    							}
    							SmsThreadItem threadItems[] = new SmsThreadItem[1];
    							threadItems[0] = threadItem;
    							publishProgress(threadItems);
    							activity.pendingCount++;
    							if (activity.pendingCount >= 20)
    							{
    								activity.loading = false;
    							}
    							// Same pause as for the call log. The loop exits when loading
    							// becomes true or the task is cancelled.
    							while (!activity.loading)
    							{
    								if (isCancelled())
    								{
    									break;
    								}
    							}
    						}
    					}
    					while (true);
    				}
    				threadCursor.close();
    			}
    		}
    		catch (Exception exception)
    		{
    		}
    	}
       return null;
    }
}
