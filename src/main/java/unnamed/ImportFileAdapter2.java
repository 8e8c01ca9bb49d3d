/*
 * Supplies rows for the import screen's list from a list of ImportFileItem2 entries, reusing
 * inflated rows through an ImportFileViewHolder kept in each row's tag. The item's type picks the
 * icon and whether the size text shows: type 0 gets an icon from FileUtils.getFileIcon plus its
 * size, type 3 the unknown icon, and other types the folder icon. Only type 1 rows end with a
 * visible checkbox, and each checkbox click goes to an ImportItemCheckListener for that position.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.braverex.safebox.file.FolderPrivateImportActivity;

import java.io.IOException;
import java.util.List;

public final class ImportFileAdapter2 extends BaseAdapter {
    List<ImportFileItem2> items;
    final FolderPrivateImportActivity activity;
    
    public ImportFileAdapter2(FolderPrivateImportActivity activity, List items)
    {
    	super();
        this.activity = activity;
        this.items = items;
    }

    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int i)
    {
        return items.get(i);
    }

    public final long getItemId(int i)
    {
        return (long)i;
    }

    public final View getView(int i, View view, ViewGroup viewGroup)
    {
        View row = view;
        // A holder is created on every call, but for a recycled row it is replaced by the one
        // stored in the tag.
        ImportFileViewHolder fileViewHolder = new ImportFileViewHolder(this);
        if (row == null)
        {
            row = View.inflate(activity, R.layout.row_file_private_size, null);
            
            fileViewHolder.icon = (ImageView) row.findViewById(R.id.iv_row_file_private_icon);
            fileViewHolder.nameText = (TextView) row.findViewById(R.id.tv_row_file_private_file_name);
            fileViewHolder.checkBox = (CheckBox) row.findViewById(R.id.cb_row_file_private_check_box);
            fileViewHolder.sizeText = (TextView) row.findViewById(R.id.tv_row_file_private_file_size);
            
            row.setTag(fileViewHolder);
        } else
        {
        	fileViewHolder = (ImportFileViewHolder)row.getTag();
        }
        
        if (items.get(i) != null)
        {
        	// set icon
	        if(items.get(i).type == 0)
	        {
	        	
		        try {
		        	activity.getApplicationContext();
		    		// The icon is chosen from the item's dateText; on IOException the generic file
		    		// drawable is used instead.
		    		fileViewHolder.icon.setBackgroundResource(FileUtils.getFileIcon(items.get(i).dateText));
		    		
		    	} catch (IOException e) {
		    		e.printStackTrace();
		    		fileViewHolder.icon.setBackgroundResource(R.drawable.file);
		    	}
		        fileViewHolder.sizeText.setText(items.get(i).sizeText);
		        fileViewHolder.checkBox.setVisibility(View.GONE);
		        fileViewHolder.sizeText.setVisibility(View.VISIBLE);
	        }
	        else if(items.get(i).type == 3)
	        {
	            fileViewHolder.icon.setBackgroundResource(R.drawable.unknown);
	            fileViewHolder.checkBox.setVisibility(View.GONE);
	            fileViewHolder.sizeText.setVisibility(View.VISIBLE);
	        }else{
	        	fileViewHolder.checkBox.setVisibility(View.VISIBLE);
	        	fileViewHolder.icon.setBackgroundResource(R.drawable.folder);
	        	fileViewHolder.sizeText.setVisibility(View.GONE);
	        }
	        fileViewHolder.nameText.setText(items.get(i).name);
        }
        // This overrides the checkbox visibility set above: type 1 shows the box with the item's
        // checked state, and any other type hides and unchecks it, so a recycled row keeps no old
        // check.
        if(items.get(i).type == 1) {
        	fileViewHolder.checkBox.setVisibility(View.VISIBLE);
        	fileViewHolder.checkBox.setChecked(items.get(i).checked);
        } else {
        	fileViewHolder.checkBox.setVisibility(View.GONE);
        	fileViewHolder.checkBox.setChecked(false);
        }
        // A new listener on each bind ties the checkbox to this position, replacing the one left
        // from the row's previous use.
        fileViewHolder.checkBox.setOnClickListener(new ImportItemCheckListener(this, i));
        return row;
    }

}
