/*
 * Holds one folder row's views so that FolderPrivateAdapter can fetch them again from the row's
 * tag when the row is reused.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public final class FileViewHolder2 {
	TextView fileName;
	ImageView icon;
	CheckBox checkBox;
	final FolderPrivateAdapter adapter;

	public FileViewHolder2(final FolderPrivateAdapter aAdapter) {
		this.adapter = aAdapter;
	}
}
