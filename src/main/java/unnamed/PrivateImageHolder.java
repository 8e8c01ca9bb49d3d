package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;

/**
 * The Class PrivateImageHolder.
 */
public final  class PrivateImageHolder {
	
	/** The image and its selection mask. */
	ImageView image, mask;
	
	/** The check box. */
	CheckBox checkBox;
}
