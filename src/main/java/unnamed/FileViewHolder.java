/*
 * Holds the four views of one import-list row, so that ImportFileAdapter looks them up once per
 * inflated row and then reuses them through the row's tag.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public final class FileViewHolder {
    final ImportFileAdapter adapter;
    ImageView icon;
    TextView nameText;
    CheckBox checkBox;
    TextView sizeText;

    public FileViewHolder(ImportFileAdapter importFileAdapter) {
        this.adapter = importFileAdapter;
    }
}
