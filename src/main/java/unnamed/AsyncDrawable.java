/*
 * A white placeholder drawable that keeps a weak reference to the thumbnail task loading an image
 * into the same view.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import java.lang.ref.WeakReference;

public final class AsyncDrawable extends ColorDrawable {
    public final WeakReference<ThumbnailLoadTask2> taskRef;  
    public AsyncDrawable(ThumbnailLoadTask2 task) {
        super(Color.WHITE);
        taskRef = new WeakReference<ThumbnailLoadTask2>(task);
    }
}
