package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.braverex.safebox.image.ImagePrivateActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The Class RestoreTask3.
 */
public final class RestoreTask3 extends AsyncTask<Void, Integer, Void> {

	/** The activity. */
	final ImagePrivateActivity activity;

	/** The percent text. */
	TextView totalText, percentText, countText;

	/** The progress bar. */
	ProgressBar progressBar;

	/** The total. */
	private int total;

	/** The count. */
	private int count;

	/** The progress dialog. */
	private Dialog progressDialog;

	/**
	 * The WeakReference save the Activity context
	 */
	private WeakReference<Activity> activityRef;

	/** The context. */
	private Activity context;

	/** The files. */
	ArrayList<PrivateFileEntry> files;

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.os.AsyncTask#doInBackground(Params[])
	 */
	@Override
	protected Void doInBackground(Void... params) {
		// Restores the entries back into public storage and counts only the ones whose temp copy
		// and destination were both valid.
		return restoreFiles();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
	 */
	@Override
	protected void onPostExecute(Void result) {
		/**
		 * Update button state
		 */

		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
		// Before the list is reloaded, nothing is selected, so both buttons are disabled.
		ImagePrivateActivity.getRestoreButton(activity).setEnabled(false);
		ImagePrivateActivity.getDeleteButton(activity).setEnabled(false);
		ImagePrivateActivity.getRestoreButton(activity).setText(activity.getResources().getString(R.string.button_restore));

		/**
		 * Update UI
		 */
		ImagePrivateActivity.setEditMode(activity, 0);
		if (activity.itemAdapter.isEmpty()) {
			ImagePrivateActivity.getDescriptionLayout(activity).setVisibility(View.VISIBLE);
			ImagePrivateActivity.getGridView(activity).setVisibility(View.GONE);
			if(ImagePrivateActivity.getEditMode(activity) == 1){
				ImagePrivateActivity.setEditMode(activity, 0);
				ImagePrivateActivity.getRestoreDeleteLayout(activity).setVisibility(View.GONE);
			}
			ImagePrivateActivity.getAddEditHelpLayout(activity).setVisibility(View.VISIBLE);
		} else {
			if (ImagePrivateActivity.getEditMode(activity) == 1) {
				ImagePrivateActivity.getRestoreDeleteLayout(activity).setVisibility(View.VISIBLE);
				ImagePrivateActivity.getAddEditHelpLayout(activity).setVisibility(View.GONE);
			} else {
				ImagePrivateActivity.getRestoreDeleteLayout(activity).setVisibility(View.GONE);
				ImagePrivateActivity.getAddEditHelpLayout(activity).setVisibility(View.VISIBLE);
			}
			ImagePrivateActivity.getDescriptionLayout(activity).setVisibility(View.GONE);
			ImagePrivateActivity.getGridView(activity).setVisibility(View.VISIBLE);
		}
		activity.itemAdapter.notifyDataSetChanged();

		/**
		 * Show Toast after restore successed
		 */
		Activity activity = activityRef.get();
		if ((activity != null) && !activity.isFinishing()) {
			Toast.makeText(
					context,
					count + " " + this.activity.getResources()
							.getString(R.string.image_count_restore),
					Toast.LENGTH_SHORT).show();
		}

		/**
		 * Reload page data
		 */
		ImagePrivateActivity.getImageList(this.activity).clear();
		this.activity.selectedImages.clear();
		ImagePrivateActivity.getGridView(this.activity).setAdapter(null);
		this.activity.loadTask = new LoadImagesTask(this.activity);
		this.activity.loadTask.execute();
		this.activity.pageState = 1;
		/**
		 * replace data set view
		 */
		ImagePrivateActivity.getGridView(this.activity).setNumColumns(2);
		ImagePrivateActivity.getGridView(this.activity).setAdapter(this.activity.gridAdapter);

		super.onPostExecute(result);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.os.AsyncTask#onProgressUpdate(Progress[])
	 */
	@Override
	protected void onProgressUpdate(Integer... values) {
		progressBar.setProgress(values[0]);
		// Assumes total > 0; an empty list would divide by zero if progress were ever published.
		// Example: 3 of 8 gives 37%.
		percentText.setText(count * 100 / total + "%");
		countText.setText(Integer.toString(count));
		super.onProgressUpdate(values);
	}

	/**
	 * Instantiates a new restore task.
	 * 
	 * @param act
	 *            the image activity
	 * @param context
	 *            the context
	 * @param files
	 *            the files
	 */
	public RestoreTask3(ImagePrivateActivity act,final Activity context,
			final ArrayList<PrivateFileEntry> files) {
		activity = act;
		this.activityRef = new WeakReference<Activity>(context);
		this.context = context;
		count = 0;
		this.files = files;
		View customView = View.inflate(context,
				R.layout.dialog_progress_horizen, null);
		total = files.size();
		percentText = (TextView) customView
				.findViewById(R.id.progress_horizen_percent);
		countText = (TextView) customView
				.findViewById(R.id.progress_horizen_percent_number);
		progressBar = (ProgressBar) customView
				.findViewById(R.id.progress_horizen_progressbar);
		totalText = (TextView) customView
				.findViewById(R.id.progress_horizen_percent_total);
		totalText.setText("/" + Integer.toString(files.size()));
		// The dialog is 13/14 of the screen width, for example 1080 px gives 1002 px.
		int width = this.activity.getResources().getDisplayMetrics().widthPixels;
		progressBar.setMax(total);
		progressDialog = new Dialog(context);
		progressDialog.getWindow().getDecorView()
				.setBackgroundResource(android.R.color.transparent);
		progressDialog.setContentView(customView);
		progressDialog.setCancelable(false);
		progressDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
		progressDialog.getWindow().setLayout((width * 13) / 14,
				LayoutParams.WRAP_CONTENT);
		progressDialog.setCancelable(false);

	}

	/**
	 * Restore files.
	 * 
	 * @return always null
	 */
	private Void restoreFiles() {
		/**
		 * Retore items to it's original folder
		 */
		if (isCancelled())
			return null;
		ArrayList<PrivateFileEntry> retoreList = files;
		File file = null;
		File imgTmpFile = null;
		int size = retoreList.size();
		ImageDatabase
				.getInstance(activity.getApplicationContext());
		for (int i = 0; i < size; i++) {
			// Entries are processed from last to first.
			int index = size - 1 - i;
			try{
				PrivateFileEntry privateFile = retoreList.get(index);

				/**
				 * query database to find image reference need to be restored
				 */
				ImageRecord imageRecord = ImageDatabase
						.getImageByName(retoreList.get(index).key);
				String folder;
				String name;
				if (imageRecord != null) { /**
				 * if has image reference in database
				 * restore image to original location
				 */
					folder = imageRecord.oldParent; // path of original folder

					name = imageRecord.oldName; // name original file
				} else { 
					/**
				 * if has no image reference in database
				 * restore image to default /Pictures folder
				 *  */
					folder = Environment
							.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
							.getAbsolutePath(); // get default /pictures
												// directory
					name = privateFile.key.substring(0, 17); // get file
																// name
				}
				// The storage root is prefixed only when the folder does not already contain it;
				// internal storage is tried first.
				if ((activity.internalStorage != null)
						&& (activity.internalStorage.available)
						&& !folder.contains(activity.internalStorage.getPath())) {// prefer internal
															// storage
					folder = activity.internalStorage.getPath() + "/" + folder;
				} else if (activity.externalStorage != null
						&& activity.externalStorage.available
						&& !folder.contains(activity.externalStorage.getPath())) {
					folder = activity.externalStorage.getPath() + "/" + folder;
				}
				file = new File(privateFile.filePath);
				/** Decrypt file to .tmp file in temp folder in safebox app */
				imgTmpFile = SafeBoxFiles.decryptToTempFile(
						context,
						new File(privateFile.filePath),
						activity.secretKey);

				File restoreFileDest = null;
				boolean restored = false;
				/**
				 * check have original file with same name in original folder
				 * not exists --> move file from temp to original folder
				 */
				restoreFileDest = SafeBoxFiles.getOrCreateFile(folder, name);
				if (imgTmpFile != null && imgTmpFile.exists()
						&& restoreFileDest != null) {
					// The destination already exists, so the temp copy is dropped and the record
					// is deleted. The encrypted file is kept.
					if (restoreFileDest.exists()) {
						/**
						 * original folder had file with same name --> delete
						 * file
						 */
						if (imageRecord != null)
							ImageDatabase.deleteImage(imageRecord);
						imgTmpFile.delete();
						BmsUtils.scanFileWithMediaScanner(activity,
								restoreFileDest);
					} else {
						/**
						 * move file from temp to original folder finding status
						 * of file after moving
						 */
						if (SafeBoxFiles.moveFile(imgTmpFile,
								restoreFileDest)) {
							if (imageRecord != null) {
								File oldFileThumnail = new File(
										imageRecord.thumbPath);
								if (oldFileThumnail.exists())
									oldFileThumnail.delete();
								ImageDatabase.deleteImage(imageRecord);
							}
							// The encrypted source is deleted once the move succeeded.
							file.delete();
							restored = true;
							BmsUtils.scanFileWithMediaScanner(activity,
									restoreFileDest);
						} else {
							/**
							 * File restore to original folder was failed,
							 * restore to default folder
							 */
							restoreFileDest = SafeBoxFiles.getOrCreateFile(
									SafeBoxFiles.getPicturesDirPath(),
									privateFile.key.replace(
											".bk",
											""));
							if (SafeBoxFiles.moveFile(imgTmpFile,
									restoreFileDest)) {
								if (imageRecord != null) {
									File oldFileThumnail = new File(
											imageRecord.thumbPath);
									if (oldFileThumnail.exists())
										oldFileThumnail.delete();
									ImageDatabase.deleteImage(imageRecord);
								}
								BmsUtils.scanFileWithMediaScanner(
										activity, restoreFileDest);
								file.delete();
								restored = true;
							} else {
								imgTmpFile.delete();
							}
						}
					}
					// Counted only when one of the moves succeeded.
					if (restored) {
						count += 1;
						publishProgress(count);
					}
				}
			}catch (Exception ex) {
				if (imgTmpFile != null)
					imgTmpFile.delete();

			}
		}
		// Runs after all entries, even if every one failed.
		BmsUtils.scanExternalStorage(activity.appContext);
		SafeBoxBackup.scheduleBackup(activity.appContext);
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.os.AsyncTask#onPreExecute()
	 */
	@Override
	protected void onPreExecute() {

		// The dialog is built in the constructor, so it shows before any background work starts.
		if (progressDialog != null && !progressDialog.isShowing()) {
			progressDialog.show();
		}
		super.onPreExecute();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.os.AsyncTask#onCancelled()
	 */
	@Override
	protected void onCancelled() {
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
		super.onCancelled();
	}

}
