/*
 * Caches the header, body, checkbox and icon views of one message row; the byte constructor only
 * delegates.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public final class SmsDetailViewHolder {

    TextView header;
    TextView content;
    CheckBox checkBox;
    ImageView icon;

    SmsDetailViewHolder() {

    }

    SmsDetailViewHolder(byte ignored) {
        this();
    }
}
