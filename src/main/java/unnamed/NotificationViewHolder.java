package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class NotificationViewHolder {

        /**
         * A title text view.
         */
        TextView title;

        /**
         * A content text view.
         */
        TextView content;

        /**
         * A time text view.
         */
        TextView time;

        /**
         * An icon image view.
         */
        ImageView icon;

        NotificationViewHolder() {
        }

        /**
         * The byte parameter only tells this constructor apart from the private no-argument one;
         * its value is never read.
         */
        NotificationViewHolder(byte ignored) {
            this();
        }
    }
