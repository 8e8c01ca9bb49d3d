/*
 * Holds the child views of one conversation row, found once when the row is inflated and reused
 * whenever the row is recycled.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public final class SmsRowHolder {
    TextView numberText;
    TextView timeText;
    ImageView iconView;
    TextView contentText;
    CheckBox checkBox;

    SmsRowHolder() {
    }
}
