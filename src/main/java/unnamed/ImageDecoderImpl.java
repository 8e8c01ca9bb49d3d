package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;

/**
 * Decodes an image, sampled down by powers of two until it fits the requested size.
 */
public final class ImageDecoderImpl {
    private final boolean loggingEnabled;

    public ImageDecoderImpl(boolean loggingEnabled) {
        this.loggingEnabled = loggingEnabled;
    }

    Bitmap decode(FileDownloader downloader, String uri, DisplayImageOptions options,
            int maxWidth, int maxHeight) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (java.io.InputStream in = downloader.open(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options decoding = options.decodingOptions;
        decoding.inSampleSize = 1;
        while (bounds.outWidth / (decoding.inSampleSize * 2) >= maxWidth
                || bounds.outHeight / (decoding.inSampleSize * 2) >= maxHeight) {
            decoding.inSampleSize *= 2;
        }
        if (loggingEnabled) {
            Log.d("ImageDecoder", uri + " sample " + decoding.inSampleSize);
        }
        try (java.io.InputStream in = downloader.open(uri)) {
            return BitmapFactory.decodeStream(in, null, decoding);
        }
    }
}
