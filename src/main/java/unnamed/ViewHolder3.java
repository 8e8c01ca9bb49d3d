/*
 * Holds the five views of one diary row so SpamDiaryAdapter looks them up once per inflated view.
 */
package unnamed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder3 {
    public TextView title = null;
    public TextView expiredText = null;
    public TextView subtitle = null;
    public ImageView icon = null;
    public Button actionButton = null;
}
