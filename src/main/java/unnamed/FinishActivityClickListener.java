/*
 * Click handler that ends the video activity by calling finish() on it, whichever view was
 * clicked.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.video.VideoPrivateActivity;

public final class FinishActivityClickListener implements View.OnClickListener
{
	final VideoPrivateActivity activity;
	public FinishActivityClickListener(VideoPrivateActivity videoPrivateActivity) {
		activity = videoPrivateActivity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}

}
