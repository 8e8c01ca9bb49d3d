package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.braverex.safebox.video.VideoPrivateImportActivity;

/**
 * View-holder for an album cell in the grid (step 1) of the video import screen.
 *
 * <p>Holds references to the cell's thumbnail {@link android.widget.ImageView},
 * title {@link android.widget.TextView}, and count {@link android.widget.TextView}
 * so they can be updated without re-inflating the view.
 *
 * @see ImportGridAdapter
 */
public final class ImportListAdapter {

	final VideoPrivateImportActivity activity;

	/**
	 * These fields are set by ImportGridAdapter when a cell is inflated, and reused through the
	 * cell's tag.
	 */
	ImageView imageView;
	TextView titleView;
	TextView countView;

	ImportListAdapter(final VideoPrivateImportActivity act) {
		this.activity = act;
	}
}
