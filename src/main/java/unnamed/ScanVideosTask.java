package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Dialog;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.braverex.safebox.video.VideoPrivateImportActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Asynchronous task that queries the device's external storage for all
 * available video files and groups them by folder for the import screen.
 *
 * <p>Videos whose parent directory does not pass
 * {@link StorageHelper#canWriteTo} are skipped. If no videos are found,
 * an info dialog informs the user and the activity is finished.
 *
 * @see VideoPrivateImportActivity
 */
public final class ScanVideosTask extends AsyncTask<Void, Void, Void> {

	int videoCount;
	final VideoPrivateImportActivity activity;

	public ScanVideosTask(final VideoPrivateImportActivity act) {
		this.activity = act;
	}

	/**
	 * {@inheritDoc}
	 *
	 * <p>Queries MediaStore for the external videos, sorted by bucket, and
	 * groups them by their folder.
	 */
	@Override
	protected final Void doInBackground(final Void... params) {
		final Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

		final String[] projection = new String[]{
				MediaStore.Video.Media._ID,
				MediaStore.Video.Media.BUCKET_ID,
				MediaStore.Video.Media.DATA,
				MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
				MediaStore.Video.Media.DISPLAY_NAME,
				MediaStore.Video.Media.MINI_THUMB_MAGIC,
				MediaStore.Video.Media.DURATION,
				MediaStore.Video.Media.SIZE
		};

		videoCount = 0;
		Cursor cursor = null;

		try {
			// Sorted by BUCKET_ID so each folder's videos come together. Grouping uses the
			// folderList lookup, so it does not depend on this order.
			cursor = this.activity.getContentResolver().query(videoUri, projection, null, null,
					MediaStore.Video.Media.BUCKET_ID);

			// A null or empty result returns with videoCount 0, which leads to the no-videos
			// dialog.
			if (cursor == null || cursor.getCount() == 0) {
				return null;
			}

			// The cursor must be moved to the first row before the do-while reads it.
			cursor.moveToFirst();

			final int idIndex = cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_ID);
			final int folderNameIndex = cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
			final int durationIndex = cursor.getColumnIndex(MediaStore.Video.Media.DURATION);
			final int sizeIndex = cursor.getColumnIndex(MediaStore.Video.Media.SIZE);

			final ArrayList<String> folderList = new ArrayList<String>();

			do {
				final int videoId = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media._ID));
				final String name = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME));
				final String videoPath = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));

				// Skip videos whose directory fails the storage check
				final File videoFile = new File(videoPath);
				// continue in a do-while still runs moveToNext, so a skipped row does not stop the
				// scan.
				if (!StorageHelper.canWriteTo(videoFile.getParentFile())) {
					continue;
				}

				final long duration = cursor.getLong(durationIndex);
				final long fileSize = cursor.getLong(sizeIndex);

				// ImportSelectionAdapter reads duration back from startTime and size from endTime.
				final PrivateItem item = new PrivateItem(videoId, name, videoPath, null, false, 8, duration, fileSize);

				// A new state is built for every row but kept only for a folder's first row. Later
				// rows use only its query.
				final VideoFolderState state = new VideoFolderState();
				state.query = cursor.getString(idIndex); // Bucket ID for this video's folder

				// folderList mirrors selectedItems by index, so indexOf gives the folder's
				// position in selectedItems. This holds only if selectedItems starts empty.
				if (!folderList.contains(state.query)) {
					// First time we see this folder
					state.folder = cursor.getString(folderNameIndex); // Folder display name
					// folderIds, paths and videos are always appended together, so one index
					// refers to the same video in all three.
					state.folderIds.add(videoId);
					state.paths.add(videoPath);
					state.videos.add(item);
					this.activity.selectedItems.add(state);
					folderList.add(state.query);
					// Progress is published per row so the grid fills in while the scan runs.
					publishProgress();
				} else {
					// Add to existing folder group
					this.activity.selectedItems.get(folderList.indexOf(state.query)).videos.add(item);
					this.activity.selectedItems.get(folderList.indexOf(state.query)).paths.add(videoPath);
					this.activity.selectedItems.get(folderList.indexOf(state.query)).folderIds.add(videoId);

					publishProgress();
				}
				// Only rows that were added to a folder group are counted.
				videoCount++;

			} while (cursor.moveToNext());

		} catch (final Exception e) {
			// A failed scan keeps the videos already grouped
			Log.w("ScanVideosTask", "Video scan failed", e);
		} finally {
			// Runs on every exit, including the early return for an empty result.
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}

	/**
	 * {@inheritDoc}
	 *
	 * <p>If no videos were found, shows a dialog and finishes the activity.
	 * Otherwise, notifies the grid adapter that the data set has changed.
	 */
	@Override
	protected final void onPostExecute(final Void result) {
		super.onPostExecute(result);

		if (videoCount == 0) {
			// No videos found – show informational dialog and finish activity
			final LayoutInflater inflater = LayoutInflater.from(this.activity);
			final View dialogView = inflater.inflate(R.layout.dialog_info_nocancle, null);
			final TextView dialogMessage = (TextView) dialogView.findViewById(R.id.dialog_info_no_cancle_message);
			final Button btnOk = (Button) dialogView.findViewById(R.id.dialog_info_no_cancle_btnok);
			dialogMessage.setText(activity.getString(R.string.video_no_video));
			final Dialog infoDialog = new Dialog(this.activity);
			infoDialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
			infoDialog.setContentView(dialogView);
			infoDialog.show();

			// The OK button finishes the activity as well as closing the dialog.
			btnOk.setOnClickListener(new DismissAndFinishListener(this, infoDialog));
		} else {
			this.activity.gridAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
	}

	/**
	 * {@inheritDoc}
	 *
	 * <p>Notifies the grid adapter after each video is added, so the folders
	 * appear gradually.
	 */
	@Override
	protected final void onProgressUpdate(final Void... values) {
		super.onProgressUpdate(values);
		this.activity.gridAdapter.notifyDataSetChanged();
	}

}
