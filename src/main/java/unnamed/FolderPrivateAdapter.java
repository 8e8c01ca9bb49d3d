/*
 * Supplies rows for the private folder list. Count and items are read from activity.files on every
 * call, so changes to that list show after notifyDataSetChanged. Each row shows a folder icon and
 * the name without ".zip". Its checkbox appears only while the activity's editMode is 1.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.braverex.safebox.file.FolderPrivateActivity;

import java.util.List;

public final class FolderPrivateAdapter extends BaseAdapter {
	List<FolderPrivateItem> items;
	final FolderPrivateActivity activity;

	public FolderPrivateAdapter(final FolderPrivateActivity aAct, final List items) {
		super();
		this.activity = aAct;
		this.items = items;
	}

	@Override
	public final int getCount() {
		// Reads the list size each time, so the count follows the activity's current list.
		return activity.files.size();
	}

	@Override
	public final Object getItem(final int position) {
		return activity.files.get(position);
	}

	@Override
	public final long getItemId(final int position) {
		// Positions double as ids, so ids are not stable across list changes.
		return position;
	}

	@Override
	public final View getView(final int position, final View rowView, final ViewGroup parent) {

		// A new row stores this fresh holder as its tag. A recycled row takes its existing holder
		// from the tag instead, so the views are looked up only once per row.
		FileViewHolder2 holder = new FileViewHolder2(this);
		View row = rowView;
		if (row == null) {
			row = View.inflate(activity, R.layout.row_file_private, null);
			holder.icon = (ImageView) row.findViewById(R.id.iv_row_file_private_icon);
			holder.fileName = (TextView) row.findViewById(R.id.tv_row_file_private_file_name);
			holder.checkBox = (CheckBox) row.findViewById(R.id.cb_row_file_private_check_box);
			row.setTag(holder);
		} else {
			holder = (FileViewHolder2) row.getTag();
		}

		if (activity.files.get(position) != null) {
			holder.icon.setBackgroundResource(R.drawable.folder);
			// Removes every ".zip" in the name, so "Photos.zip" is shown as "Photos".
			holder.fileName.setText(activity.files.get(position).name.replace(".zip", ""));
		}

		if (activity.editMode == 1) {
			holder.checkBox.setVisibility(
					View.VISIBLE);
			holder.checkBox.setChecked(activity.files.get(position).checked);
		} else {
			// Outside edit mode the checkbox is hidden and also unticked, so a recycled row never
			// carries a tick from another item.
			holder.checkBox.setVisibility(
				View.GONE);
			holder.checkBox.setChecked(false);
		}
		return row;
	}

}
