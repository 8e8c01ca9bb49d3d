package unnamed;

import com.braverex.safebox.note.BkavPrivateNoteVoiceImportActivity;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.braverex.safebox.video.VideoPrivateActivity;
import com.braverex.safebox.video.VideoPrivateImportActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Asynchronous task that imports one or more videos into the private video store.
 *
 * <p>Each video is moved from its original location to the private video
 * directory, its file header is processed with the key from
 * {@link AppIdStore}, and it is recorded via {@link VideoDao}.  After all
 * videos have been processed, the hosting activity either starts
 * {@link com.braverex.safebox.video.VideoPrivateActivity} or sets its result,
 * and finishes itself.
 *
 * @see VideoPrivateImportActivity
 * @see com.braverex.safebox.video.VideoPrivateActivity
 * @see VideoDao
 */
public final class VideoImportTask2 extends AsyncTask<ArrayList<PrivateItem>, Integer, Void> {

	private Resources resources;
	private Context context;
	private Dialog dialog;
	private String title;
	TextView titleView;
	TextView percentText;
	TextView numberText;
	TextView totalText;
	ProgressBar progressBar;
	private int importedCount;
	private int totalCount;
	final VideoPrivateImportActivity activity;

	/**
	 * {@inheritDoc}
	 *
	 * <p>Imports the videos of the first argument.
	 */
	@Override
	protected final Void doInBackground(final ArrayList<PrivateItem>... params) {
		return importVideos(params);
	}

	/**
	 * {@inheritDoc}
	 *
	 * <p>Starts the backup task, dismisses the progress dialog and reports the
	 * imported count.  Two cases are handled:
	 * <ul>
	 *   <li>Not called for a result – start
	 *       {@link com.braverex.safebox.video.VideoPrivateActivity} with the count.</li>
	 *   <li>Called for a result – set the activity result with the count.</li>
	 * </ul>
	 */
	@Override
	protected final void onPostExecute(final Void result) {

		// Start the automatic backup task after import
		new SmsRefreshTask(this.context).execute(new Void[]{null, null, null});

		// onPostExecute runs only if the task was not cancelled. onCancelled handles the dialog
		// otherwise.
		if (this.dialog != null && this.dialog.isShowing()) {
			this.dialog.dismiss();
		}

		// Started directly: open the private video list with the count. Started for a result: hand
		// the count back to the caller.
		if (!VideoPrivateImportActivity.isCallFromActivity(activity)) {
			// Transition to the private videos screen after import
			final Intent intent = new Intent(this.activity, VideoPrivateActivity.class);
			intent.putExtra("extra_number_video_import", importedCount);
			// NEW_TASK is set because the activity is started from a task callback.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			this.activity.startActivity(intent);
		} else {
			// Return the count to the calling activity
			final Intent returnIntent = new Intent();
			returnIntent.putExtra("extra_number_video_import", importedCount);
			this.activity.setResult(Activity.RESULT_OK, returnIntent);
		}

		// Finishes in both branches, after the result or next screen is set up.
		this.activity.finish();

		super.onPostExecute(result);
	}

	@Override
	protected final void onProgressUpdate(final Integer... values) {
		this.progressBar.setProgress(values[0]);
		// The percentage uses importedCount, not values[0], with integer division: 3 of 7 gives
		// 300 / 7 = 42%. totalCount is at least 1 whenever this runs, since progress is only
		// published inside the loop.
		this.percentText.setText((this.importedCount * 100 / this.totalCount) + "%");
		this.numberText.setText(Integer.toString(this.importedCount));
		super.onProgressUpdate(values);
	}

	public VideoImportTask2(final VideoPrivateImportActivity parent, final Context context, final ArrayList selected) {
		this.activity = parent;
		this.context = context;
		this.resources = context.getResources();
		this.title = this.resources.getString(R.string.box_loading);
		this.importedCount = 0;
		final LayoutInflater inflater = LayoutInflater.from(context);
		final View view = inflater.inflate(R.layout.dialog_progress_horizen, null);
		this.percentText = (TextView) view.findViewById(R.id.progress_horizen_percent);
		this.numberText = (TextView) view.findViewById(R.id.progress_horizen_percent_number);
		this.progressBar = (ProgressBar) view.findViewById(R.id.progress_horizen_progressbar);
		this.totalText = (TextView) view.findViewById(R.id.progress_horizen_percent_total);
		// Shown as "/N", with the imported count displayed before it.
		this.totalText.setText("/" + Integer.toString(selected.size()));
		this.titleView = (TextView) view.findViewById(R.id.progress_horizen_title);
		this.titleView.setText(this.title);

		// Set dialog width to 13/14 of screen width
		final DisplayMetrics displaymetrics = this.activity.getResources().getDisplayMetrics();
		final int screenWidth = displaymetrics.widthPixels;
		// totalCount comes from the constructor's list. The list passed to execute is expected to
		// be the same size.
		this.totalCount = selected.size();
		this.progressBar.setMax(totalCount);
		this.dialog = new Dialog(context);
		this.dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
		this.dialog.setContentView(view);
		this.dialog.setCancelable(false);
		this.dialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
		// Example: a 1080 px wide screen gives 1080 * 13 / 14 = 1002 px.
		this.dialog.getWindow().setLayout(screenWidth * 13 / 14, WindowManager.LayoutParams.WRAP_CONTENT);
		this.dialog.setCancelable(false);
	}

	private Void importVideos(final ArrayList<PrivateItem>... params) {
		// A task cancelled before it starts imports nothing.
		if (isCancelled()) {
			return null;
		}

		final ArrayList<PrivateItem> videos = params[0];
		final int totalVideos = videos.size();
		final VideoDao videoDao = VideoDao.getInstance(this.activity.getApplicationContext());

		for (int i = 0; i < totalVideos; i++) {
			// Videos are processed from the last one in the list to the first.
			final int videoIndex = (totalVideos - 1) - i;
			final PrivateItem item;
			try {
				item = videos.get(videoIndex);
				final File sourceFile = new File(item.path);
				final File destFile = new File(SafeBoxFiles.getVideoDir(this.context), item.title);

				// Skipped when the name is already taken in the private directory or the source is
				// gone. Skipped videos do not advance the progress.
				if (destFile.exists() || !sourceFile.exists()) {
					continue;
				}

				// Steps for each video: move, process header, rename, copy thumbnail, insert
				// record, then delete the original.
				if (SafeBoxFiles.moveFile(sourceFile, destFile)) {
					final byte[] appId = AppIdStore.loadAppId(this.context);
					final boolean isDecrypted = SafeBoxFiles.decryptFileHeader(destFile, appId);

					if (isDecrypted) {
						final String newName = SafeBoxFiles.renameWithTimestamp(destFile);

						if (newName != null) {
							// Copy the thumbnail into the private thumbnail directory
							final String thumbSrc = VideoPrivateImportActivity.getThumbnailPath(this.activity, item.id);
							final File thumbFile = thumbSrc == null ? null : new File(thumbSrc);
							VideoRecord record;

							if (thumbSrc != null && thumbFile.exists()) {
								final File thumbDir = this.context.getDir("video_thumbnail", Context.MODE_PRIVATE);
								// newName must have at least 13 characters. A shorter name makes
								// substring throw, and the catch below skips the video.
								final File destThumb = new File(thumbDir, newName.substring(0, 13) + ".jpg");

								final boolean isCopied = SafeBoxFiles.moveFileByCopy(thumbFile, destThumb);
								if (isCopied) {
									record = new VideoRecord(item.title, newName, sourceFile.getParent(), destThumb.getAbsolutePath(),
											sourceFile.lastModified(), SafeBoxFiles.formatFileSize(item.endTime), BkavPrivateNoteVoiceImportActivity.formatDuration(item.startTime));
								} else {
									// A single space is stored as the thumbnail path when no
									// thumbnail was copied.
									record = new VideoRecord(item.title, newName, sourceFile.getParent(), " ",
											sourceFile.lastModified(), SafeBoxFiles.formatFileSize(item.endTime), BkavPrivateNoteVoiceImportActivity.formatDuration(item.startTime));
								}
							} else {
								record = new VideoRecord(item.title, newName, sourceFile.getParent(), " ",
										sourceFile.lastModified(), SafeBoxFiles.formatFileSize(item.endTime), BkavPrivateNoteVoiceImportActivity.formatDuration(item.startTime));
							}

							// The original is deleted and progress advanced only after the record
							// is stored.
							if (videoDao != null && VideoDao.insertVideo(record)) {
								this.importedCount++;
								// Remove the original video
								ImageUtils.deleteVideo(this.context.getApplicationContext(), item.path);
								publishProgress(this.importedCount);
							}

							// The media scan runs after every renamed video, whether or not the
							// insert succeeded.
							BmsUtils.scanExternalStorage(this.context);
						} else {
							// Rename failed – undo the header change
							SafeBoxFiles.encryptFileHeader(destFile, appId);
						}
					}
				} else {
					// File move failed – signal error to progress listener
					publishProgress(-1);
				}
			} catch (RuntimeException e) {
				// Runtime exceptions are printed; any other exception is ignored. Either way, the
				// loop goes on to the next video.
				e.printStackTrace();
			} catch (final Exception ignored) {
				// Per-file errors are ignored and the loop continues
			}

		}

		// Final scan after all videos are processed
		BmsUtils.scanExternalStorage(this.context);
		// Runs once after the loop, even when nothing was imported.
		SafeBoxBackup.startJob6(this.context);

		return null;
	}

	@Override
	protected final void onPreExecute() {
		// Shown on the UI thread before doInBackground starts.
		if (this.dialog != null && !this.dialog.isShowing()) {
			this.dialog.show();
		}

		super.onPreExecute();
	}

	@Override
	protected final void onCancelled() {
		// Runs instead of onPostExecute, so no result is set and the activity is not finished
		// here.
		if (this.dialog != null && this.dialog.isShowing()) {
			this.dialog.dismiss();
		}

		super.onCancelled();
	}

}
