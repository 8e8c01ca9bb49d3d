/*
 * Feeds ImportFileItem rows to a list on the import screen. Each row shows an icon, a name, a size
 * and, for items of type 0 only, a checkbox that mirrors the item's checked flag. Rows are
 * recycled through a FileViewHolder kept in the row view's tag. The list is held by reference, so
 * changes to it appear after notifyDataSetChanged.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.braverex.safebox.file.FilePrivateImportActivity;

import java.io.IOException;
import java.util.List;

public final class ImportFileAdapter
        extends BaseAdapter {
    final FilePrivateImportActivity activity;
    List<ImportFileItem> fileItems;

    public ImportFileAdapter(FilePrivateImportActivity activity,List fileItems) {
        this.activity = activity;
        this.fileItems = fileItems;
    }

    @Override
    public final int getCount() {
        return this.fileItems.size();
    }

    @Override
    public final Object getItem(int n) {
        return this.fileItems.get(n);
    }

    @Override
    public final long getItemId(int n) {
        // The position doubles as the id, so an id stays tied to an item only while the list keeps
        // its order.
        return (long)n;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        // A fresh holder is made on every call, but it is replaced by the tagged one when a
        // recycled row is passed in.
        FileViewHolder viewHolder = new FileViewHolder(this);
        if (view == null) {
            view = View.inflate(this.activity, R.layout.row_file_private_size, null);
            viewHolder.icon = (ImageView) view.findViewById(R.id.iv_row_file_private_icon);
            viewHolder.nameText = (TextView)view.findViewById(R.id.tv_row_file_private_file_name);
            viewHolder.checkBox = (CheckBox)view.findViewById(R.id.cb_row_file_private_check_box);
            viewHolder.sizeText = (TextView)view.findViewById(R.id.tv_row_file_private_file_size);
            view.setTag(viewHolder);
        } else {
            viewHolder = (FileViewHolder)view.getTag();
        }
        if (this.fileItems.get(position) != null) {
            // Type 0 gets an icon chosen from the file path plus its size text, and type 3 gets
            // the unknown icon. Every other type is drawn as a folder with an empty size.
            if (this.fileItems.get(position).fileType == 0) {
                try {
                    // keeps the IOException handler below reachable
                    if (false) {
                        throw (IOException) null;
                    }
                    this.activity.getApplicationContext();
                    viewHolder.icon.setBackgroundResource(FileUtils.getFileIcon(this.fileItems.get(position).filePath));
                }
                catch (IOException ioException) {
                    ioException.printStackTrace();
                    // If the icon lookup throws, the generic file icon is used instead.
                    viewHolder.icon.setBackgroundResource(R.drawable.file);
                }
                viewHolder.sizeText.setText(this.fileItems.get(position).sizeText);
            } else if (this.fileItems.get(position).fileType == 3) {
                viewHolder.icon.setBackgroundResource(R.drawable.unknown);
            } else {
                viewHolder.icon.setBackgroundResource(R.drawable.folder);
                viewHolder.sizeText.setText("");
            }
            viewHolder.nameText.setText(this.fileItems.get(position).displayName);
        }
        // The checkbox is hidden and unchecked for rows that are not type 0, so a recycled row
        // does not carry over a tick from a file row.
        if (this.fileItems.get(position).fileType == 0) {
            viewHolder.checkBox.setVisibility(View.VISIBLE);
            viewHolder.checkBox.setChecked(this.fileItems.get(position).checked);
        } else {
            viewHolder.checkBox.setVisibility(View.GONE);
            viewHolder.checkBox.setChecked(false);
        }
        return view;
    }
}
