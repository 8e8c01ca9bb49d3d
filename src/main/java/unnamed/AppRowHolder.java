/*
 * Holds the three child views of a lock-app row so AppListAdapter looks them up only once per
 * inflated row.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public final class AppRowHolder {
    ImageView icon;
    TextView label;
    CheckBox checkBox;

    AppRowHolder() {
    }

    AppRowHolder(byte b) {
        this();
    }
}
