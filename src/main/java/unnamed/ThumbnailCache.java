/*
 * LRU cache of video thumbnails keyed by string that measures each bitmap in kilobytes, so maxSize
 * is a kilobyte budget.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.util.LruCache;

import com.braverex.safebox.video.SendActionVideoImportActivity;

public final class ThumbnailCache extends LruCache<String, Bitmap> {
    final SendActionVideoImportActivity activity;

    public ThumbnailCache(SendActionVideoImportActivity activity, int maxSize) {
        super(maxSize);
        this.activity = activity;
    }

    @Override
    protected final int sizeOf(String key, Bitmap bitmap) {
        // From API 12 getByteCount is used; older devices use row bytes times height. A 256x256
        // ARGB_8888 bitmap gives 1024*256/1024 = 256 either way, and integer division counts any
        // bitmap under 1024 bytes as 0.
        if (Integer.valueOf(Build.VERSION.SDK_INT).intValue() >= 12) {
            return bitmap.getByteCount() / 1024;
        }

        return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
    }
}
