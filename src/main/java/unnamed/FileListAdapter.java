/*
 * List adapter for the entries of an opened archive, reading rows straight from the activity's
 * filteredFiles and checkedStates, which must stay the same length. Each row shows the entry's
 * last path segment, a folder or type-based icon, and a checkbox whose visibility follows the
 * activity's editMode; checkbox taps go to a CheckBoxClickListener bound to that row's position.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.braverex.safebox.file.FolderPrivateOpenActivity;

import java.io.File;
import java.io.IOException;

public final class FileListAdapter extends BaseAdapter {
    final FolderPrivateOpenActivity activity;

    public FileListAdapter(FolderPrivateOpenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        return this.activity.filteredFiles.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.activity.filteredFiles.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are positions, so they shift when rows are removed.
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A holder is made on every call but kept only when a new row is inflated; recycled rows
        // reuse the holder stored in their tag.
        ViewHolder viewHolder = new ViewHolder(this);
        if (convertView == null) {
            convertView = View.inflate(this.activity, R.layout.row_file_private, null);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.iv_row_file_private_icon);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_row_file_private_file_name);
            viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_row_file_private_check_box);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // editMode 0 hides the checkbox and 1 shows it; any other value leaves the recycled row's
        // visibility as it was.
        if (this.activity.editMode == 0) {
            viewHolder.checkBox.setVisibility(View.GONE);
            viewHolder.checkBox.setChecked(false);
        } else if (this.activity.editMode == 1) {
            viewHolder.checkBox.setVisibility(View.VISIBLE);
            viewHolder.checkBox.setChecked(this.activity.checkedStates.get(position));
        }

        // This runs after the mode branch, so the box always ends up matching checkedStates, even
        // in mode 0.
        viewHolder.checkBox.setChecked(this.activity.checkedStates.get(position));
        // A new listener on each bind keeps the captured position right for recycled rows.
        viewHolder.checkBox.setOnClickListener(new CheckBoxClickListener(this, position));
        try {
            if (false) {
                throw (IOException) null;
            }
            // Only the last path segment is shown, e.g. docs/a.txt shows a.txt; File also drops a
            // trailing slash, so docs/ shows docs.
            File f = new File(this.activity.filteredFiles.get(position).fileName);
            viewHolder.nameView.setText(f.getName());
            if (!this.activity.filteredFiles.get(position).directory) {
                int iconRes = FileUtils.getFileIcon(this.activity.filteredFiles.get(position).fileName);
                viewHolder.icon.setBackgroundResource(iconRes);
            } else {
                viewHolder.icon.setBackgroundResource(R.drawable.folder);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return convertView;
    }
}
