package unnamed;

/**
 * The viewer loader's setup, fixed from a builder.
 */
public final class ImageLoaderConfiguration {
    public final SizedMemoryCache memoryCache;
    final FileDownloader downloader;
    final ImageDecoderImpl decoder;
    final int maxImageWidth;
    final int maxImageHeight;

    public ImageLoaderConfiguration(ImageLoaderConfigBuilder builder, byte unused) {
        memoryCache = builder.memoryCacheImpl;
        downloader = builder.imageDownloader;
        decoder = builder.imageDecoder;
        maxImageWidth = builder.maxImageWidth;
        maxImageHeight = builder.maxImageHeight;
    }
}
