package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

/**
 * Makes the viewer loader's caches: a memory cache with room for one image of the given size,
 * and the folder of the disk cache.
 */
public final class CacheFactory {
    public static SizedMemoryCache createMemoryCache(int maxImageWidth, int maxImageHeight,
            Bitmap.CompressFormat compressFormat) {
        return new SizedMemoryCache(Math.max(1, maxImageWidth * maxImageHeight * 4));
    }

    public static File createDiskCache(Context context, FileNameGenerator fileNameGenerator,
            int diskCacheSize, int diskCacheCount) {
        return new File(context.getCacheDir(), "images");
    }
}
