/*
 * Caches the title, content and check box views of one note row, so NoteListAdapter looks them up
 * only when it inflates the row.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.TextView;

public final class NoteRowHolder {
    TextView titleView;
    TextView contentView;
    CheckBox checkBox;

    NoteRowHolder() {}

    NoteRowHolder(byte b) {
        this();
    }
}
