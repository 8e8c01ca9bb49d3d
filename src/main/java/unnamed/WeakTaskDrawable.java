package unnamed;

import android.graphics.drawable.ColorDrawable;

import java.lang.ref.WeakReference;

/**
 * The Class WeakTaskDrawable.
 */
public final class WeakTaskDrawable extends ColorDrawable {

	/** The task ref. */
	public final WeakReference<ThumbnailLoadTask> taskRef;

	/**
	 * Instantiates a new weak task drawable.
	 *
	 * @param task the task
	 */
	public WeakTaskDrawable(ThumbnailLoadTask task) {
		super(android.graphics.Color.WHITE);
		taskRef = new WeakReference<ThumbnailLoadTask>(task);
	}
}
