/*
 * Lists FolderZipOpen.filteredFiles, drawing each entry with its last name segment, a type or
 * folder icon, and a checkbox tied to checkedStates. editMode decides whether checkboxes show.
 * Each bind installs a fresh FileCheckClickListener for its position, which toggles the state and
 * refreshes this list.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.braverex.safebox.file.FolderZipOpen;

import java.io.File;
import java.io.IOException;

public final class FileListAdapter2 extends BaseAdapter {

    final FolderZipOpen zipOpen;
    public FileListAdapter2(FolderZipOpen zipOpen) {
        this.zipOpen = zipOpen;
    }
    
    @Override
    public final int getCount() {
        // checkedStates is read by the same positions, so it must be at least as long as
        // filteredFiles.
        return zipOpen.filteredFiles.size();
    }

    @Override
    public final Object getItem(int position) {
        return zipOpen.filteredFiles.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A new holder is built on every call and replaced by the stored tag when the view is
        // recycled.
        FileRowHolder holder = new FileRowHolder(this);
        if (convertView == null) {
            convertView = View.inflate(zipOpen, R.layout.row_file_private, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_row_file_private_icon);
            holder.fileName = (TextView) convertView.findViewById(R.id.tv_row_file_private_file_name);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_row_file_private_check_box);
            convertView.setTag(holder);
        } else {
            holder = (FileRowHolder) convertView.getTag();
        }
        // Mode 0 hides the checkbox and mode 1 shows it; any other value keeps the recycled view's
        // visibility.
        if (zipOpen.editMode == 0) {
            holder.checkBox.setVisibility(View.GONE);
            holder.checkBox.setChecked(false);
        } else if (zipOpen.editMode == 1) {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.checkBox.setChecked(zipOpen.checkedStates.get(position));
        }
        // This runs in every mode, so in mode 0 the hidden checkbox also ends up matching
        // checkedStates.
        holder.checkBox.setChecked(zipOpen.checkedStates.get(position));

        // A new listener on each bind keeps a recycled view pointing at its current position.
        holder.checkBox.setOnClickListener(new FileCheckClickListener(this, position));
        try {
            // File is used only to take the last segment; "docs/a.txt" gives "a.txt" and "docs/"
            // gives "docs".
            File file = new File(zipOpen.filteredFiles.get(position).fileName);
            holder.fileName.setText(file.getName());
            if (!zipOpen.filteredFiles.get(position).directory) {
                Context context = zipOpen.context;
                // If getFileIcon throws IOException, it is printed and the icon keeps whatever the
                // recycled view had.
                int iconRes = FileUtils.getFileIcon(zipOpen.filteredFiles.get(position).fileName);
                holder.icon.setBackgroundResource(iconRes);
            } else {
                holder.icon.setBackgroundResource(R.drawable.folder);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return convertView;
    }
    
}
