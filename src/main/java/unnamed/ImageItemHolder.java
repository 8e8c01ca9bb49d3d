/*
 * Package-visible holder for one list row's checkbox, thumbnail image view and icon image view.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;

public final class ImageItemHolder {
    CheckBox checkBox;
    ImageView thumbnailView;
    ImageView iconView;

    ImageItemHolder() {

    }

    ImageItemHolder(byte ignored) {
        this();
    }

}
