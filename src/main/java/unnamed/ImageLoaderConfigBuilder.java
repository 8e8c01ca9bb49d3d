package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import java.io.File;

/**
 * Collects the viewer loader's setup; the screen size bounds how large a decoded image gets.
 */
public final class ImageLoaderConfigBuilder {
    public final Context context;
    public int maxImageWidth;
    public int maxImageHeight;
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    public SizedMemoryCache memoryCache;
    public boolean memoryCacheSet;
    public SizedMemoryCache diskCache;
    public boolean diskCacheSet;
    public File diskCacheImpl;
    public FileNameGenerator fileNameGenerator;
    public int diskCacheSize;
    public int diskCacheCount;
    public SizedMemoryCache memoryCacheImpl;
    public int memoryCacheSize;
    public boolean memoryCacheKeyed;
    public FileDownloader imageDownloader;
    public ImageDecoderImpl imageDecoder;
    public boolean loggingEnabled;
    public DisplayImageOptions defaultDisplayOptions;

    public ImageLoaderConfigBuilder(Context context) {
        this.context = context.getApplicationContext();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        maxImageWidth = metrics.widthPixels;
        maxImageHeight = metrics.heightPixels;
    }
}
