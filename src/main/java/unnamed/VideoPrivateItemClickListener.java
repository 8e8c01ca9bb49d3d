/*
 * Handles taps on the private video list. In mode 1 a tap toggles the row's selected flag and
 * checkbox, then enables delete and restore only while at least one video is selected. In any
 * other mode it opens VideoPrivateViewActivity with the tapped video's file path.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.braverex.safebox.video.VideoPrivateActivity;
import com.braverex.safebox.video.VideoPrivateViewActivity;

public final class VideoPrivateItemClickListener implements AdapterView.OnItemClickListener
{
	final VideoPrivateActivity activity;
	public VideoPrivateItemClickListener(VideoPrivateActivity videoPrivateActivity) {
		activity = videoPrivateActivity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Neu trong edit mode
		if (VideoPrivateActivity.getMode(activity) == 1) 
		{
			PrivateVideoItem video = (PrivateVideoItem)VideoPrivateActivity.getVideos(activity).get(position);
			
			CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_row_video_private_check_box);
			
			// Neu da lua chon thi bo lua chon di
			if (video.selected) {
				video.selected = false;
				checkBox.setChecked(false);

			// Chua lua chon, thi lua chon
			} else {
				video.selected = true;
				checkBox.setChecked(true);
			}
			// Kiem tra xem co item nao dang duoc chon khong
			int i = 0;
			// i doubles as a flag: the scan stops at the first selected item with i = 1, or at the
			// end with i = 0. For [false, true, false] it stops at index 1 and sets i = 1.
			do {
				if (i >= VideoPrivateActivity.getVideos(activity).size()) {
					i = 0;
					break;
				} else if (((PrivateVideoItem)VideoPrivateActivity.getVideos(activity).get(i)).selected) {
					i = 1;
					break;
				}
				i++;
			} while (true);

			// Co item duoc chon thi bat cac nut
			if (i != 0) {
				VideoPrivateActivity.getDeleteButton(activity).setEnabled(true);
				VideoPrivateActivity.getRestoreButton(activity).setEnabled(true);
			} else {
				VideoPrivateActivity.getDeleteButton(activity).setEnabled(false);
				VideoPrivateActivity.getRestoreButton(activity).setEnabled(false);
				// With nothing selected, the restore label goes back to its plain text.
				VideoPrivateActivity.getRestoreButton(activity).setText(activity.getResources().getString(R.string.button_restore));
			}
		} else {
			Intent intent;
			try {
				intent = new Intent(activity, VideoPrivateViewActivity.class);
				intent.putExtra("extra_file_path", 
						((PrivateVideoItem)VideoPrivateActivity.getVideos(activity).get(position)).filePath);
				// Any failure to build or start the viewer intent is ignored.
				activity.startActivity(intent);
			} catch (Exception e) {
			}
		}
	}
}
