/*
 * Holder for the five child views of one video row, kept as the row's tag so that recycled rows
 * skip the view lookups.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public final class ViewHolder2 {
    ViewHolder2() {
    }

    ViewHolder2(byte b) {
        this();
    }

    ImageView icon;
    CheckBox checkBox;
    TextView nameText;
    TextView durationText;
    TextView sizeText;
}
