/*
 * Moves the selected numbers' calls out of the private call-log database and back into the system
 * call log on a background thread, under a non-cancelable progress dialog. For each selected
 * record it queries every stored call for that number, inserts each into CallLog.Calls, deletes
 * the number's rows from the private database, then publishes the running count.
 * RestoreOptions.isBackingUp is set when the background work starts and reset in onPostExecute,
 * and the add_delete_call_log_from_app preference brackets the task the same way. onPostExecute
 * then refreshes the views, shows a toast and restarts loading with a new LoadCallLogTask.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.provider.CallLog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.braverex.safebox.call.CallLogPrivateActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class RestoreCallLogTask extends
		AsyncTask<ArrayList<CallLogRecord>, Integer, Void> {
	final CallLogPrivateActivity activity;
	/**
	 * Number of selected records; it is the progress maximum and the percentage divisor.
	 */
	private int total;
	Activity contextActivity;
	private WeakReference<Activity> activityRef;
	/**
	 * Numbers finished so far; it rises on the background thread after all of a number's calls
	 * have been moved.
	 */
	private int restoredCount;
	private String loadingText;
	private Resources resources;

	TextView percentText;
	TextView percentNumberText;
	ProgressBar progressBar;
	TextView percentTotalText;
	TextView titleText;

	public RestoreCallLogTask(CallLogPrivateActivity activity,
			Activity contextActivity, ArrayList<CallLogRecord> items) {
		super();
		this.activity = activity;
		this.activityRef = new WeakReference<>(contextActivity);
		this.contextActivity = this.activityRef.get();

		if (this.contextActivity != null) {
			this.resources = this.contextActivity.getResources();
		}

		this.loadingText = this.resources.getString(R.string.box_loading);
		this.restoredCount = 0;

		AppPrefs.getInstance(CallLogPrivateActivity.getContext(activity))
				.putBoolean2("add_delete_call_log_from_app", true);

		View contentView = View.inflate(activity,
				R.layout.dialog_progress_horizen, null);
		this.percentText = (TextView) contentView
				.findViewById(R.id.progress_horizen_percent);
		this.percentNumberText = (TextView) contentView
				.findViewById(R.id.progress_horizen_percent_number);
		this.progressBar = (ProgressBar) contentView
				.findViewById(R.id.progress_horizen_progressbar);
		this.percentTotalText = (TextView) contentView
				.findViewById(R.id.progress_horizen_percent_total);
		this.percentTotalText.setText("/"
				+ Integer.toString(items.size()));
		this.titleText = (TextView) contentView
				.findViewById(R.id.progress_horizen_title);
		this.titleText.setText(loadingText);

		int width = activity.getResources().getDisplayMetrics().widthPixels;
		this.total = items.size();

		this.progressBar.setMax(this.total);

		activity.deleteDialog = new Dialog(CallLogPrivateActivity.getContext(activity));
		activity.deleteDialog.getWindow().getDecorView()
				.setBackgroundResource(android.R.color.transparent);
		activity.deleteDialog.setContentView(contentView);
		activity.deleteDialog.setCancelable(false);
		activity.deleteDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
		// Wider than the delete dialog at thirteen fourteenths of the screen, so 1080 px gives
		// 1002 px.
		activity.deleteDialog.getWindow().setLayout(width * 13 / 14,
				LayoutParams.WRAP_CONTENT);
		activity.deleteDialog.setCancelable(false);
	}

	private Void restoreEntries(ArrayList<CallLogRecord>... params) {

		ContentResolver resolver;
		// Set before the cancel check, so it is raised even if the task returns at once;
		// onCancelled does not clear it.
		RestoreOptions.isBackingUp = true;
		try {
			if (isCancelled()) {
				return null;
			}
			Iterator<CallLogRecord> entryIterator = params[0].iterator();
			while (entryIterator.hasNext()) {
				try {
					CallLogRecord fileItem = entryIterator.next();
					Context context = CallLogPrivateActivity.getContext(activity);
					String number = fileItem.name;
					resolver = context.getContentResolver();

					SafeCallLogDatabase callLogDatabase = SafeCallLogDatabase
							.getInstance(context);
					ArrayList<CallLogRecord> calls = callLogDatabase
							.queryCallsByNumber(number);

					Iterator<CallLogRecord> iterator = calls.iterator();

					while (iterator.hasNext()) {
						CallLogRecord call = iterator.next();
						// The CallLogRecord fields hold call data under other names: size is the call
						// date, date is the duration and modified is the call type.
						long date = call.size;
						long _id = call.date;
						long type = call.modified;

						// new = 0 marks each restored call as already seen in the system log.
						ContentValues cvInsert = new ContentValues();
						cvInsert.put("number", number);
						cvInsert.put("date", date);
						cvInsert.put("duration", _id);
						cvInsert.put("type", type);
						cvInsert.put("new", 0);

						resolver.insert(CallLog.Calls.CONTENT_URI, cvInsert);
						// Runs once for each inserted call; calls was fetched before the loop, so
						// deleting does not shorten it.
						callLogDatabase.deleteByNumber(number);
					}



					// The pause is 300 ms per number, so 10 numbers take at least three seconds;
					// the count rises only after all of a number's calls are moved.
					Thread.sleep(300L);
					this.restoredCount++;
					publishProgress(this.restoredCount);
				} catch (final Exception ex) {
					// An exception for any number ends the whole task, and the remaining numbers
					// stay in the private database.
					return null;
				}
			}
		} catch (final Exception e) {
			return null;
		}
		return null;
	}

	@Override
	protected Void doInBackground(ArrayList<CallLogRecord>... params) {
		return this.restoreEntries(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		// Waits three seconds on the UI thread before clearing the flag and closing the dialog.
		SystemClock.sleep(3000);

		RestoreOptions.isBackingUp = false;

		CallLogPrivateActivity.getAdapter(activity).notifyDataSetChanged();

		if (activity.deleteDialog != null) {
			if (activity.deleteDialog.isShowing()) {
				activity.deleteDialog.dismiss();
			}
		}

		// Unlike the delete task, an empty list makes the help layout visible only when edit mode
		// was on; otherwise its visibility is left as it was.
		if (CallLogPrivateActivity.getAdapter(activity).isEmpty()) {
			CallLogPrivateActivity.getDescriptionLayout(activity).setVisibility(View.VISIBLE);
			CallLogPrivateActivity.getListView(activity).setVisibility(View.GONE);
			if (CallLogPrivateActivity.getEditMode(activity) == 1) {
				CallLogPrivateActivity.setEditMode(activity, 0);
				CallLogPrivateActivity.getHelpLayout(activity).setVisibility(View.VISIBLE);
				CallLogPrivateActivity.getActionLayout(activity).setVisibility(View.GONE);
			}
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
		CallLogPrivateActivity.getAdapter(activity).notifyDataSetChanged();
		// Sends an empty message, whose arg1 is 0, to the activity's handler.
		CallLogPrivateActivity.getHandler(activity).sendMessage(CallLogPrivateActivity.getHandler(activity).obtainMessage());

		// The toast uses the held activity directly and shows how many numbers were restored, for
		// example 3 followed by the restored string.
		if (this.contextActivity != null
				&& !this.contextActivity.isFinishing()) {

			Toast.makeText(
					this.contextActivity,
					this.restoredCount
							+ " "
							+ this.contextActivity.getResources().getString(
									R.string.call_log_count_restored),
					Toast.LENGTH_SHORT).show();
		}

	
		AppPrefs.getInstance(CallLogPrivateActivity.getContext(activity))
				.putBoolean2("add_delete_call_log_from_app", false);

		new SmsRefreshTask(CallLogPrivateActivity.getContext(activity))
		.execute(null, null, null);

		
		// Setting the offset back to zero makes the new load task recount the grouped numbers from
		// the private database.
		CallLogPrivateActivity.getAdapter(activity).clear();
		CallLogPrivateActivity.setPageIndex(activity, 0);
		CallLogPrivateActivity.setLoadOffset(activity, 0);
		CallLogPrivateActivity.getCallLogItems(activity).clear();

		
		CallLogPrivateActivity.setLoadTask(activity, new LoadCallLogTask(activity, (byte) 0));
		CallLogPrivateActivity.getLoadTask(activity).execute(null, null, null);

		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute() {
		if (activity.deleteDialog != null) {
			if (!activity.deleteDialog.isShowing()) {
				activity.deleteDialog.show();
			}
		}

		super.onPreExecute();
	}

	@Override
	protected void onCancelled() {
		// On cancel the dialog closes, but isBackingUp and the preference flag keep their raised
		// values.
		if (activity.deleteDialog != null) {
			if (activity.deleteDialog.isShowing()) {
				activity.deleteDialog.dismiss();
			}
		}
		super.onCancelled();
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		progressBar.setProgress(values[0].intValue());
		// The percentage uses integer division, so 1 of 3 gives 33%; with no items no progress is
		// published, so the total is never zero here.
		percentText.setText(this.restoredCount * 100 / this.total + "%");
		percentNumberText.setText(Integer.toString(this.restoredCount));
		super.onProgressUpdate(values);
	}

}
