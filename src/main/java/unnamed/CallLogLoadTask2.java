/*
 * Pages the device call log into the owning ContactFromCallLog screen, up to 100 rows per run. The
 * background step counts all rows on the first run, queries the next page newest first, skips
 * numbers already seen and publishes each new record. onProgressUpdate runs on the UI thread,
 * appends the record to the owner's list and refreshes the adapter. Paging state lives on the
 * owner: the loading flag, the total kept in its page value, the rows read and the seen numbers. A
 * later task therefore continues where this one stopped, and onPostExecute ends paging once every
 * row has been read.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.CallLog;
import android.util.Log;

import com.braverex.safebox.contact.ContactFromCallLog;

import java.lang.ref.WeakReference;

public final class CallLogLoadTask2 extends AsyncTask implements DialogInterface.OnCancelListener {
    Activity activity;
    Cursor cursor;
    private WeakReference<Activity> activityRef;
    private Context context;
    final ContactFromCallLog owner;
    int dateColumn;
    int typeColumn;
    int numberColumn;

    public CallLogLoadTask2(ContactFromCallLog owner, Activity activity, byte ignored) {
        this(owner, activity);
    }

    CallLogLoadTask2(ContactFromCallLog owner, Activity activity) {
        cursor = null;
        this.owner = owner;
        activityRef = new WeakReference<>(activity);
        this.activity = activityRef.get();
        context = activity;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return loadCallLog();
    }

    @Override
    protected final void onPostExecute(Object obj) {
        Void result = (Void) obj;
        ContactFromCallLog.setLoading(owner, false);
        // Once the rows read reach the total there is nothing left to page in, so the grid's
        // scroll listener is detached.
        if (ContactFromCallLog.getCount(owner) >= ContactFromCallLog.getPage(owner)) {
            ContactFromCallLog.getGridView(owner).setOnScrollListener(null);
        }
        // The empty-log dialog appears only while the activity is still alive. Its button finishes
        // the owner, so a screen with no call log closes.
        if (ContactFromCallLog.getAdapter(owner).isEmpty()
                && activity != null && !activity.isFinishing()) {
            Dialog dialog = new Dialog(context);
            String message = owner.getString(R.string.call_log_no_log);
            BmsUtils.showNoCancelDialog(context, dialog, message, new FinishAndDismissListener(this, dialog));
        }
        super.onPostExecute(result);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected final void onProgressUpdate(Object[] values) {
        // Each publish carries exactly one record, at index 0.
        CallLogRecord[] records = (CallLogRecord[]) values;
        ContactFromCallLog.getContacts(owner).add(records[0]);
        ContactFromCallLog.getAdapter(owner).notifyDataSetChanged();
        super.onProgressUpdate(values);
    }

    private Void loadCallLog() {
        ContactFromCallLog.setLoading(owner, true);
        ContactFromCallLog.setContentResolver(owner, owner.getContentResolver());

        // A page value of 0 means the total is not known yet. The "_count" projection is tried
        // first; if that query throws, every row's "_id" is fetched and the cursor's row count is
        // used instead.
        if (ContactFromCallLog.getPage(owner) == 0)
		{
			try
			{
				Cursor cursor = ContactFromCallLog.getContentResolver(owner).query(CallLog.Calls.CONTENT_URI, new String[]{"_count"}, null, null, null);
				if (cursor != null)
				{
					if (cursor.moveToFirst())
					{
						ContactFromCallLog.setPage(owner, cursor.getInt(0));
					}
					cursor.close();
				}
			} catch (Exception ex)
			{
				try
				{
					Cursor cursor = ContactFromCallLog.getContentResolver(owner).query(CallLog.Calls.CONTENT_URI, new String[]{"_id"}, null, null, null);
					if (cursor != null)
					{
						ContactFromCallLog.setPage(owner, cursor.getCount());
						cursor.close();
					}
				} catch (Exception ex2)
				{
					Log.w("CallLogLoadTask2", "Failed to count call log rows", ex2);
				}
			}
		}
        // Worked paging with 250 rows: runs read offsets 0, 100 and 200, and count goes 100, 200,
        // 250. After the last run count equals the total, so no further query runs.
        if (ContactFromCallLog.getPage(owner) > ContactFromCallLog.getCount(owner)) {
			try
			{
				// The limit and offset ride inside the sort-order argument, so paging relies on
				// the provider putting that text into its SQL ORDER BY clause.
				cursor = ContactFromCallLog.getContentResolver(owner).query(CallLog.Calls.CONTENT_URI, new String[]{"number", "date", "type"}, null, null, "date desc limit 100 offset " + ContactFromCallLog.getCount(owner));
				if (cursor != null)
				{
					numberColumn = cursor.getColumnIndex(CallLog.Calls.NUMBER);
					dateColumn = cursor.getColumnIndex(CallLog.Calls.DATE);
					typeColumn = cursor.getColumnIndex(CallLog.Calls.TYPE);
					int count = cursor.getCount();
					if (count > 0)
					{
						while (cursor.moveToNext())
						{
							ContactFromCallLog.setSearchText(owner, cursor.getString(numberColumn));
							String prefix = "+84";
							String replacement = "0";

							// The number passes through replacePrefix with "+84" and "0" before
							// the duplicate check, so the check and the stored record both use the
							// rewritten form.
							ContactFromCallLog.setSearchText(owner, CallLogHelper.replacePrefix(ContactFromCallLog.getSearchText(owner), prefix, replacement));
							// Only the first, newest row for each number becomes a record. Later
							// rows with the same number are skipped, across pages too, because the
							// seen list lives on the owner.
							if (!ContactFromCallLog.getPhoneNumbers(owner).contains(ContactFromCallLog.getSearchText(owner)))
							{
								ContactFromCallLog.getPhoneNumbers(owner).add(ContactFromCallLog.getSearchText(owner));
								String contactNameFromNumber = BmsUtils.getContactNameByNumber(context, ContactFromCallLog.getSearchText(owner));
								String name = contactNameFromNumber;
								String number = ContactFromCallLog.getSearchText(owner);
								long date = cursor.getLong(dateColumn);
								int type = cursor.getInt(typeColumn);
								ContactFromCallLog.setSelectedContact(owner, new CallLogRecord(name, number, date, type));
								CallLogRecord[] publishArgs = new CallLogRecord[1];
								publishArgs[0] = ContactFromCallLog.getSelectedContact(owner);
								publishProgress(publishArgs);
							}
						}
					}
					cursor.close();
					// count grows by every row read, duplicates included, so the next offset
					// follows provider rows rather than records shown. If the query throws, count
					// stays put and the next run asks for the same offset.
					ContactFromCallLog.setCount(owner, ContactFromCallLog.getCount(owner) + count);
				}
			} catch (Exception e)
			{
				Log.w("CallLogLoadTask2", "Failed to load call log page", e);
			}
		}
        return null;
    }

    @Override
    protected final void onCancelled() {
        super.onCancelled();
    }

    @Override
	public final void onCancel(DialogInterface dialog) {
        // Cancelling the dialog this listens to cancels the task and interrupts its worker thread.
        cancel(true);
    }
}
