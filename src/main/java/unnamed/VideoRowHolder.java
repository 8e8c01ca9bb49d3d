package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row view references kept as the row's tag so findViewById runs once per inflated row.
 */
public final class VideoRowHolder
{
	ImageView icon;
	CheckBox checkBox;
	TextView nameView;
	TextView durationView;
	TextView sizeView;
}
