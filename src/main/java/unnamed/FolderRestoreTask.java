/*
 * Restores the selected private folders on a background thread. Each password-protected zip
 * archive is extracted to its recorded destination, and if that fails, into a VaultRestore folder
 * on external storage. A successful archive is deleted, removed from activity.selectedFiles and
 * counted, and the extracted folder is media-scanned. A non-cancelable dialog shows per-archive
 * and overall progress, fed by polling the zip ProgressMonitor. onPostExecute reloads the folder
 * list with FolderLoadTask, switches between the list and the empty description, and toasts the
 * number restored.
 */
package unnamed;

import net.lingala.zip4j.progress.ProgressMonitor;

import com.braverex.mobile.bms.batman.R;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.braverex.safebox.file.FolderPrivateActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Raw AsyncTask whose progress values are Integer[3]: the current archive's percent, the overall
 * percent and the completed count.
 */
public final class FolderRestoreTask extends AsyncTask
		implements DialogInterface.OnCancelListener {

	private Dialog progressDialog;
	TextView totalPercentText;
	TextView countText;
	ProgressBar totalProgressBar;
	ProgressBar fileProgressBar;
	TextView totalText;
	TextView currentFileText;
	final FolderPrivateActivity activity;
	/**
	 * Goes up once per archive extracted on either path. It feeds the progress math and the final
	 * toast.
	 */
	int completedCount = 0;
	/**
	 * Written on the worker thread before each publishProgress and read in onProgressUpdate on the
	 * UI thread.
	 */
	String currentFileName;

	@Override
	protected final void onCancelled() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		super.onCancelled();
	}

	@Override
	protected final void onPostExecute(final Object result) {
		final Void param = (Void) result;
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}

		activity.files.clear();
		// Starts FolderLoadTask to refill activity.files after it was cleared above.
		activity.loadTask = new FolderLoadTask(activity, (byte) 0);
		activity.loadTask.execute(new Void[0]);

		if (activity.files == null) {
			activity.files = new ArrayList();
		}

		activity.adapter.notifyDataSetChanged();

		activity.selectedFiles.clear();

		if (activity.adapter.isEmpty() || activity.files.size() == 0) {
			activity.descriptionLayout.setVisibility(View.VISIBLE);
			activity.listView.setVisibility(View.GONE);
		} else {
			activity.descriptionLayout.setVisibility(View.GONE);
			activity.listView.setVisibility(View.VISIBLE);
		}

		// Shows the number restored in front of the message; for example, three archives give "3 "
		// plus the folder_restore_complete text.
		Toast.makeText(activity.context, completedCount + " " + activity.getString(R.string.folder_restore_complete),
				Toast.LENGTH_SHORT).show();
		super.onPostExecute(param);
	}

	@Override
	protected final void onPreExecute() {
		if (progressDialog != null && !progressDialog.isShowing()) {
			progressDialog.show();
		}
		super.onPreExecute();
	}

	@Override
	protected final void onProgressUpdate(final Object[] values) {
		final Integer[] aProgress = (Integer[]) values;
		fileProgressBar.setProgress(aProgress[0]);
		totalProgressBar.setProgress(aProgress[1]);
		totalPercentText.setText(aProgress[1] + "%");
		currentFileText.setText(currentFileName);
		countText.setText(aProgress[2] + "");
		super.onProgressUpdate(aProgress);
	}

	public FolderRestoreTask(final FolderPrivateActivity aAct, final Context context) {
		super();
		this.activity = aAct;

		final View view = View.inflate(context,
				R.layout.file_dialog_progress,
				null);
		totalPercentText = (TextView) view.findViewById(R.id.progress_horizen_percent);
		countText = (TextView) view.findViewById(
				R.id.progress_horizen_percent_number);
		totalProgressBar = (ProgressBar) view.findViewById(
				R.id.progress_count_horizen_progressbar);
		fileProgressBar = (ProgressBar) view.findViewById(
				R.id.progress_file_horizen_progressbar);
		totalText = (TextView) view.findViewById(R.id.progress_horizen_percent_total);
		// Shows "/N", where N is the selection size when the task is built, so the task must be
		// created after the user has chosen the folders.
		totalText.setText("/" + Integer.toString(activity.selectedFiles.size()));
		currentFileText = (TextView) view.findViewById(R.id.tv_current_file);
		// Middle ellipsis keeps the folder prefix and the end of long entry names visible.
		currentFileText.setEllipsize(TextUtils.TruncateAt.MIDDLE);

		final int width = activity.getResources().getDisplayMetrics().widthPixels;

		progressDialog = new Dialog(context);
		progressDialog.getWindow().getDecorView()
				.setBackgroundResource(android.R.color.transparent);
		progressDialog.setContentView(view);
		progressDialog.setCancelable(false);
		progressDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
		// Integer arithmetic: a 720-pixel-wide screen gives 720 * 13 / 14 = 668 pixels.
		int dialogWidth = width * 13 / 14;
		progressDialog.getWindow().setLayout(dialogWidth,
				LayoutParams.WRAP_CONTENT);
		progressDialog.setCancelable(false);
	}

	@Override
	public final void onCancel(final DialogInterface dialog) {
		cancel(true);
	}

	private Void restoreFiles() {
		try {

			// Does nothing when the task is already cancelled or the activity's secret key is
			// empty.
			if ((isCancelled()) || activity.secretKey.equals("")) {
				return null;
			}

			// Each success removes the current item and decrements i, so the next archive moves
			// into the same index. With three archives that all succeed, i stays 0 while the size
			// goes 3, 2, 1, 0. Failed archives stay in the list, and the loop steps past them.
			for (int i = 0; i < activity.selectedFiles.size(); i++) {

				boolean haveError = false;
				// Prefix shown in front of each entry name in the dialog, for example "Photos/"
				// plus the entry being extracted.
				String parent = activity.selectedFiles.get(i).name + "/";

				final File zipFile = new File(activity.selectedFiles.get(i).path);
				final ZipArchive unzip = new ZipArchive(zipFile);
				unzip.setPassword(activity.secretKey);
				// Makes extractAll return at once while extraction runs in the background; the
				// loop below follows it through progressMonitor.
				unzip.runInThread = true;

				try {

					// Restores to <destination>/<name>, creating the folder first.
					final File unzipFile = new File(activity.selectedFiles.get(i).destination + "/" + activity.selectedFiles.get(i).name);
					unzipFile.mkdirs();
					final ProgressMonitor zipProgress = unzip.progressMonitor;
					unzip.extractAll(unzipFile.getAbsolutePath());
					// Poll the extraction running in the background until it finishes.
					while (zipProgress.getState() == 1) {

						currentFileName = parent + zipProgress.getFileName();
						// completedCount plus the remaining selection equals the original number
						// of archives. Example: with 4 archives, 1 done, i = 0 and the current one
						// at 50%, totalCount = 4 and the result is 100 / 4 + 50 / 4 = 25 + 12 =
						// 37, with each term rounded down separately.
						int totalCount = completedCount + activity.selectedFiles.size();
						int totalProgress = (completedCount + i) * 100 / totalCount + zipProgress.getPercentDone()
								/ totalCount;
						publishProgress(
								new Integer[] { zipProgress.getPercentDone(), totalProgress, completedCount });
						// The 50 ms pause limits how often progress is polled and published.
						SystemClock.sleep(50);
					}
					// Any result other than success becomes an exception, which sends this archive
					// to the fallback extraction.
					if (zipProgress.getResult() != ProgressMonitor.RESULT_SUCCESS) {
						throw new Exception("Extraction did not complete");
					}
					// The archive is deleted only after a successful extraction. Removing it and
					// decrementing i keeps the loop index aligned with the shrinking list.
					BmsUtils.deleteFileAndScan(activity.context, zipFile);
					activity.selectedFiles.remove(i--);
					completedCount++;
					BmsUtils.scanDirectoryRecursive(activity.context, unzipFile);
				}
				catch (final RuntimeException e) {
					e.printStackTrace();
					haveError = true;
				}
				catch (final Exception e) {
					e.printStackTrace();
					haveError = true;
				}

				// Extraction to the original location failed: extract into a fallback folder.
				if (haveError) {

					// The fallback root is /VaultRestore/ under the external storage directory,
					// and each archive gets a subfolder named after it.
					new File(Environment.getExternalStorageDirectory()
							.getAbsolutePath() + "/VaultRestore/").mkdirs();
					try {
						final File unzipFile = new File(Environment.getExternalStorageDirectory()
								.getAbsolutePath()
								+ "/VaultRestore/"
								+ activity.selectedFiles.get(i).name);
						unzipFile.mkdirs();
						// Reuses the same ZipArchive and its progress monitor for the second
						// extraction.
						final ProgressMonitor zipProgress = unzip.progressMonitor;
						unzip.extractAll(unzipFile.getAbsolutePath());
						while (zipProgress.getState() == 1) {

							currentFileName = parent + zipProgress.getFileName();
							int totalCount = completedCount + activity.selectedFiles.size();
							int totalProgress = (completedCount + i) * 100 / totalCount
									+ zipProgress.getPercentDone() / totalCount;
							publishProgress(
									new Integer[] { zipProgress.getPercentDone(), totalProgress, completedCount });
							SystemClock.sleep(50);
						}
						if (zipProgress.getResult() != ProgressMonitor.RESULT_SUCCESS) {
							throw new Exception("Extraction did not complete");
						}

						BmsUtils.deleteFileAndScan(activity.context, zipFile);
						activity.selectedFiles.remove(i--);
						completedCount++;

						BmsUtils.scanDirectoryRecursive(activity.context, unzipFile);
					} catch (final RuntimeException e) {
						e.printStackTrace();
					} catch (final Exception e) {
						e.printStackTrace();
					}
				}
			}
		} catch (final Exception ex) {

		}
		return null;
	}

	@Override
	protected final Object doInBackground(final Object[] params) {
		return restoreFiles();
	}
}
