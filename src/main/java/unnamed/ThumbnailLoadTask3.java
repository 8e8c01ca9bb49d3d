package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.braverex.safebox.video.SendActionVideoImportActivity;

import java.lang.ref.WeakReference;

/**
 * Loads one video thumbnail off the main thread and tries sources in order: cache, MediaStore,
 * decode from the file, placeholder.
 */
public final class ThumbnailLoadTask3 extends AsyncTask<String, Void, Bitmap> {
    private final WeakReference<ImageView> imageViewRef;
    final SendActionVideoImportActivity activity;
    String path;

    public ThumbnailLoadTask3(SendActionVideoImportActivity sendActionVideoImportActivity, ImageView imageView) {
        this.activity = sendActionVideoImportActivity;
        this.imageViewRef = new WeakReference<>(imageView);
    }

    @Override
    protected final Bitmap doInBackground(String[] paramArrayOfString) {
        // The parameters are expected as [0] the file path and [2] the numeric media id used as
        // the cache key.
        this.path = paramArrayOfString[0];
        Bitmap localBitmap = this.activity.getCachedBitmap(paramArrayOfString[2]);
        BitmapFactory.Options localOptions = new BitmapFactory.Options();
        // Setting out* fields on the input options has no effect; getThumbnail decides the size by
        // its kind argument.
        localOptions.outHeight = 256;
        localOptions.outWidth = 256;
        if (localBitmap == null) {
            // parseInt throws for an id that is not numeric.
            Bitmap thumbnail = MediaStore.Video.Thumbnails.getThumbnail(this.activity.getContentResolver(), Integer.parseInt(paramArrayOfString[2]), MediaStore.Video.Thumbnails.MINI_KIND, localOptions);

            if (thumbnail == null) {
                thumbnail = SendActionVideoImportActivity.createVideoThumbnail(paramArrayOfString[0]);
                if (thumbnail == null) {
                    // The result is never null, so a placeholder is cached when both sources fail.
                    thumbnail = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.empty_photo);
                }
            }

            SendActionVideoImportActivity bkavPrivateVideoListActivity = this.activity;
            Bitmap bitmap2 = bkavPrivateVideoListActivity.getCachedBitmap(String.valueOf(paramArrayOfString[2]));

            // The cache is checked again so that a thumbnail another task put in meanwhile is not
            // replaced.
            if (bitmap2 == null) {
                bkavPrivateVideoListActivity.thumbnailCache.put(String.valueOf(paramArrayOfString[2]), thumbnail);
            }

            return thumbnail;
        }

        return localBitmap;
    }

    @Override
    protected final void onPostExecute(Bitmap paramBitmap) {
        Bitmap localBitmap = paramBitmap;
        // A cancelled task clears the image it would have set instead of drawing a stale bitmap.
        if (isCancelled()) {
            localBitmap = null;
        }

        if (this.imageViewRef != null) {
            ImageView localImageView = this.imageViewRef.get();
            // The bitmap is set only if this view is still bound to this task; a recycled row may
            // have moved on to another video.
            if (this == SendActionVideoImportActivity.getBitmapTask(localImageView)) {
                localImageView.setImageBitmap(localBitmap);
            }
        }
    }
}
