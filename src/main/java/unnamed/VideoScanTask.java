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

/**
 * Scans the media provider for the shared video URI or URIs and adds each writable video to the
 * activity's list, showing a progress dialog while it runs.
 */
public final class VideoScanTask extends AsyncTask<Void, Void, Void> {

	int importedCount;
	final SendActionVideoImportActivity activity;
	private Uri uri = null;
	private ArrayList<Uri> uris = null;
	Dialog progressDialog;
	
	public VideoScanTask(SendActionVideoImportActivity sendActionVideoImportActivity, Uri paramUri) {
		importedCount = 0;
		activity = sendActionVideoImportActivity;
		this.uri = paramUri;
		this.uris = null;
	}

	/**
	 * A list constructor; doInBackground reads the single uri first, so only one of uri and uris
	 * is ever non-null.
	 */
	public VideoScanTask(SendActionVideoImportActivity sendActionVideoImportActivity, ArrayList<Uri> paramUri) {
		importedCount = 0;
		activity = sendActionVideoImportActivity;
		this.uri = null;
		this.uris = paramUri;
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		// The progress layout is built before the dialog so its title text can be set before
		// show().
		View localView = View.inflate(activity.getApplicationContext(), R.layout.dialog_progressbar, null);
		TextView localTextView = (TextView) localView.findViewById(R.id.tvTitle);
		progressDialog = new Dialog(activity);
		localTextView.setText(activity.getString(R.string.video_finding));
		this.progressDialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
		this.progressDialog.setContentView(localView);
		// Not cancelable, so the user cannot dismiss it while the scan is still adding rows.
		this.progressDialog.setCancelable(false);
		this.progressDialog.show();
	}

	@Override
	protected final void onProgressUpdate(Void[] paramArrayOfVoid) {
		super.onProgressUpdate(paramArrayOfVoid);
		// Runs on the UI thread once per added video, so the list grows as rows are read.
		activity.adapter.notifyDataSetChanged();
	}

	@Override
	protected final void onPostExecute(Void paramObject) {
		super.onPostExecute(paramObject);
		this.progressDialog.dismiss();
		// If nothing was found, a message is shown whose only button finishes the activity.
		if (this.importedCount == 0) {
			View localView = View.inflate(this.activity, R.layout.dialog_info_nocancle, null);
			TextView localTextView = (TextView) localView.findViewById(R.id.dialog_info_no_cancle_message);
			Button localButton = (Button) localView.findViewById(R.id.dialog_info_no_cancle_btnok);
			localTextView.setText(this.activity.getString(R.string.video_no_video));
			Dialog localDialog = new Dialog(this.activity);
			localDialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
			localDialog.setContentView(localView);
			localDialog.show();
			localButton.setOnClickListener(new FinishDialogClickListener(this, localDialog));
		} else {
			activity.adapter.notifyDataSetChanged();
		}
		// The import button is enabled only with a count, e.g. 3 videos gives "Import (3)" style
		// text.
		if (importedCount > 0) {
			activity.restoreButton.setEnabled(true);
			activity.restoreButton.setText(activity.getString(R.string.button_import) + " (" + importedCount + ")");
			return;
		}
		activity.restoreButton.setEnabled(false);
		activity.restoreButton.setText(activity.getString(R.string.button_import));
	}

	protected final Void doInBackground(Void[] arrayOfVoids) {
		String[] arrayOfString = { "_id", "bucket_id", "_data", "bucket_display_name", "_display_name", "mini_thumb_magic", "duration", "_size" };
		// Reset so a re-run does not add to a previous count.
		importedCount = 0;
		Cursor localCursor;
		if (uri != null)
			try {
				// Sorting by bucket_id keeps videos from the same folder next to each other.
				localCursor = activity.getContentResolver().query(this.uri, arrayOfString, null, null, "bucket_id");
				readCursor(localCursor);
			} catch (Exception exception) {
				return null;
			}
		else if (this.uris != null)
			for (Uri localUri : this.uris)
				try {
					localCursor = activity.getContentResolver().query(localUri, arrayOfString, null, null, "bucket_id");
					readCursor(localCursor);
				} catch (Exception exception) {
					continue;
				}
		return null;
	}

	/**
	 * A null or empty cursor adds nothing; a non-null cursor is always closed.
	 */
	private void readCursor(Cursor localCursor) {
		if (localCursor != null) {
			try {
			if (localCursor.getCount() > 0) {
				localCursor.moveToFirst();
				int j = localCursor.getColumnIndex("duration");
				int k = localCursor.getColumnIndex("_size");
				do {
					String str2 = localCursor.getString(localCursor.getColumnIndex("_data"));
					// Only videos whose parent folder is writable are listed, since import moves
					// the file out of that folder.
					if (StorageHelper.canWriteTo(new File(str2).getParentFile())) {
						int m = localCursor.getInt(localCursor.getColumnIndex("_id"));
						String str3 = localCursor.getString(localCursor.getColumnIndex("_display_name"));
						long startTime = localCursor.getLong(j);
						// The duration goes into the item's startTime and the byte size into its
						// endTime, which the adapter and import task read back.
						long size = localCursor.getLong(k);
						String str4 = SendActionVideoImportActivity.getThumbnailPath(this.activity, m);
						PrivateItem item = new PrivateItem(m, str3, str2, str4, true, 0, startTime, size);
						this.activity.selectedVideos.add(item);
						this.importedCount++;
						this.publishProgress(new Void[0]);
					}
				} while (localCursor.moveToNext());
			}
			} finally {
				localCursor.close();
			}
		}
	}
}
