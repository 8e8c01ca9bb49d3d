package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braverex.safebox.video.VideoPrivateImportActivity;

/**
 * Grid (step 1) adapter for the "import videos" flow.
 *
 * <p>Shows one cell per video folder (MediaStore bucket) with the first
 * video's thumbnail, the folder name, and the number of videos found in
 * that folder.
 *
 * <p>Thumbnails for the grid cells are loaded from the first video's file
 * path via {@link VideoPrivateImportActivity#loadThumbnail}.
 *
 * @see ImportListAdapter
 * @see VideoPrivateImportActivity
 */
public final class ImportGridAdapter extends BaseAdapter {

	final VideoPrivateImportActivity activity;
	private LayoutInflater inflater;

	public ImportGridAdapter(final VideoPrivateImportActivity act, final Context context) {
		this.activity = act;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public final int getCount() {
		// One cell per folder group built by ScanVideosTask.
		return this.activity.selectedItems.size();
	}

	@Override
	public final Object getItem(final int position) {
		// Returns the position itself, not the folder object.
		return position;
	}

	@Override
	public final long getItemId(final int position) {
		return position;
	}

	@Override
	public final View getView(final int position, View cell, final ViewGroup parent) {
		
		if (cell == null) {
			// A holder is created only for a newly inflated cell. Recycled cells get theirs back
			// from the tag.
			cell = this.inflater.inflate(R.layout.album_image, parent, false);

			// The holder is kept in the activity's shared field, so that field always refers to
			// the holder of the cell bound last.
			this.activity.adapter = new ImportListAdapter(this.activity);
			this.activity.adapter.imageView = (ImageView) cell.findViewById(R.id.picture);
			this.activity.adapter.titleView = (TextView) cell.findViewById(R.id.name);
			this.activity.adapter.countView = (TextView) cell.findViewById(R.id.count);

			cell.setTag(this.activity.adapter);
		} else {
			this.activity.adapter = (ImportListAdapter) cell.getTag();
		}

		// Load thumbnail for the first video in this folder
		final VideoFolderState folder = this.activity.selectedItems.get(position);
		
		// ScanVideosTask creates every folder group with one video, so index 0 always exists. The
		// third argument is that video's MediaStore ID.
		this.activity.loadThumbnail(
				folder.paths.get(0),
				Integer.toString(0),
				Integer.toString(folder.folderIds.get(0)),
				this.activity.adapter.imageView);

		this.activity.adapter.titleView.setText(folder.folder);
		// The count is the number of paths, which is one per video in the folder.
		this.activity.adapter.countView.setText(Integer.toString(folder.paths.size()));

		return cell;
	}


}
