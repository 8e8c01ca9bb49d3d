/*
 * Holds a list row's child views so an adapter can reuse them without looking them up again; the
 * byte constructor just calls the empty one.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public final class CallLogViewHolder {
	ImageView icon;
	TextView durationText;
	TextView dateText;
	CheckBox checkBox;
	ImageView contactIcon;
	ImageView typeIcon;

	CallLogViewHolder() {
	}

	CallLogViewHolder(byte b) {
		this();
	}
}
