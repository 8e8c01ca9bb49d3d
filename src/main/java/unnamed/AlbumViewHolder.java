/*
 * Caches one album cell's thumbnail, name and count views so a recycled cell can be rebound
 * without looking them up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.braverex.safebox.image.ImagePrivateActivity;

public final class AlbumViewHolder {
    ImageView thumbnail;
    TextView nameText;
    TextView countText;
    final ImagePrivateActivity activity;
    AlbumViewHolder(ImagePrivateActivity activity) {
        this.activity = activity;
    }

}
