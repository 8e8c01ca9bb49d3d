/*
 * Loads grouped call-log entries from the private database on a background thread and adds them to
 * the activity's item list through publishProgress, so the list changes only on the UI thread. The
 * activity's load offset holds the grouped count from the database, and its page index is advanced
 * as entries are handled; fetching runs only while the offset exceeds the index. onPostExecute
 * clears the loading flag, swaps the list and empty-state layouts, and removes the scroll listener
 * once the index has reached the offset. The task also cancels itself when a dialog it listens to
 * is cancelled.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.telephony.PhoneNumberUtils;
import android.view.View;

import com.braverex.safebox.call.CallLogPrivateActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class LoadCallLogTask extends AsyncTask<Long, CallLogRecord, Void>
		implements DialogInterface.OnCancelListener {
	final CallLogPrivateActivity activity;

	LoadCallLogTask(CallLogPrivateActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Long... params) {
		return this.loadCallLogs();
	}

	@Override
	protected void onPostExecute(Void result) {
		CallLogPrivateActivity.setLoading(activity, false);

		CallLogPrivateActivity.getAdapter(activity).notifyDataSetChanged();

		if (CallLogPrivateActivity.getAdapter(activity).isEmpty()) {
			CallLogPrivateActivity.getDescriptionLayout(activity).setVisibility(View.VISIBLE);
			CallLogPrivateActivity.getListView(activity).setVisibility(View.GONE);
			if (CallLogPrivateActivity.getEditMode(activity) == 1) {
				CallLogPrivateActivity.setEditMode(activity, 0);
				CallLogPrivateActivity.getActionLayout(activity).setVisibility(View.GONE);
			}

			CallLogPrivateActivity.getHelpLayout(activity).setVisibility(View.VISIBLE);
		} else {
			if (CallLogPrivateActivity.getEditMode(activity) == 1) {
				CallLogPrivateActivity.getActionLayout(activity).setVisibility(View.VISIBLE);
				CallLogPrivateActivity.getHelpLayout(activity).setVisibility(View.GONE);
			} else {
				CallLogPrivateActivity.getActionLayout(activity).setVisibility(View.GONE);
				CallLogPrivateActivity.getHelpLayout(activity).setVisibility(View.VISIBLE);
			}

			CallLogPrivateActivity.getDescriptionLayout(activity).setVisibility(View.GONE);
			CallLogPrivateActivity.getListView(activity).setVisibility(View.VISIBLE);
		}

		// The scroll listener goes once the index reaches the grouped count, for example 30
		// counted and 30 handled; a lower index keeps it.
		if (CallLogPrivateActivity.getPageIndex(activity) >= CallLogPrivateActivity.getLoadOffset(activity)) {
			CallLogPrivateActivity.getListView(activity).setOnScrollListener(null);
		}
		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute() {

		super.onPreExecute();
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	/**
	 * Cancels, interrupting the background work, when a dialog this task is registered on is
	 * cancelled.
	 */
	@Override
	public void onCancel(DialogInterface dialog) {
		this.cancel(true);
	}

	@Override
	protected void onProgressUpdate(CallLogRecord... values) {
		// Items are added only here, on the UI thread, and then the adapter is told to redraw.
		CallLogPrivateActivity.getCallLogItems(activity).add(values[0]);

		CallLogPrivateActivity.getAdapter(activity).notifyDataSetChanged();

		super.onProgressUpdate(values);
	}

	public LoadCallLogTask(CallLogPrivateActivity activity, byte b) {
		this(activity);
	}

	private Void loadCallLogs() {
		// Set on the background thread and cleared again in onPostExecute.
		CallLogPrivateActivity.setLoading(activity, true);
		
		// A zero offset means a fresh load, so the grouped count is fetched. If that throws, the
		// offset stays zero and the load step below is skipped while the index is zero.
		if (CallLogPrivateActivity.getLoadOffset(activity) == 0) {
			try {
				CallLogPrivateActivity.setLoadOffset(activity,
						CallLogPrivateActivity.getDatabase(activity).countGroupedByNumber());
			} catch (Exception e) {
			}
		}

		if (CallLogPrivateActivity.getLoadOffset(activity) > CallLogPrivateActivity.getPageIndex(activity)) {
			try {
				ArrayList<CallLogRecord> newCallLogs = CallLogPrivateActivity.getDatabase(activity)
						.getDistinctCalls(CallLogPrivateActivity.getContext(activity));
				Iterator<CallLogRecord> loadItemIterator = CallLogPrivateActivity.getCallLogItems(activity).iterator();
				for (CallLogRecord newItem : newCallLogs) {
					// With an empty item list, each fetched record only advances the index here,
					// and the block below then publishes the whole batch.
					if (CallLogPrivateActivity.getCallLogItems(activity).size() == 0) {
						CallLogPrivateActivity.nextPageIndex(activity);
						continue;
					}

					while (loadItemIterator.hasNext()) {
						CallLogRecord oldItem = loadItemIterator.next();
						// PhoneNumberUtils.compare matches numbers loosely, so formatting
						// differences alone do not make two numbers differ.
						if (!PhoneNumberUtils.compare(newItem.name,
								oldItem.name)) {
							publishProgress(newItem);
							CallLogPrivateActivity.nextPageIndex(activity);
						}
					}
				}

				// containsAll uses CallLogRecord.equals. If the batch is not already all present,
				// every record is published and the index grows by the batch size, so 4 records
				// add 4.
				if ((!CallLogPrivateActivity.getCallLogItems(activity).containsAll(newCallLogs))
						&& (newCallLogs.size() > 0)) {
					for (int i = 0; i < newCallLogs.size(); i++) {
						publishProgress(newCallLogs.get(i));
					}
					CallLogPrivateActivity.setPageIndex(activity,
							CallLogPrivateActivity.getPageIndex(activity) + newCallLogs.size());
				}
			} catch (Exception e) {
			}
		}

		return null;
	}
}
