/*
 * Runs the confirmed delete. It closes the dialog, gathers every item whose selected flag is set,
 * drops those items from the activity's video list and hands them to VideoDeleteTask.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.braverex.safebox.video.VideoPrivateActivity;

import java.util.ArrayList;

final class ConfirmDeleteOkListener2 implements View.OnClickListener
{
	final ConfirmDeleteClickListener2 parent;
	final Dialog dialog;

	ConfirmDeleteOkListener2(ConfirmDeleteClickListener2 confirmDeleteClickListener, Dialog dialog) {
		this.parent = confirmDeleteClickListener;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		// The dialog closes first, so it is gone even when the list is empty and the method
		// returns early.
		dialog.cancel();
		
		int size = VideoPrivateActivity.getVideos(parent.activity).size();
		if (size <= 0) {
			return;
		}
		// Them cac phan tu duoc chon vao state
		ArrayList<PrivateVideoItem> state = new ArrayList<PrivateVideoItem>();
		for (int i = 0; i < size; i++) {
			if (!((PrivateVideoItem) VideoPrivateActivity.getVideos(this.parent.activity).get(i)).selected) {
				continue;
			}
			state.add((PrivateVideoItem) VideoPrivateActivity.getVideos(parent.activity).get(i));
		}
		
		// The items leave the activity's list before the task starts. The task works from the
		// separate state list.
		VideoPrivateActivity.getVideos(parent.activity).removeAll(state);
		
		if (state.size() > 0) {
			// state goes both to the constructor and as params[0]. The two null slots fill out the
			// array.
			new VideoDeleteTask(parent.activity, parent.activity, state)
					.execute(new ArrayList[] { state, null, null });
		}		
	}
}
