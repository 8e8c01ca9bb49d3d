/*
 * Background task that produces one grid thumbnail and puts it into an image view unless a newer
 * task has taken over that view. It tries the activity's memory cache by id, then the MediaStore
 * mini thumbnail, then a sampled decode of the file, and finally a placeholder resource. Results
 * that were not cached are rotated by the orientation and cached under the id. The view is held
 * through a weak reference, so the task does not keep a reused or destroyed row alive.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.braverex.safebox.image.SendActionImageImportActivity;

import java.lang.ref.WeakReference;

public final class ThumbnailLoadTask2 extends AsyncTask<String, Void, Object> {
	
	final SendActionImageImportActivity activity;
	/**
	 * Set from the first argument in doInBackground and read by ImageAdapter to decide whether a
	 * running task already serves the same path.
	 */
	String path;
	   private final WeakReference<ImageView> imageRef;  
	   
	   public ThumbnailLoadTask2(SendActionImageImportActivity sendActionImageImportActivity, ImageView view){
		    activity = sendActionImageImportActivity;
	        imageRef = new WeakReference<ImageView>(view);
	    }

	@Override
	protected Object doInBackground(String... ids) {
		Bitmap bitmap = null;
		int orientation = Integer.parseInt(ids[1]);
		this.path = ids[0];
		// A cached bitmap is returned as stored, without rotation, because bitmaps are cached
		// after they are rotated.
		bitmap = activity.getBitmap(ids[2]); 
	    if (bitmap == null) {
	        bitmap = MediaStore.Images.Thumbnails.getThumbnail(activity.getContentResolver(),Integer.parseInt(ids[2]),MediaStore.Images.Thumbnails.MINI_KIND,null);
	        
	        if (bitmap == null) {
	    		bitmap = ImageUtils.decodeSampledPath(ids[0]);
	    		if (bitmap == null) {
	    			bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.empty_photo);
	    		} 
	        } 
	     
	        if(orientation == 0){
	        	cacheBitmap(String.valueOf(ids[2]), bitmap);
			}else {
				bitmap = SendActionImageImportActivity.rotateBitmap(bitmap, orientation);
				cacheBitmap(String.valueOf(ids[2]), bitmap);
			}
	    } 
		return bitmap;
	}
	@Override
	protected void onPostExecute(Object bmp) {
		Bitmap bitmap = (Bitmap) bmp;
		if (isCancelled()) {  
        	bitmap = null;  
        }  
        if (imageRef != null) {  
        	ImageView imageView = imageRef.get();  
        	ThumbnailLoadTask2 bitmapDownloaderTask = SendActionImageImportActivity.getImageTask(imageView);  
        	// The bitmap is set only when getImageTask returns this same task for the view, so a
        	// row reused by a newer task keeps that task's image.
        	if (this == bitmapDownloaderTask) {  
        		imageView.setImageBitmap(bitmap); 
        	}  
        }  
	}
	private void cacheBitmap(String key,Bitmap bitmap) {
		// Only a missing key is stored, so an entry cached in the meantime by another task is
		// kept.
		if (activity.getBitmap(key) == null) {
			SendActionImageImportActivity.getCache(activity).put(key, bitmap);
		}
	}
}
