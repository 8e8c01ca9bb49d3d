/*
 * Feeds the import activity's selectedVideos list to a list view, one row per video with checkbox,
 * name, duration, size and thumbnail. Rows reuse views through a holder stored in the activity's
 * rowHolder field. Thumbnails come from a file path through Picasso, or from a ThumbnailLoadTask3
 * bound to the ImageView by an AsyncDrawable2.
 */
package unnamed;

import com.squareup.picasso.Picasso;

import com.braverex.safebox.note.BkavPrivateNoteVoiceImportActivity;

import com.braverex.mobile.bms.batman.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.braverex.safebox.video.SendActionVideoImportActivity;

public final class VideoImportAdapter extends BaseAdapter
{
	final SendActionVideoImportActivity activity;
	public VideoImportAdapter(SendActionVideoImportActivity sendActionVideoImportActivity) {
		activity = sendActionVideoImportActivity;
	}

	@Override
	public final int getCount() {
		return activity.selectedVideos.size();
	}

	@Override
	public final Object getItem(int position) {
		// Returns the position itself, not the video.
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.row_video_private, null);
			// New rows store their holder as the view tag. Each call rebinds the activity's single
			// rowHolder field to the current row's holder before filling it.
			activity.rowHolder = new VideoRowHolder();
			activity.rowHolder.icon = ((ImageView) convertView.findViewById(R.id.iv_row_video_private_icon));
			activity.rowHolder.checkBox = ((CheckBox) convertView.findViewById(R.id.cb_row_video_private_check_box));
			activity.rowHolder.nameView = ((TextView) convertView.findViewById(R.id.tv_row_video_private_name));
			activity.rowHolder.durationView = ((TextView) convertView.findViewById(R.id.tv_row_video_private_duration));
			activity.rowHolder.sizeView = ((TextView) convertView.findViewById(R.id.tv_row_video_private_size));
			convertView.setTag(activity.rowHolder);
		} else {
			activity.rowHolder = (VideoRowHolder) convertView.getTag();
		}
		try {
			PrivateItem video = activity.selectedVideos.get(position);
			if (video != null) {
				activity.rowHolder.checkBox.setChecked(video.selected);
				activity.rowHolder.nameView.setText(video.title);
				// startTime is shown as the duration and endTime as the file size.
				activity.rowHolder.durationView.setText(BkavPrivateNoteVoiceImportActivity.formatDuration(video.startTime));
				activity.rowHolder.sizeView.setText(SafeBoxFiles.formatFileSize(video.endTime));
				// A non-empty note is used as a thumbnail file path and loaded through Picasso,
				// scaled and cropped to 256x256.
				if ((video.note != null) && (video.note.length() > 0)) {
					Picasso.with(activity.getApplicationContext()).load("file://" + video.note).resize(256, 256).centerCrop().into(activity.rowHolder.icon, null);
				} else {
					SendActionVideoImportActivity context = activity;
					String path = video.path;
					String startArg = Integer.toString(0);
					String idArg = Integer.toString(video.id);
					ImageView imageView = activity.rowHolder.icon;
					// Huy task cu neu no dang tai thumbnail cua file khac
					ThumbnailLoadTask3 oldTask = SendActionVideoImportActivity.getBitmapTask(imageView);
					boolean needLoad;
					// A task already loading the same path is kept. Only a task for a different
					// path is cancelled before a new load starts.
					if (oldTask != null) {
						String oldPath = oldTask.path;
						if (oldPath != null && oldPath.equals(path)) {
							needLoad = false;
						} else {
							oldTask.cancel(true);
							needLoad = true;
						}
					} else {
						needLoad = true;
					}
					if (needLoad) {
						ThumbnailLoadTask3 task = new ThumbnailLoadTask3(context, imageView);
						// The AsyncDrawable2 placeholder carries the task so getBitmapTask can
						// find it on the next bind. The task gets the path, a start of 0 and the
						// video id as strings.
						imageView.setImageDrawable(new AsyncDrawable2(task));
						task.execute(new String[] { path, startArg, idArg });
					}
				}
			}
		} catch (Exception e) {
		}
		return convertView;
	}

}
