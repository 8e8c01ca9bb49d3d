/*
 * Caches one call-log row's widgets so the adapter looks them up once per inflated row, not on
 * every bind.
 */
package unnamed;

import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

public final class CallLogViewHolder2 {
    CheckedTextView checkBox;
    ImageView photoView;
    TextView dateView;
    TextView numberView;
    ImageView avatarView;

    CallLogViewHolder2() {}

    CallLogViewHolder2(byte ignored) {
        this();
    }
}
