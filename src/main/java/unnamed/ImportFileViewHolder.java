/*
 * Caches the four child views of one import-list row, so ImportFileAdapter2 can refill a recycled
 * row without looking them up again.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public final class ImportFileViewHolder {
    CheckBox checkBox;
    ImageView icon;
    TextView nameText;
    TextView sizeText;
    final ImportFileAdapter2 adapter;
    
    public ImportFileViewHolder(ImportFileAdapter2 importFileAdapter2)
    {
        adapter = importFileAdapter2;
    }
}
