package unnamed;

import android.graphics.BitmapFactory;

/**
 * How the viewer shows one image, as built by DisplayImageOptionsBuilder.
 */
public final class DisplayImageOptions {
    final int stubImageRes;
    final int errorImageRes;
    final boolean cacheInMemory;
    final ImageScaleType imageScaleType;
    final BitmapFactory.Options decodingOptions;
    final ImageAnimator displayer;

    DisplayImageOptions(DisplayImageOptionsBuilder builder) {
        stubImageRes = builder.stubImageRes;
        errorImageRes = builder.errorImageRes;
        cacheInMemory = builder.cacheInMemory;
        imageScaleType = builder.imageScaleType;
        decodingOptions = builder.decodingOptions;
        displayer = builder.displayer;
    }
}
