/*
 * Caches one zip listing row's checkbox, name and icon views, stored as the view's tag.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public final class FileRowHolder {
    CheckBox checkBox;
    TextView fileName;
    ImageView icon;
    final FileListAdapter2 adapter;
    public FileRowHolder(FileListAdapter2 adapter) {
        this.adapter = adapter;
    }

}
