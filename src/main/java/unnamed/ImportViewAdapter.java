package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * View-holder for a row in the list (step 2) of the video import screen.
 *
 * <p>Holds references to the row's thumbnail, check-box, name, duration,
 * and size text views so they can be updated without re-finding them by ID.
 *
 * @see ImportSelectionAdapter
 */
public final class ImportViewAdapter {

	ImageView imageView;
	CheckBox checkBox;
	TextView nameView;
	TextView durationView;
	TextView sizeView;

	/**
	 * The fields are set by ImportSelectionAdapter when a row is inflated, and reused through the
	 * row's tag.
	 */
	ImportViewAdapter() {
	}
}
