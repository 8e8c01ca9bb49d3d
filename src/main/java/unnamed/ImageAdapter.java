/*
 * Grid adapter that draws each entry of the activity's items list as a thumbnail row with a check
 * box and a selection mask. Rows are recycled through a view holder kept in the view's tag, and
 * each getView call reassigns the activity's imageLoader field to the current row's holder.
 * Entries with a note path are loaded by Picasso from that file. Other entries get a
 * ThumbnailLoadTask2, and its AsyncDrawable placeholder links the task to the image view so that
 * an earlier task for a different path can be found and cancelled.
 */
package unnamed;

import com.squareup.picasso.Picasso;

import com.braverex.mobile.bms.batman.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.braverex.safebox.image.SendActionImageImportActivity;

public final class ImageAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	
	final SendActionImageImportActivity activity;

	public ImageAdapter(SendActionImageImportActivity sendActionImageImportActivity, Context context){
		activity = sendActionImageImportActivity;
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		return activity.items.size();
	}

	@Override
	public Object getItem(int pos) {
		return pos;
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}
	

	@Override
	public View getView(int pos, View view, ViewGroup parent) {
		View convertView = view;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.row_gallery_image_private, parent,false);
			activity.imageLoader = new ImageItemHolder((byte) 0);
			activity.imageLoader.thumbnailView = (ImageView) convertView.findViewById(R.id.iv_row_gallery_image_private_image);
			activity.imageLoader.iconView = (ImageView) convertView.findViewById(R.id.ivrow_gallery_image_private_image_mask);
			activity.imageLoader.checkBox = (CheckBox) convertView.findViewById(R.id.cb_row_gallery_image_private_check_box);
			convertView.setTag(activity.imageLoader);
		} else {
			activity.imageLoader = (ImageItemHolder) convertView.getTag();
		}

		final PrivateItem pi = activity.items.get(pos);
		if (pi != null) {	
			activity.imageLoader.checkBox.setChecked(pi.selected);
			// count holds a View visibility constant (GONE or VISIBLE), set by the item click
			// listener, not a number.
			activity.imageLoader.iconView.setVisibility(pi.count);
						
			if(null != pi.note && pi.note.length() > 0){
				Picasso.with(activity.getApplicationContext()).load("file://" + pi.note).resize(256, 256).centerCrop().rotate(pi.type).into(activity.imageLoader.thumbnailView, null);
			}else {
				String type = Integer.toString(pi.type);
				String id = Integer.toString(pi.count);
				boolean cancelPotentialWork;
				ThumbnailLoadTask2 task = SendActionImageImportActivity.getTaskFromView(activity.imageLoader.thumbnailView);
				if (task != null) {
					String itemPath = task.path;
					// A running task for a different or unknown path is cancelled and replaced;
					// one for the same path is left to finish, so no duplicate load starts.
					if (itemPath == null || !itemPath.equals(pi.path)) {
						task.cancel(true);
						cancelPotentialWork = true;
					} else {
						cancelPotentialWork = false;
					}
				} else {
					cancelPotentialWork = true;
				}
				if (cancelPotentialWork) {
					task = new ThumbnailLoadTask2(activity, activity.imageLoader.thumbnailView);
					AsyncDrawable asyncDrawable = new AsyncDrawable(task);
					activity.imageLoader.thumbnailView.setImageDrawable(asyncDrawable); 
					// doInBackground reads these as ids[0] path, ids[1] orientation and ids[2]
					// cache and thumbnail id.
					task.execute(pi.path, type, id);
				}
			}
		}
		return convertView;
	}

}
