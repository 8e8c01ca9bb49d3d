/*
 * Loads one image thumbnail off the UI thread and shows it in a recycled ImageView. The bitmap
 * comes from the activity's cache when present; otherwise it falls back in turn to the MediaStore
 * mini thumbnail, a sampled decode of the path, and the empty_photo drawable, is rotated when
 * needed, and is cached under the media id. The view is held weakly, and the result is applied
 * only while the view's current loader task is still this one.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.braverex.safebox.image.ImagePrivateImportActivity;

import java.lang.ref.WeakReference;

/**
 * The Class ThumbnailLoadTask.
 */
public final class ThumbnailLoadTask extends AsyncTask<String, Void, Bitmap> {
	
	/** The image ref. */
	private final WeakReference<ImageView> imageRef;
	
	/** The path. */
	public  String path;
	final ImagePrivateImportActivity activity;
	
	/* (non-Javadoc)
	 * @see android.os.AsyncTask#doInBackground(Params[])
	 */
	@Override
	protected Bitmap doInBackground(String... params) {

		// params holds the path, the orientation and the media id, the last two as decimal
		// strings; parseInt throws on anything else.
		int orientation = Integer.parseInt(params[1]);
		path = params[0];
		Bitmap bm = activity.getCachedBitmap(params[2]); 
		if (bm == null) {
			bm =  MediaStore.Images.Thumbnails.getThumbnail(activity.getContentResolver(),
					Integer.parseInt(params[2]),
					MediaStore.Images.Thumbnails.MINI_KIND, null);	
				if(bm == null){
					bm = ImageUtils.decodeSampledPath(params[0]);
					if (bm == null)
						bm = BitmapFactory.decodeResource(this.activity.getResources(),
		        				R.drawable.empty_photo);
				}
				// A cache hit is returned as is, because only bitmaps that are already rotated are
				// stored.
				if(orientation == 0)
					activity.cacheBitmap(String.valueOf(params[2]), bm);
				else{
					bm = ImagePrivateImportActivity.rotateBitmap(bm, orientation);
					activity.cacheBitmap(String.valueOf(params[2]), bm);
				}
		}
		return bm;
	}

	/* (non-Javadoc)
	 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
	 */
	@Override
	protected void onPostExecute(Bitmap value) {
		if (isCancelled()) 
			value = null;
		
		if (imageRef != null) {
			ImageView imageView = imageRef.get();
			ThumbnailLoadTask bitmapDownloaderTask = ImagePrivateImportActivity.getLoaderTask(imageView);
			if (this == bitmapDownloaderTask) {
				imageView.setImageBitmap(value);
			}
		}
	}
	
	/**
	 * Instantiates a new thumbnail load task.
	 *
	 * @param act the import activity
	 * @param imageView the image view
	 */
	public ThumbnailLoadTask(ImagePrivateImportActivity act,ImageView imageView) {
		activity = act;
		imageRef = new WeakReference<ImageView>(imageView);
	}
}
