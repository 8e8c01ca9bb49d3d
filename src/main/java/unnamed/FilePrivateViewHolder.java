/*
 * Keeps a row's icon, name and checkbox views so FilePrivateAdapter.getView can refill a recycled
 * row directly.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public final class FilePrivateViewHolder {
	public FilePrivateViewHolder(FilePrivateAdapter adapter) {
		this.adapter = adapter;
	}

	final FilePrivateAdapter adapter;
	TextView nameView;
	ImageView icon;
	CheckBox checkBox;

}
