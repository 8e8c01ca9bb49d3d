/*
 * Supplies the rows of the hidden-file list, each with an icon, a name and a checkbox. The count
 * and items are read from activity.files on every call, so after DeleteFilesTask replaces that
 * list, notifyDataSetChanged shows the new contents. Rows keep their views in a
 * FilePrivateViewHolder set as the row tag, so a recycled row can be reused without looking up its
 * views again.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R.layout;
import com.braverex.mobile.bms.batman.R.id;
import com.braverex.mobile.bms.batman.R.drawable;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.braverex.safebox.file.FilePrivateActivity;

import java.io.IOException;
import java.util.List;

public final class FilePrivateAdapter extends BaseAdapter {
	final FilePrivateActivity activity;
	List<FilePrivateItem> items;

	public FilePrivateAdapter(FilePrivateActivity activity, List itemslist) {
		this.activity = activity;
		items = itemslist;
	}

	@Override
	public final int getCount() {
		return activity.files.size();
	}

	@Override
	public final Object getItem(int position) {
		return activity.files.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A new holder is made on every call, but when convertView is reused it is replaced by the
		// one stored in the tag.
		FilePrivateViewHolder holder = new FilePrivateViewHolder(this);
		View viewholder = convertView;
		if (viewholder == null) {
			viewholder = View.inflate(activity,
					layout.row_file_private, null);

			holder.icon = (ImageView) viewholder
					.findViewById(id.iv_row_file_private_icon);
			holder.nameView = (TextView) viewholder
					.findViewById(id.tv_row_file_private_file_name);
			holder.checkBox = (CheckBox) viewholder
					.findViewById(id.cb_row_file_private_check_box);
			viewholder.setTag(holder);
		} else {
			holder = (FilePrivateViewHolder) viewholder.getTag();
		}

		if (activity.files.get(position) != null) {
			// For type 0 the icon is chosen from the file name, with the generic file icon used if
			// that throws IOException. Type 3 gets the unknown icon, and any other type gets the
			// folder icon.
			if (activity.files.get(position).type == 0) {
				try {
					activity.getApplicationContext();
					holder.icon.setBackgroundResource(FileUtils
							.getFileIcon(activity.files
									.get(position).name));
				} catch (IOException e) {
					e.printStackTrace();
					holder.icon.setBackgroundResource(drawable.file);
				}
			} else if (activity.files.get(position).type == 3) {
				holder.icon.setBackgroundResource(drawable.unknown);
			} else {
				holder.icon.setBackgroundResource(drawable.folder);
			}

			holder.nameView
					.setText(activity.files.get(position).name);
		}
		// In edit mode 1 the checkbox shows the item's selected flag. Otherwise it is hidden and
		// unchecked, so a recycled row does not carry an old state over.
		if (activity.editMode == 1) {

			holder.checkBox.setVisibility(View.VISIBLE);
			holder.checkBox
					.setChecked(activity.files.get(position).selected);
		} else {
			holder.checkBox.setVisibility(View.GONE);
			holder.checkBox.setChecked(false);
		}

		return viewholder;
	}
}
