/*
 * Handles long presses on the folder list. In edit mode 1 it toggles the item's selection as a tap
 * does, but leaves the restore button untouched. In mode 0 it opens a dialog listing the
 * file_menu_array entries and hands the chosen entry to ItemMenuClickListener along with the
 * pressed position. Returning true consumes the long press, so no item click follows it.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.braverex.safebox.file.FolderPrivateActivity;

public final class FolderItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final FolderPrivateActivity activity;

    public FolderItemLongClickListener(FolderPrivateActivity activity) {
		this.activity = activity;
	}

	public FolderItemLongClickListener(FolderPrivateActivity activity, byte b) {
		this(activity);
	}

	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
    {
        if (activity.editMode == 1)
        {
        	activity.files.get(position).checked = !activity.files.get(position).checked;
            if (activity.files.get(position).checked)
            	activity.selectedFiles.add(activity.files.get(position));
            else
            	activity.selectedFiles.remove(activity.files.get(position));
            activity.adapter.notifyDataSetChanged();
        }
        if (activity.editMode == 0)
        {
        	ArrayAdapter<Object> arrayAdapter= new ArrayAdapter<Object>(activity.context, R.layout.dialog_listview_item);
        	View dialogView = View.inflate(activity.context, R.layout.dialog_listview_title, null);
        	
            final TextView title = (TextView) dialogView.findViewById(R.id.title);
            final ListView listView = (ListView) dialogView.findViewById(R.id.dialog_listview_content);
            
            final Dialog dialog = new Dialog(activity.context);
            dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
            dialog.setContentView(dialogView);
            // The dialog is shown before the adapter is filled; ArrayAdapter.add notifies the list
            // by default, so each entry appears as it is added.
            dialog.show();
            
            listView.setAdapter(arrayAdapter);
            title.setText(activity.getString(R.string.file_private));
            String[] array = activity.getResources().getStringArray(R.array.file_menu_array);
            
            for (int i = 0; i < array.length; i++) {
    			arrayAdapter.add(array[i]);
    		}
            
            // listview item click listener
    		listView.setOnItemClickListener(new ItemMenuClickListener(this, dialog, position));
        }
        return true;
    }
}
