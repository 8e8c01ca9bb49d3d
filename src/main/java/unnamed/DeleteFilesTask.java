/*
 * Deletes the activity's selected files on a background thread, removing each one from disk and
 * its record through FileDatabaseHelper, while a dialog shows how many are done. The list passed
 * to the constructor only sets the total, and doInBackground goes through activity.selectedFiles,
 * so callers pass that same list. When the work ends, onPostExecute reloads activity.files,
 * refreshes the adapter, clears the selection, calls SafeBoxBackup.startJob3, shows a toast with
 * the count, and shows either the list or the empty-state description.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R.layout;
import com.braverex.mobile.bms.batman.R.id;
import com.braverex.mobile.bms.batman.R.string;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.braverex.safebox.file.FilePrivateActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class DeleteFilesTask extends AsyncTask implements
		DialogInterface.OnCancelListener {
	private Dialog progressDialog;
	ProgressBar progressBar;
	TextView percentView;
	TextView countView;
	TextView totalView;
	/**
	 * total comes from the constructor list. processedCount is raised on the background thread and
	 * read in onProgressUpdate and onPostExecute.
	 */
	int total;
	int processedCount = 0;
    final FilePrivateActivity activity;
	protected final void onPostExecute(Object result) {
		Void value = (Void) result;
		if (this.progressDialog != null && this.progressDialog.isShowing()) {
			this.progressDialog.dismiss();
		}

		// loadFiles can return null, so an empty list is put in its place so the size check and
		// the adapter calls below have something to read.
		this.activity.files = this.activity.loadFiles(this.activity.getApplicationContext());
		if (this.activity.files == null) {
			this.activity.files = new ArrayList();
		}

		this.activity.adapter.notifyDataSetChanged();
		this.activity.selectedFiles.clear();
		SafeBoxBackup.startJob3(this.activity.context);
		Toast.makeText(
				this.activity.context,
				this.processedCount + " "
						+ this.activity.getString(string.file_delete_complete),
				Toast.LENGTH_SHORT).show();
		// If nothing is left, the list view is hidden and the description layout is shown.
		if (!this.activity.adapter.isEmpty()
				&& this.activity.files.size() != 0) {
			this.activity.descriptionLayout.setVisibility(View.GONE);
			this.activity.listView.setVisibility(View.VISIBLE);
		} else {
			this.activity.descriptionLayout.setVisibility(View.VISIBLE);
			this.activity.listView.setVisibility(View.GONE);
		}

		super.onPostExecute(value);
	}

	protected final void onProgressUpdate(Object[] values) {
		Integer[] progress = (Integer[]) values;
		this.progressBar.setProgress(progress[0].intValue());
		// The percentage uses integer division, so 2 of 3 files shows 200 / 3 = 66%.
		this.percentView
				.setText(this.processedCount * 100 / this.total + "%");
		this.countView.setText(Integer.toString(this.processedCount));
		super.onProgressUpdate(progress);
	}

	public DeleteFilesTask(FilePrivateActivity activity,Context context, List list) {
        this.activity = activity;
		View view = View.inflate(context,
				layout.file_dialog_horizental_progress, null);
		this.percentView = (TextView) view.findViewById(id.progress_horizen_percent);
		this.countView = (TextView) view
				.findViewById(id.progress_horizen_percent_number);
		this.progressBar = (ProgressBar) view
				.findViewById(id.progress_horizen_progressbar);
		this.totalView = (TextView) view
				.findViewById(id.progress_horizen_percent_total);
		this.total = list.size();
		this.totalView.setText(this.total + "");
		this.progressBar.setMax(list.size());
		int widthPixels = this.activity.getResources().getDisplayMetrics().widthPixels;
		this.progressDialog = new Dialog(context);
		this.progressDialog
				.getWindow()
				.getDecorView()
				.setBackgroundResource(android.R.color.transparent);
		this.progressDialog.setContentView(view);
		this.progressDialog.setCancelable(false);
		this.progressDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
		this.progressDialog.getWindow().setLayout(widthPixels * 13 / 14, LayoutParams.WRAP_CONTENT);
		this.progressDialog.setCancelable(false);
	}

	protected final void onPreExecute() {
		if (this.progressDialog != null && !this.progressDialog.isShowing()) {
			this.progressDialog.show();
		}

		super.onPreExecute();
	}

	protected final void onCancelled() {
		if (this.progressDialog != null && this.progressDialog.isShowing()) {
			this.progressDialog.dismiss();
		}

		super.onCancelled();
	}

	public final void onCancel(DialogInterface dialogInterface) {
		this.cancel(true);
	}

	/**
	 * Each selected entry is deleted in turn, and progress is published after each one.
	 */
	protected final Object doInBackground(Object[] params) {
		if (!this.isCancelled()) {
			for (int index = 0; index < this.activity.selectedFiles.size(); ++index) {
				(new File(this.activity.selectedFiles.get(index).path))
						.delete();
				// getInstance is called with the application context before the static delete, and
				// its return value is not kept.
				FileDatabaseHelper.getInstance(
						this.activity.getApplicationContext());
				// The database record is found by the item's encryptedPath, while the file on disk
				// is deleted by its path.
				FileDatabaseHelper.deleteByStoredName(
						this.activity.selectedFiles.get(index).encryptedPath);
				// The count goes up even when File.delete returns false.
				++this.processedCount;
				this.publishProgress(new Integer[] { Integer
						.valueOf(this.processedCount) });
			}
		}

		return null;
	}
}
