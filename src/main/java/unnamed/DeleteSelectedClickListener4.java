/*
 * Collects the selected videos, removes them from the activity's list and starts VideoRestoreTask
 * on them, with no confirmation step.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.video.VideoPrivateActivity;

import java.util.ArrayList;

public final class DeleteSelectedClickListener4 implements View.OnClickListener
{
	final VideoPrivateActivity activity;

	public DeleteSelectedClickListener4(VideoPrivateActivity videoPrivateActivity) {
		activity = videoPrivateActivity;
	}

	@Override
	public final void onClick(View view) {
		// An empty list returns at once, so no task starts.
		int size = VideoPrivateActivity.getVideos(activity).size();
		if (size <= 0) {
			return;
		}
		ArrayList<PrivateVideoItem> selectedVideos = new ArrayList<PrivateVideoItem>();
		for (int i = 0; i < size; i++) {
			if (!((PrivateVideoItem)VideoPrivateActivity.getVideos(this.activity).get(i)).selected) {
				continue;
			}
			// A failure while adding one item is swallowed. That item is left out of
			// selectedVideos, so it also stays in the activity's list.
			try {
				// Them cac phan tu duoc chon vao selectedVideos
				selectedVideos.add((PrivateVideoItem) VideoPrivateActivity.getVideos(activity).get(i));
			} catch (Exception e) {
			}
		}
		
		VideoPrivateActivity.getVideos(activity).removeAll(selectedVideos);
		// The task starts only when at least one item was collected. It receives the list in its
		// constructor and again as params[0].
		if (selectedVideos.size() > 0) {
			VideoRestoreTask restore = new VideoRestoreTask(
					activity, activity, selectedVideos);
			restore.execute(new ArrayList[] { selectedVideos, null, null });
		}
	}

}
