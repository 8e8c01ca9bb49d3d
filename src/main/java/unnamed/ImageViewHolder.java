/*
 * Caches a grid cell's check box, mask and thumbnail views for reuse through the view's tag.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;

public final class ImageViewHolder {
        CheckBox checkBox;
        ImageView maskView;
        ImageView thumbnail;

        ImageViewHolder() {
        }

        ImageViewHolder(byte b) {
            this();
        }
    }
