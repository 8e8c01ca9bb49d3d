package unnamed;

import android.view.View;

import com.braverex.safebox.video.VideoPrivateViewActivity;

/**
 * Finishes the hosting {@link VideoPrivateViewActivity} when the view is clicked.
 */
public final class FinishClickListener4 implements View.OnClickListener {

	final VideoPrivateViewActivity activity;

	public FinishClickListener4(final VideoPrivateViewActivity act) {
		this.activity = act;
	}

	@Override
	public final void onClick(final View v) {
		// Only finishes the activity; no result is set here.
		this.activity.finish();
	}
}
