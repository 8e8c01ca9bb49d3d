/*
 * Queries the media store for one video URI or a list of them. Each video in a writable directory
 * is added as a PrivateItem to the import activity's selectedVideos, and the adapter refreshes
 * after every item. A spinner dialog covers the scan. Afterwards the import button shows the
 * count, or a dialog reports no videos and its OK finishes the activity.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Dialog;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.braverex.safebox.video.SendActionVideoImportActivity;

import java.io.File;
import java.util.ArrayList;

public final class VideoScanTask extends AsyncTask<Void, Void, Void> {

	/**
	 * Counts videos found by the scan, not files imported.
	 */
	int importedCount;
	final SendActionVideoImportActivity activity;
	private Uri uri = null;
	/**
	 * Each constructor sets one of uri and uris and leaves the other null.
	 */
	private ArrayList<Uri> uris = null;
	Dialog progressDialog;
	
	public VideoScanTask(SendActionVideoImportActivity sendActionVideoImportActivity, Uri uri) {
		importedCount = 0;
		activity = sendActionVideoImportActivity;
		this.uri = uri;
		this.uris = null;
	}

	public VideoScanTask(SendActionVideoImportActivity sendActionVideoImportActivity, ArrayList<Uri> uris) {
		importedCount = 0;
		activity = sendActionVideoImportActivity;
		this.uri = null;
		this.uris = uris;
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		View dialogView = View.inflate(activity.getApplicationContext(), R.layout.dialog_progressbar, null);
		TextView titleView = (TextView) dialogView.findViewById(R.id.tvTitle);
		progressDialog = new Dialog(activity);
		titleView.setText(activity.getString(R.string.video_finding));
		this.progressDialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
		this.progressDialog.setContentView(dialogView);
		this.progressDialog.setCancelable(false);
		this.progressDialog.show();
	}

	@Override
	protected final void onProgressUpdate(Void[] paramArrayOfVoid) {
		super.onProgressUpdate(paramArrayOfVoid);
		activity.adapter.notifyDataSetChanged();
	}

	@Override
	protected final void onPostExecute(Void result) {
		super.onPostExecute(result);
		this.progressDialog.dismiss();
		// An empty scan shows an info dialog. Its OK button, through FinishDialogClickListener,
		// ends the activity.
		if (this.importedCount == 0) {
			View dialogView = View.inflate(this.activity, R.layout.dialog_info_nocancle, null);
			TextView messageView = (TextView) dialogView.findViewById(R.id.dialog_info_no_cancle_message);
			Button okButton = (Button) dialogView.findViewById(R.id.dialog_info_no_cancle_btnok);
			messageView.setText(this.activity.getString(R.string.video_no_video));
			Dialog dialog = new Dialog(this.activity);
			dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
			dialog.setContentView(dialogView);
			dialog.show();
			okButton.setOnClickListener(new FinishDialogClickListener(this, dialog));
		} else {
			activity.adapter.notifyDataSetChanged();
		}
		// The import button is enabled only with results: 4 found gives its label followed by "
		// (4)".
		if (importedCount > 0) {
			activity.restoreButton.setEnabled(true);
			activity.restoreButton.setText(activity.getString(R.string.button_import) + " (" + importedCount + ")");
			return;
		}
		activity.restoreButton.setEnabled(false);
		activity.restoreButton.setText(activity.getString(R.string.button_import));
	}

	protected final Void doInBackground(Void[] arrayOfVoids) {
		// Media store columns to read. Rows come back ordered by bucket_id.
		String[] projection = { "_id", "bucket_id", "_data", "bucket_display_name", "_display_name", "mini_thumb_magic", "duration", "_size" };
		importedCount = 0;
		Cursor cursor;
		// With a single URI a query failure ends the scan. With a list, a failing URI is skipped
		// and the rest are still read.
		if (uri != null)
			try {
				cursor = activity.getContentResolver().query(this.uri, projection, null, null, "bucket_id");
				readCursor(cursor);
			} catch (Exception exception) {
				return null;
			}
		else if (this.uris != null)
			for (Uri videoUri : this.uris)
				try {
					cursor = activity.getContentResolver().query(videoUri, projection, null, null, "bucket_id");
					readCursor(cursor);
				} catch (Exception exception) {
					continue;
				}
		return null;
	}

	private void readCursor(Cursor cursor) {
		if (cursor != null) {
			try {
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				int durationColumn = cursor.getColumnIndex("duration");
				int sizeColumn = cursor.getColumnIndex("_size");
				do {
					String path = cursor.getString(cursor.getColumnIndex("_data"));
					// Only videos whose parent directory passes StorageHelper.canWriteTo are
					// listed. Others are dropped without notice.
					if (StorageHelper.canWriteTo(new File(path).getParentFile())) {
						int id = cursor.getInt(cursor.getColumnIndex("_id"));
						String displayName = cursor.getString(cursor.getColumnIndex("_display_name"));
						long duration = cursor.getLong(durationColumn);
						long size = cursor.getLong(sizeColumn);
						String thumbnailPath = SendActionVideoImportActivity.getThumbnailPath(this.activity, id);
						PrivateItem item = new PrivateItem(id, displayName, path, thumbnailPath, true, 0, duration, size);
						this.activity.selectedVideos.add(item);
						this.importedCount++;
						// Publishing after each add makes the adapter redraw on the UI thread as
						// items arrive.
						this.publishProgress(new Void[0]);
					}
				} while (cursor.moveToNext());
			}
			} finally {
				// The cursor is closed in finally, even if reading a row throws.
				cursor.close();
			}
		}
	}
}
