/*
 * Background loader for one video thumbnail, where params[0] is the file path and params[2] is the
 * media id used as the cache key. It returns the cached bitmap if there is one. Otherwise it asks
 * MediaStore for a mini thumbnail, then builds one from the file, then falls back to a placeholder
 * resource, and caches the result unless another task cached that id first. On the UI thread it
 * sets the bitmap only when getBitmapTask reports this same task for the ImageView.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.braverex.safebox.video.SendActionVideoImportActivity;

import java.lang.ref.WeakReference;

public final class ThumbnailLoadTask3 extends AsyncTask<String, Void, Bitmap> {
    private final WeakReference<ImageView> imageViewRef;
    final SendActionVideoImportActivity activity;
    /**
     * path is assigned from params[0] when the task runs, so it is null before doInBackground.
     */
    String path;

    public ThumbnailLoadTask3(SendActionVideoImportActivity sendActionVideoImportActivity, ImageView imageView) {
        this.activity = sendActionVideoImportActivity;
        this.imageViewRef = new WeakReference<>(imageView);
    }

    @Override
    protected final Bitmap doInBackground(String[] params) {
        this.path = params[0];
        Bitmap cachedBitmap = this.activity.getCachedBitmap(params[2]);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outHeight = 256;
        options.outWidth = 256;
        if (cachedBitmap == null) {
            // parseInt throws for an id that is not numeric.
            Bitmap thumbnail = MediaStore.Video.Thumbnails.getThumbnail(this.activity.getContentResolver(), Integer.parseInt(params[2]), MediaStore.Video.Thumbnails.MINI_KIND, options);

            if (thumbnail == null) {
                thumbnail = SendActionVideoImportActivity.createVideoThumbnail(params[0]);
                if (thumbnail == null) {
                    thumbnail = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.empty_photo);
                }
            }

            SendActionVideoImportActivity importActivity = this.activity;
            // The cache is checked again after the slow load because another task for the same id
            // may have filled it meanwhile. The first stored bitmap is kept, though this task
            // still returns its own.
            Bitmap cachedMeanwhile = importActivity.getCachedBitmap(String.valueOf(params[2]));

            if (cachedMeanwhile == null) {
                importActivity.thumbnailCache.put(String.valueOf(params[2]), thumbnail);
            }

            return thumbnail;
        }

        return cachedBitmap;
    }

    @Override
    protected final void onPostExecute(Bitmap result) {
        Bitmap bitmap = result;
        // A cancelled task passes null, which clears the image if the view still maps to this
        // task.
        if (isCancelled()) {
            bitmap = null;
        }

        if (this.imageViewRef != null) {
            ImageView imageView = this.imageViewRef.get();
            // The identity check keeps a recycled row from showing a thumbnail for an item it no
            // longer displays.
            if (this == SendActionVideoImportActivity.getBitmapTask(imageView)) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }
}
