/*
 * An LruCache that sizes each bitmap in kilobytes, so maxSize is a kilobyte budget.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.util.LruCache;

import com.braverex.safebox.image.ImagePrivateImportActivity;

public final class BitmapLruCache extends LruCache {
	
	final ImagePrivateImportActivity activity;
	public BitmapLruCache(ImagePrivateImportActivity act, int maxSize) {
		super(maxSize);
		activity = act;
	}

	@Override
	protected int sizeOf(Object key, Object value) {
		Bitmap bitmap = (Bitmap) value;
		// getByteCount only exists from HONEYCOMB_MR1, so older systems use rowBytes times height;
		// e.g. a 256x256 ARGB_8888 bitmap is 262144 bytes, counted as 256.
		if (Integer.valueOf(Build.VERSION.SDK_INT) >= Build.VERSION_CODES.HONEYCOMB_MR1)
			return bitmap.getByteCount() / 1024;
		else
			return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
	}
}
