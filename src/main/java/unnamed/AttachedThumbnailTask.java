package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.braverex.safebox.video.VideoPrivateImportActivity;

import java.lang.ref.WeakReference;

/**
 * Asynchronous task that loads a video thumbnail for the "import videos"
 * screen and displays it on an {@link ImageView}.
 *
 * <p>This task uses a weak reference to the {@link ImageView} so that it does
 * not prevent the view from being garbage-collected. The static helper
 * {@link VideoPrivateImportActivity#findTask} returns the task currently
 * attached to the view, so a result is only shown on the view it was loaded for.
 *
 * <p>Thumbnail lookup order:
 * <ol>
 *   <li>In-memory {@link android.support.v4.util.LruCache} via cache key.</li>
 *   <li>{@link MediaStore.Video.Thumbnails} (MINI_KIND).</li>
 *   <li>Thumbnail created from the video file.</li>
 *   <li>Placeholder resource ({@code DrawableIds4.empty_photo}).</li>
 * </ol>
 *
 * @see AttachedThumbnailDrawable
 * @see VideoPrivateImportActivity#findTask
 */
public final class AttachedThumbnailTask extends AsyncTask<String, Void, Bitmap> {

	final VideoPrivateImportActivity activity;
	/** Weak reference prevents the ImageView from leaking if the view is recycled. */
	private final WeakReference<ImageView> imageViewRef;
	/** Path of the video whose thumbnail this task loads. */
	public String path;

	/**
	 * {@inheritDoc}
	 *
	 * <p>params layout:
	 * <ul>
	 *   <li>{@code params[0]} – absolute video file path</li>
	 *   <li>{@code params[2]} – MediaStore video ID (numeric string), used as cache key</li>
	 * </ul>
	 */
	@Override
	protected final Bitmap doInBackground(final String... params) {
		// params[0] is the video path and params[2] is the MediaStore ID as a decimal string. A
		// non-numeric ID makes parseInt throw below.
		this.path = params[0];

		// Serve from in-memory cache if available
		final Bitmap cachedBitmap = this.activity.getCachedBitmap(params[2]);
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.outHeight = 256;
		options.outWidth = 256;

		// A cache hit is returned as is, without storing it again.
		if (cachedBitmap != null) {
			return cachedBitmap;
		} else {
			// Fall back to MediaStore thumbnail
			Bitmap bitmap = MediaStore.Video.Thumbnails.getThumbnail(
					this.activity.getContentResolver(),
					Integer.parseInt(params[2]),
					MediaStore.Video.Thumbnails.MINI_KIND,
					options);

			// Fallback order: MediaStore thumbnail, then a frame from the file, then the
			// placeholder resource.
			if (bitmap == null) {
				// Create a thumbnail from the video file
				bitmap = VideoPrivateImportActivity.createVideoThumbnail(params[0]);

				if (bitmap == null) {
					bitmap = BitmapFactory.decodeResource(
							this.activity.getResources(),
							DrawableIds4.empty_photo);
				}
			}

			// Store in cache for future use
			final String key = String.valueOf(params[2]);
			// Checked again because another task may have stored this key in the meantime. The
			// bitmap stored first is kept.
			if (this.activity.getCachedBitmap(key) == null) {
				this.activity.thumbnailCache.put(key, bitmap);
			}

			return bitmap;
		}
	}

	/**
	 * {@inheritDoc}
	 *
	 * <p>Sets the loaded bitmap (or null if the task was cancelled) on the
	 * {@link ImageView} only if {@link VideoPrivateImportActivity#findTask}
	 * confirms this task is still the one attached to that view.
	 */
	@Override
	protected final void onPostExecute(final Bitmap bitmap) {
		// If the task was cancelled, do not display any result
		final Bitmap result = isCancelled() ? null : bitmap;

		if (this.imageViewRef != null) {
			final ImageView imageView = this.imageViewRef.get();
			final AttachedThumbnailTask task = VideoPrivateImportActivity.findTask(imageView);

			// Only the task still attached to the view sets the image. A recycled row therefore
			// never shows a thumbnail loaded for an earlier position.
			if (this == task) {
				imageView.setImageBitmap(result);
			}
		}
	}


	public AttachedThumbnailTask(final VideoPrivateImportActivity parent, final ImageView imagePreview) {
		this.activity = parent;
		this.imageViewRef = new WeakReference<ImageView>(imagePreview);
	}
}
