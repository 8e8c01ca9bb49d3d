/*
 * Handles a long press on a file row. In edit mode 1 it toggles that row's selected flag and keeps
 * activity.selectedFiles in step with it. In edit mode 0 it opens a dialog listing the
 * file_menu_array entries and passes the row position to FilePrivateMenuClickListener. It always
 * returns true, so the long press goes no further.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R.layout;
import com.braverex.mobile.bms.batman.R.id;
import com.braverex.mobile.bms.batman.R.string;
import com.braverex.mobile.bms.batman.R.array;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.braverex.safebox.file.FilePrivateActivity;

public final class FilePrivateItemLongClickListener implements
		AdapterView.OnItemLongClickListener {
	final FilePrivateActivity activity;

	public FilePrivateItemLongClickListener(FilePrivateActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> parent,
			View itemClicked, int position, long rowId) {
		// selection mode
		if (activity.editMode == 1) {
			activity.files.get(position).selected = !activity.files.get(position).selected;
			// remove finds the same object again, since FilePrivateItem does not override equals.
			if (activity.files.get(position).selected)
				activity.selectedFiles.add(activity.files.get(position));
			else
				activity.selectedFiles.remove(activity.files.get(position));

			activity.adapter.notifyDataSetChanged();

		}
		// normal mode
		if (activity.editMode == 0) {
			ArrayAdapter adapter = new ArrayAdapter(activity.context,
					layout.dialog_listview_item);
			View view = View.inflate(activity.context,
					layout.dialog_listview_title, null);
			TextView title = (TextView) view.findViewById(id.title);
			ListView listviewContent = (ListView) view
					.findViewById(id.dialog_listview_content);
			final Dialog dialog = new Dialog(activity.context);

			dialog.getWindow().getDecorView()
					.setBackgroundResource(android.R.color.transparent);
			dialog.setContentView(view);

			// The dialog is shown before the adapter is filled, and ArrayAdapter.add refreshes the
			// list as each entry is added.
			dialog.show();
			listviewContent.setAdapter(adapter);
			title.setText(activity.getString(string.file_private));
			String[] menu = activity.getResources().getStringArray(
					array.file_menu_array);

			for (int idx = 0; idx < menu.length; idx++)
				adapter.add(menu[idx]);

			// The order of the menu entries must match the switch in FilePrivateMenuClickListener:
			// 0 decrypt, 1 restore, 2 info, 3 delete.
			listviewContent
					.setOnItemClickListener(new FilePrivateMenuClickListener(
							this, dialog, position));
		}

		return true;

	}

}
