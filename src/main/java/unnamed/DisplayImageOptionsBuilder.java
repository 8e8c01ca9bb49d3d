package unnamed;

import android.graphics.BitmapFactory;

/**
 * Collects how the viewer shows an image: the placeholder and error images, caching, scaling,
 * decoding options and the displayer.
 */
public final class DisplayImageOptionsBuilder {
    public int stubImageRes;
    public int errorImageRes;
    public boolean cacheInMemory;
    public boolean cacheOnDisk;
    public boolean considerExif;
    public ImageScaleType imageScaleType = ImageScaleType.PAGER_SCALE;
    public final BitmapFactory.Options decodingOptions = new BitmapFactory.Options();
    public ImageAnimator displayer = new ImageAnimator();

    public DisplayImageOptions build() {
        return new DisplayImageOptions(this);
    }
}
