/*
 * Caches the title, summary and icon views of one diary row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ContactViewHolder {
	public TextView titleView = null;
	public TextView summaryView = null;
	public ImageView iconView = null;
}
