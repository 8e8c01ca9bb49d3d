package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Dialog;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.braverex.safebox.video.VideoPrivateImportActivity;

import java.io.File;

/**
 * Resolves the thumbnail file path of each video in the selected folder while
 * a progress dialog is shown, then switches the import screen from the folder
 * grid to the video list.
 */
public final class FileCheckTask extends AsyncTask<Void, Void, Void> {

	final VideoPrivateImportActivity activity;
	Dialog dialog;

	FileCheckTask(final VideoPrivateImportActivity act) {
		this.activity = act;
	}

	/**
	 * {@inheritDoc}
	 *
	 * <p>For each video of the selected folder, adds its thumbnail path if the
	 * file exists, otherwise {@code null}.
	 */
	@Override
	protected final Void doInBackground(final Void... params) {
		// One folderNames entry is added per folderIds entry, in the same order. Row positions
		// line up only if folderNames starts empty for this folder.
		for (int i = 0; i < this.activity.selectedItems.get(this.activity.pendingCount).folderIds.size(); i++) {
			
			final String pathName = VideoPrivateImportActivity.getThumbnailPath(
					this.activity,
					this.activity.selectedItems.get(this.activity.pendingCount).folderIds.get(i));
			
			// A missing path and a missing file both add null, so every video keeps an entry at
			// its own index.
			if (pathName != null) {
				final File file = new File(pathName);
				if (file.exists()) {
					this.activity.selectedItems.get(this.activity.pendingCount).folderNames.add(pathName);
				} else {
					this.activity.selectedItems.get(this.activity.pendingCount).folderNames.add(null);
				}
			} else {
				this.activity.selectedItems.get(this.activity.pendingCount).folderNames.add(null);
			}
		}
		return null;
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();

		final LayoutInflater inflater = LayoutInflater.from(this.activity);
		final View view = inflater.inflate(R.layout.dialog_progressbar, null);
		final TextView textView = (TextView) view.findViewById(R.id.tvTitle);
		this.dialog = new Dialog(activity);
		textView.setText(this.activity.getString(R.string.video_finding));
		this.dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
		this.dialog.setContentView(view);
		// The dialog cannot be dismissed by the user; onPostExecute closes it once the paths are
		// in place.
		this.dialog.setCancelable(false);
		this.dialog.show();
	}

	@Override
	protected final void onPostExecute(final Void result) {
		super.onPostExecute(result);
		this.dialog.dismiss();

		// Switch from grid view (step 1) to list view (step 2)
		VideoPrivateImportActivity.getGridView(this.activity).setVisibility(View.GONE);
		// The list is shown only after folderNames is complete, because ImportSelectionAdapter
		// reads it by row position.
		VideoPrivateImportActivity.getListView(this.activity).setVisibility(View.VISIBLE);

		// Populate the list with the selected folder's videos
		VideoPrivateImportActivity.getListView(this.activity).setAdapter(this.activity.listAdapter);

		// Set last, after the adapter is attached, so list taps only work once rows exist and grid
		// taps stop starting new tasks.
		this.activity.currentView = 2;
	}

}
