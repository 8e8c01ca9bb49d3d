/*
 * White placeholder drawable that holds a weak reference to the thumbnail task loading the real
 * image, so the task can be reached from the drawable without being kept alive by it.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import java.lang.ref.WeakReference;

public final class AsyncDrawable2 extends ColorDrawable {
    public final WeakReference<ThumbnailLoadTask3> taskRef;

    public AsyncDrawable2(ThumbnailLoadTask3 task) {
        super(Color.WHITE);
        this.taskRef = new WeakReference<>(task);
    }
}
