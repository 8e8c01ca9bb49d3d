/*
 * Moves the chosen videos into the vault directory in the background while a non-cancelable
 * progress dialog counts them. For each video it moves the file, runs decryptFileHeader with the
 * stored app id, renames the file, copies the thumbnail into a private directory and inserts a
 * VideoRecord through VideoDao. After the loop it rescans storage and starts the backup job. The
 * constructor builds the dialog, onPreExecute shows it, onProgressUpdate advances it, and
 * onPostExecute toasts the count and finishes the activity.
 */
package unnamed;

import com.braverex.safebox.note.BkavPrivateNoteVoiceImportActivity;

import com.braverex.mobile.bms.batman.R;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.braverex.safebox.video.SendActionVideoImportActivity;

import java.io.File;
import java.util.ArrayList;

public final class VideoImportTask extends AsyncTask<ArrayList<PrivateItem>, Integer, Void>
{
	private Context context;
	/**
	 * totalCount is the number of videos passed in and sets the bar maximum. importedCount counts
	 * only videos whose record was inserted.
	 */
	private int totalCount;
	private int importedCount;
	final SendActionVideoImportActivity activity;
	TextView percentView;
	ProgressBar progressBar;
	TextView totalView;
	TextView numberView;
	TextView titleView;
	private Dialog progressDialog;

	
	public VideoImportTask(SendActionVideoImportActivity sendActionVideoImportActivity, Context context,
			ArrayList<PrivateItem> videos) {
		this.activity = sendActionVideoImportActivity;
		this.context = context;
		importedCount = 0;
		View dialogView = View.inflate(context, R.layout.dialog_progress_horizen, null);
		percentView = ((TextView) dialogView.findViewById(R.id.progress_horizen_percent));
		numberView = ((TextView) dialogView.findViewById(R.id.progress_horizen_percent_number));
		progressBar = ((ProgressBar) dialogView.findViewById(R.id.progress_horizen_progressbar));
		totalView = ((TextView) dialogView.findViewById(R.id.progress_horizen_percent_total));
		totalView.setText("/" + Integer.toString(videos.size()));
		titleView = ((TextView) dialogView.findViewById(R.id.progress_horizen_title));
		titleView.setText(sendActionVideoImportActivity.getString(R.string.box_loading));
		int screenWidth = this.activity.getResources().getDisplayMetrics().widthPixels;
		totalCount = videos.size();
		// isEditMode is cleared here and set back to true in doInBackground if any video throws.
		this.activity.isEditMode = false;
		progressBar.setMax(totalCount);
		progressDialog = new Dialog(context);
		progressDialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
		progressDialog.setContentView(dialogView);
		progressDialog.setCancelable(false);
		// Width is 13/14 of the screen, e.g. 1080 px gives 1002 px.
		progressDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
		progressDialog.getWindow().setLayout(13 * screenWidth / 14, LayoutParams.WRAP_CONTENT);
		progressDialog.setCancelable(false);
	}

	protected final Void doInBackground(ArrayList<PrivateItem>[] params) {
		if (isCancelled()) {
			return null;
		}
		ArrayList<PrivateItem> videos = params[0];
		int i = videos.size();
		VideoDao videoDao = VideoDao.getInstance(activity.getApplicationContext());
		// Walks from the last index to the first: with 3 videos, j = 0, 1, 2 gives k = 2, 1, 0.
		for (int j = 0; j < i; j++) {
			int k = i - 1 - j;
			try {
				PrivateItem video = videos.get(k);
				File sourceFile = new File(video.path);
				File vaultFile = new File(SafeBoxFiles.getVideoDir(this.context), video.title);
				// A video is skipped, with no progress update, when its title already exists in
				// the vault directory or its source file is gone.
				if ((vaultFile.exists()) || (!sourceFile.exists())) {
					continue;
				}
				if (!SafeBoxFiles.moveFile(sourceFile, vaultFile)) {
					// A failed move publishes -1 instead of a count. The percent and number texts
					// still show importedCount.
					publishProgress(new Integer[] { Integer.valueOf(-1) });
					continue;
				}
				byte[] appId = AppIdStore.loadAppId(this.context);
				// When decryptFileHeader returns false the video is skipped, and the moved file
				// stays in the vault directory.
				if (!SafeBoxFiles.decryptFileHeader(vaultFile, appId)) {
					continue;
				}
				String newName = SafeBoxFiles.renameWithTimestamp(vaultFile);
				// A null name means the rename did not happen. Control then reaches
				// encryptFileHeader below with the same app id.
				if (newName != null) {
					VideoRecord videoRecord = null;
					String thumbnailPath = SendActionVideoImportActivity.getThumbnailPath(this.activity, video.id);
					File thumbnailFile = (thumbnailPath != null) ? new File(thumbnailPath) : null;
					if ((thumbnailPath != null) && (thumbnailFile.exists())) {
						File thumbnailSource = new File(thumbnailPath);
						File thumbnailDir = this.context.getDir("video_thumbnail", Context.MODE_PRIVATE);
						// The thumbnail is named from the first 13 characters of newName plus
						// .jpg, so newName needs at least 13 characters.
						File thumbnailTarget = new File(thumbnailDir, newName.substring(0, 13) + ".jpg");
						if (SafeBoxFiles.moveFileByCopy(thumbnailSource, thumbnailTarget)) {
							videoRecord = new VideoRecord(video.title, newName, sourceFile.getParent(), thumbnailTarget.getAbsolutePath(), sourceFile.lastModified(), SafeBoxFiles.formatFileSize(video.endTime), BkavPrivateNoteVoiceImportActivity.formatDuration(video.startTime));
						} else {
							// With no thumbnail, or a failed copy, the record stores a single
							// space as its thumbnail path.
							videoRecord = new VideoRecord(video.title, newName, sourceFile.getParent(), " ", sourceFile.lastModified(), SafeBoxFiles.formatFileSize(video.endTime), BkavPrivateNoteVoiceImportActivity.formatDuration(video.startTime));
						}
					} else {
						videoRecord = new VideoRecord(video.title, newName, sourceFile.getParent(), " ", sourceFile.lastModified(), SafeBoxFiles.formatFileSize(video.endTime), BkavPrivateNoteVoiceImportActivity.formatDuration(video.startTime));
					}
					// Only a successful insert counts the video, deletes the original through
					// ImageUtils.deleteVideo and publishes the new count. The rescan runs either
					// way.
					if ((videoDao != null) && (VideoDao.insertVideo(videoRecord))) {
						this.importedCount = (1 + this.importedCount);
						ImageUtils.deleteVideo(this.context.getApplicationContext(), video.path);
						publishProgress(new Integer[] { Integer.valueOf(this.importedCount) });
					}
					BmsUtils.scanExternalStorage(this.context);
					continue;
				}
				SafeBoxFiles.encryptFileHeader(vaultFile, appId);
			} catch (RuntimeException rExcep) {
				rExcep.printStackTrace();
				this.activity.isEditMode = true;
			} catch (Exception exep)
            {
				this.activity.isEditMode = true;
			}
		}
		BmsUtils.scanExternalStorage(this.context);
		SafeBoxBackup.startJob6(this.context);
		return null;
	}

	@Override
	protected final void onPreExecute() {
		if ((this.progressDialog != null) && (!this.progressDialog.isShowing())) {
			progressDialog.show();
		}
		super.onPreExecute();
	}

	@Override
	protected final void onCancelled() {
		if ((progressDialog != null) && (progressDialog.isShowing())) {
			progressDialog.dismiss();
		}
		super.onCancelled();
	}

	@Override
	// Progressbar tang dan
	protected final void onProgressUpdate(Integer[] arrayOfInteger) {
		progressBar.setProgress(arrayOfInteger[0].intValue());
		// Percent uses integer division on importedCount: 3 of 8 shows 3 * 100 / 8 = 37%.
		percentView.setText(importedCount * 100 / totalCount + "%");
		numberView.setText(Integer.toString(importedCount));
		super.onProgressUpdate(arrayOfInteger);
	}

	@Override
	protected final void onPostExecute(Void result)
	{
		if ((this.progressDialog != null) && (this.progressDialog.isShowing())) 
		{
			progressDialog.dismiss();
		}

		// The toast counts only inserted videos. The activity finishes whether or not anything was
		// imported.
		Toast.makeText(activity, importedCount + " " + activity.getResources().getString(R.string.video_count_imported), Toast.LENGTH_SHORT).show();
		activity.finish();
		
		
		super.onPostExecute(result);
	}
}
