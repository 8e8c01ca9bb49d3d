/*
 * Caches the three views of one album row, so rebinding a recycled row skips findViewById lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.braverex.safebox.image.ImagePrivateImportActivity;

public final class AlbumHolder{
	ImageView picture;
	TextView name;
	TextView count;
	final ImagePrivateImportActivity activity;
	AlbumHolder(ImagePrivateImportActivity act){
		activity =  act;
	}
}
