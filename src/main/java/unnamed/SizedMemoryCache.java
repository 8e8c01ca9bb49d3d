package unnamed;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * Decoded images kept in memory up to a size in bytes; the least recently used go first.
 */
public class SizedMemoryCache extends LruCache<String, Bitmap> {
    public SizedMemoryCache(int maxBytes) {
        super(maxBytes);
    }

    public void clear() {
        evictAll();
    }

    @Override
    protected int sizeOf(String key, Bitmap bitmap) {
        return bitmap.getByteCount();
    }
}
