/*
 * Holds one list row's views and its position in the app list, which AppLockToggleListener uses to
 * find the row's app and change summaryView's background.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public final class RowViewHolder {
    TextView titleView;
    CheckBox checkBox;
    ImageView iconView;
    TextView summaryView;
    int position;

    RowViewHolder() {
    }

    RowViewHolder(byte b) {
        this();
    }
}
