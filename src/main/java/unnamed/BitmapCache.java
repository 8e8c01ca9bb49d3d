/*
 * An LRU bitmap cache whose capacity is measured in kilobytes, because sizeOf reports each
 * bitmap's byte size divided by 1024.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.util.LruCache;

import com.braverex.safebox.image.ImagePrivateActivity;

public final class BitmapCache extends LruCache<String, Bitmap> {

    final ImagePrivateActivity activity;
    public BitmapCache(ImagePrivateActivity activity, int maxSize) {
        super(maxSize);
        this.activity = activity;
    }

    @Override
    protected final int sizeOf(String key, Bitmap value) {
        if (Integer.valueOf(Build.VERSION.SDK_INT) >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            return value.getByteCount() / 1024;
        }
        // Older platforms compute size as row bytes times height. For example, 400 bytes per row ×
        // 300 rows = 120000 bytes, which integer division turns into 117.
        return value.getRowBytes() * value.getHeight() / 1024;
    }
   
}
