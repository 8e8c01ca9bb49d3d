package unnamed;

import com.squareup.picasso.Picasso;

import com.braverex.safebox.note.BkavPrivateNoteVoiceImportActivity;

import com.braverex.mobile.bms.batman.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.braverex.safebox.video.VideoPrivateImportActivity;

/**
 * List (step 2) adapter for the "import videos" flow.
 *
 * <p>Shows a scrollable list of video files within the folder selected in the
 * grid view.  For each video the row displays:
 * <ul>
 *   <li>A checkbox tracking whether the video is selected for import.</li>
 *   <li>The video filename.</li>
 *   <li>Formatted duration (from {@code startTime}).</li>
 *   <li>Formatted file size (from {@code endTime}).</li>
 *   <li>A thumbnail loaded either from the thumbnail file or via
 *       {@link VideoPrivateImportActivity#loadThumbnail}.</li>
 * </ul>
 *
 * @see ImportGridAdapter
 * @see ImportListItemClickListener
 * @see VideoPrivateImportActivity
 */
public final class ImportSelectionAdapter extends BaseAdapter {

	final VideoPrivateImportActivity activity;

	public ImportSelectionAdapter(final VideoPrivateImportActivity act) {
		this.activity = act;
	}

	@Override
	public final int getCount() {
		// The row count comes from paths. videos, folderIds and folderNames must be at least as
		// long for the lookups below.
		return this.activity.selectedItems.get(activity.pendingCount).paths.size();
	}

	@Override
	public final Object getItem(final int position) {
		return position;
	}

	@Override
	public final long getItemId(final int position) {
		return position;
	}

	@Override
	public final View getView(final int position, View convertView, final ViewGroup parent) {
		
		if (convertView == null) {

			// Inflate a new row and keep its views in a holder
			convertView = View.inflate(this.activity, R.layout.row_video_private, null);

			// The holder is stored in the activity's shared field, which always refers to the
			// holder of the row bound last.
			this.activity.importViewAdapter = new ImportViewAdapter();
			this.activity.importViewAdapter.imageView = (ImageView) convertView.findViewById(R.id.iv_row_video_private_icon);
			this.activity.importViewAdapter.checkBox = (CheckBox) convertView.findViewById(R.id.cb_row_video_private_check_box);
			this.activity.importViewAdapter.nameView = (TextView) convertView.findViewById(R.id.tv_row_video_private_name);
			this.activity.importViewAdapter.durationView = (TextView) convertView.findViewById(R.id.tv_row_video_private_duration);
			this.activity.importViewAdapter.sizeView = (TextView) convertView.findViewById(R.id.tv_row_video_private_size);

			convertView.setTag(this.activity.importViewAdapter);
		} else {
			this.activity.importViewAdapter = (ImportViewAdapter) convertView.getTag();
		}

		// Any exception while filling the row, such as an index past folderNames, is caught. The
		// row then keeps whatever its views already held.
		try {
			// Restore checkbox state from the PrivateItem's selected flag
			this.activity.importViewAdapter.checkBox.setChecked(
					this.activity.selectedItems.get(this.activity.pendingCount).videos.get(position).selected);

			this.activity.importViewAdapter.nameView.setText(
					this.activity.selectedItems.get(this.activity.pendingCount).videos.get(position).title);

			// ScanVideosTask stores duration in startTime and file size in endTime.
			final long duration = this.activity.selectedItems.get(this.activity.pendingCount).videos.get(position).startTime;
			this.activity.importViewAdapter.durationView.setText(BkavPrivateNoteVoiceImportActivity.formatDuration(duration));

			final long size = this.activity.selectedItems.get(this.activity.pendingCount).videos.get(position).endTime;
			this.activity.importViewAdapter.sizeView.setText(SafeBoxFiles.formatFileSize(size));

			// Prefer the thumbnail file; fall back to the thumbnail loader
			if (this.activity.selectedItems.get(this.activity.pendingCount).folderNames.get(position) != null) {
				final String imagePath = this.activity.selectedItems.get(this.activity.pendingCount).folderNames.get(position);
				Picasso.with(this.activity.getApplicationContext())
						.load("file://" + imagePath)
						.resize(256, 256)
						.into(this.activity.importViewAdapter.imageView, null);
			} else {
				// With no thumbnail file, the video path and its MediaStore ID go to loadThumbnail
				// instead.
				this.activity.loadThumbnail(
						this.activity.selectedItems.get(this.activity.pendingCount).paths.get(position),
						Integer.toString(0),
						Integer.toString(this.activity.selectedItems.get(this.activity.pendingCount).folderIds.get(position)),
						this.activity.importViewAdapter.imageView);
			}
		} catch (final Exception ignored) {
			// Errors while filling the row are ignored
		}

		return convertView;
	}


}
