/*
 * Holds one list row's icon, name and checkbox views so FileListAdapter can rebind a recycled row
 * without looking them up again.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public final class ViewHolder {
    ImageView icon;
    TextView nameView;
    CheckBox checkBox;
    final FileListAdapter adapter;

    public ViewHolder(FileListAdapter adapter) {
        this.adapter = adapter;
    }
}
