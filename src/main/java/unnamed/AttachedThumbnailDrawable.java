package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import java.lang.ref.WeakReference;

/**
 * Placeholder {@link android.graphics.drawable.ColorDrawable} that keeps a
 * weak back-reference to the {@link AttachedThumbnailTask} responsible for
 * loading the real thumbnail.
 */
public final class AttachedThumbnailDrawable extends ColorDrawable {

	/** Weak reference to the task that will eventually load the real thumbnail. */
	public final WeakReference<AttachedThumbnailTask> taskRef;

	public AttachedThumbnailDrawable(final AttachedThumbnailTask task) {
		super(Color.WHITE);
		// The reference is weak, so the placeholder does not keep the task alive. taskRef.get()
		// can return null once the task is collected.
		this.taskRef = new WeakReference<AttachedThumbnailTask>(task);
	}
}
