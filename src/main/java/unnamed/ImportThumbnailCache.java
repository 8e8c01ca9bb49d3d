package unnamed;

import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.util.LruCache;

import com.braverex.safebox.video.VideoPrivateImportActivity;

/**
 * {@link android.support.v4.util.LruCache} holding recently generated video thumbnails
 * during the "import videos" flow.
 *
 * <p>Bitmap sizes are tracked using {@link Bitmap#getByteCount()} on API 12+
 * and falling back to {@code getRowBytes() * getHeight()} on older devices.
 */
public final class ImportThumbnailCache extends LruCache<String, Bitmap> {

	final VideoPrivateImportActivity activity;

	/**
	 * maxSize must be given in KiB, because sizeOf reports each entry in KiB.
	 */
	public ImportThumbnailCache(final VideoPrivateImportActivity act, final int maxSize) {
		super(maxSize);
		this.activity = act;
	}

	/**
	 * {@inheritDoc}
	 *
	 * <p>Returns the bitmap size in KiB so the cache respects its max capacity.
	 */
	@Override
	protected final int sizeOf(final String key, final Bitmap bitmap) {
		// Example: a 256x256 ARGB_8888 bitmap is 262144 bytes, so it counts as 256 toward maxSize.
		final Integer apiVer = Build.VERSION.SDK_INT;
		
		// getByteCount exists only from API 12. Older devices compute row bytes times height
		// instead.
		if (apiVer >= Build.VERSION_CODES.HONEYCOMB_MR1) {
			return bitmap.getByteCount() / 1024;
		} else {
			return (bitmap.getRowBytes() * bitmap.getHeight()) / 1024;
		}
	}
}
