/*
 * An LRU bitmap cache whose entry sizes are measured in kilobytes, so the size passed to the
 * constructor is a kilobyte budget.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.util.LruCache;

import com.braverex.safebox.image.SendActionImageImportActivity;

public final class BitmapLruCache2 extends LruCache {

	final SendActionImageImportActivity activity;
	
	public BitmapLruCache2(SendActionImageImportActivity sendActionImageImportActivity, int size) {
		super(size);
		activity = sendActionImageImportActivity;
	}
	
	@Override
	protected int sizeOf(Object key, Object values) {
		// Before API 12 getByteCount is unavailable, so the size is row bytes times height; e.g.
		// 256 rows of 1024 bytes count as 256 KB.
		if(Integer.valueOf(Build.VERSION.SDK_INT) >= 12){
	    	return ((Bitmap) values).getByteCount() / 1024;
	    }
	    return ((Bitmap) values).getRowBytes() * ((Bitmap) values).getHeight() / 1024;
	}
}
