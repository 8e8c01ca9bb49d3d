/*
 * Flips the activity between mode 0 and mode 1 on each click, swapping which button bar is
 * visible.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.video.VideoPrivateActivity;

public final class SelectModeToggleListener implements View.OnClickListener
{
	final VideoPrivateActivity activity;
	public SelectModeToggleListener(VideoPrivateActivity videoPrivateActivity) {
		activity = videoPrivateActivity;
	}
	
	@Override
	public final void onClick(View view) {
		// Mode 0 switches to 1: the add/edit/help bar hides and the restore/delete/cancel bar
		// shows. Any mode other than 0 goes back to 0.
		if (VideoPrivateActivity.getMode(activity) == 0) {
			VideoPrivateActivity.setMode(activity, 1);
			VideoPrivateActivity.getAddEditHelp(activity).setVisibility(View.GONE);
			VideoPrivateActivity.getRestoreDeleteCancel(activity).setVisibility(View.VISIBLE);
		} else {
			VideoPrivateActivity.setMode(activity, 0);
			VideoPrivateActivity.getAddEditHelp(activity).setVisibility(View.VISIBLE);
			VideoPrivateActivity.getRestoreDeleteCancel(activity).setVisibility(View.GONE);
		}
		// The adapter refresh lets every row redraw for the new mode.
		VideoPrivateActivity.getVideoAdapter(activity).notifyDataSetChanged();
	}
	
}
