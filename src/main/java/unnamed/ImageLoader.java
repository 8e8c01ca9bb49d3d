package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * The viewer's image loader: decodes an image address into an ImageView, keeps decoded images
 * in the memory cache and reports each load to its listener.
 */
public final class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public ImageLoaderConfiguration configuration;

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void init(ImageLoaderConfiguration configuration) {
        this.configuration = configuration;
    }

    public void stop() {
    }

    public void displayImage(String uri, ImageView imageView, DisplayImageOptions options,
            FileCipher listener) {
        listener.onLoadingStarted();
        Bitmap bitmap = options.cacheInMemory ? configuration.memoryCache.get(uri) : null;
        if (bitmap == null) {
            imageView.setImageResource(options.stubImageRes);
            FailReason.FailType failure = FailReason.FailType.DECODING_ERROR;
            try {
                bitmap = configuration.decoder.decode(configuration.downloader, uri, options,
                        configuration.maxImageWidth, configuration.maxImageHeight);
            } catch (java.io.IOException e) {
                failure = FailReason.FailType.IO_ERROR;
            } catch (OutOfMemoryError e) {
                failure = FailReason.FailType.OUT_OF_MEMORY;
            }
            if (bitmap == null) {
                imageView.setImageResource(options.errorImageRes);
                listener.onLoadingFailed(new FailReason(failure));
                return;
            }
            if (options.cacheInMemory) {
                configuration.memoryCache.put(uri, bitmap);
            }
        }
        options.displayer.display(bitmap, imageView);
        listener.onLoadingComplete(uri, imageView, bitmap);
    }
}
