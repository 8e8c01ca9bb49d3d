/*
 * Deletes the selected call-log entries from the private database on a background thread while a
 * non-cancelable progress dialog shows the count and percentage. The constructor builds that
 * dialog and stores it in the activity's deleteDialog field, onPreExecute shows it, each deletion
 * publishes the running count, and onPostExecute or onCancelled dismisses it. After deleting, the
 * views are switched for empty or non-empty content, the adapter, item list and paging counters
 * are reset, and a new LoadCallLogTask reloads the list. The add_delete_call_log_from_app
 * preference is set to true at construction and back to false when the task ends normally.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.AsyncTask;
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

public final class DeleteCallLogTask extends AsyncTask<ArrayList<CallLogRecord>, Integer, Void> {
	final CallLogPrivateActivity activity;
	/**
	 * Number of records to delete; it is the progress bar maximum and the divisor for the
	 * percentage.
	 */
	private int total;
	Activity contextActivity;
	private WeakReference<Activity> activityRef;
	/**
	 * Records deleted so far; written on the background thread and read on the UI thread in
	 * onProgressUpdate and onPostExecute.
	 */
	private int deletedCount;
	private String loadingText;
	private Resources resources;

	TextView percentText;
	TextView percentNumberText;
	ProgressBar progressBar;
	TextView percentTotalText;
	TextView titleText;

	public DeleteCallLogTask(CallLogPrivateActivity activity,
			Activity contextActivity, ArrayList<CallLogRecord> items) {
		super();
		this.activity = activity;
		this.activityRef = new WeakReference<Activity>(contextActivity);
		this.contextActivity = this.activityRef.get();

		if (this.contextActivity != null) {
			this.resources = this.contextActivity.getResources();
		}

		this.loadingText = this.resources.getString(R.string.box_loading);
		this.deletedCount = 0;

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
		// The total appears next to the running count as "/N", for example "/12".
		this.percentTotalText.setText("/"
				+ Integer.toString(items.size()));
		this.titleText = (TextView) contentView
				.findViewById(R.id.progress_horizen_title);
		this.titleText.setText(loadingText);

		// The dialog width is six sevenths of the screen width, so 1080 px gives 925 px.
		int width = activity.getResources().getDisplayMetrics().widthPixels;
		// With an empty list no progress is ever published, so the percentage never divides by a
		// zero total.
		this.total = items.size();

		this.progressBar.setMax(this.total);

		activity.deleteDialog = new Dialog(CallLogPrivateActivity.getContext(activity));
		activity.deleteDialog.getWindow().getDecorView()
				.setBackgroundResource(android.R.color.transparent);
		activity.deleteDialog.setContentView(contentView);
		activity.deleteDialog.setCancelable(false);
		activity.deleteDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
		activity.deleteDialog.getWindow().setLayout(width * 6 / 7,
				LayoutParams.WRAP_CONTENT);
		activity.deleteDialog.setCancelable(false);
	}

	/**
	 * Only the first argument is iterated, and each record's name field goes to deleteByNumber.
	 * The first exception ends the loop, so later records are kept and deletedCount holds only
	 * those already done.
	 */
	private Void deleteEntries(ArrayList<CallLogRecord>... params) {

		// Checked once before the loop; a cancel during the loop does not stop it.
		if (isCancelled()) {
			return null;
		}
		Iterator<CallLogRecord> entryIterator = params[0].iterator();
		while (entryIterator.hasNext()) {
			try {
				CallLogRecord fileItem = entryIterator.next();
				CallLogPrivateActivity.getDatabase(activity)
						.deleteByNumber(fileItem.name);
				this.deletedCount++;
				// Each record adds a 100 ms pause, so 20 records take at least two seconds.
				Thread.sleep(100L);
				// The count reaches onProgressUpdate on the UI thread.
				publishProgress(this.deletedCount);
			} catch (final Exception ex) {
				return null;
			}
		}
		return null;
	}

	@Override
	protected void onCancelled() {
		// On cancel the dialog only closes; the preference flag and the list stay as they are.
		if (activity.deleteDialog != null) {
			if (activity.deleteDialog.isShowing()) {
				activity.deleteDialog.dismiss();
			}
		}
		super.onCancelled();
	}

	@Override
	protected Void doInBackground(ArrayList<CallLogRecord>... params) {
		return this.deleteEntries(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		if (activity.deleteDialog != null) {
			if (activity.deleteDialog.isShowing()) {
				activity.deleteDialog.dismiss();
			}
		}

		// With nothing left, the description replaces the list and edit mode is turned off;
		// otherwise the action layout shows only in edit mode (1), and the help layout shows
		// otherwise.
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
		CallLogPrivateActivity.getAdapter(activity).notifyDataSetChanged();
		// Sends an empty message, whose arg1 is 0, to the activity's handler.
		CallLogPrivateActivity.getHandler(activity).sendMessage(CallLogPrivateActivity.getHandler(activity).obtainMessage());

		// The toast shows only while the activity exists and is not finishing; it reports the
		// records actually deleted, for example 5 followed by the deleted string.
		if (this.contextActivity != null
				&& !this.contextActivity.isFinishing()) {

			Toast.makeText(
					CallLogPrivateActivity.getContext(activity),
					this.deletedCount
							+ " "
							+ CallLogPrivateActivity.getContext(activity).getResources()
									.getString(R.string.call_log_count_deleted),
					Toast.LENGTH_SHORT).show();
		}

		
		AppPrefs.getInstance(CallLogPrivateActivity.getContext(activity))
				.putBoolean2("add_delete_call_log_from_app", false);

		
		// Everything goes back to zero so the new load starts afresh; a zero load offset makes
		// LoadCallLogTask recount the grouped entries from the database.
		CallLogPrivateActivity.getAdapter(activity).clear();
		CallLogPrivateActivity.setPageIndex(activity, 0);
		CallLogPrivateActivity.setLoadOffset(activity, 0);
		CallLogPrivateActivity.getCallLogItems(activity).clear();

		
		// A new instance is needed because an AsyncTask runs only once.
		CallLogPrivateActivity.setLoadTask(activity, new LoadCallLogTask(activity, (byte) 0));
		CallLogPrivateActivity.getLoadTask(activity).execute(null, null, null);

		
		new SmsRefreshTask(CallLogPrivateActivity.getContext(activity))
				.execute(null, null, null);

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
	protected void onProgressUpdate(Integer... values) {
		progressBar.setProgress(values[0].intValue());
		// The percentage uses integer division, so 2 of 3 gives 200 / 3 = 66%; it reads the field,
		// which the background thread may already have moved past values[0].
		percentText.setText(this.deletedCount * 100 / this.total + "%");
		percentNumberText.setText(Integer.toString(this.deletedCount));
		super.onProgressUpdate(values);
	}

}
