/*
 * Caches the title, preview, check box and avatar views of one SMS thread row;
 * SmsThreadImportAdapter keeps it in the row's tag.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public final class ThreadRowHolder {
    TextView titleView;
    TextView contentView;
    CheckBox checkBox;
    ImageView iconView;

    ThreadRowHolder() {}

    ThreadRowHolder(byte b) {
        this();
    }
}
