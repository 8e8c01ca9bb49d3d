/*
 * Holds the views of one inflated chat row so getView can fill them. It is stored as the row
 * view's tag.
 */
package unnamed;

import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class MessageViewHolder {
    RelativeLayout dateTimeLayout;
    TextView contentText;
    TextView dateText;
    RelativeLayout sendingStatusLayout;
    ImageView sendingIcon;
    TextView timeText;
    CheckedTextView checkBox;
    ImageView sendStatusIcon;

    MessageViewHolder() {
    }
}
