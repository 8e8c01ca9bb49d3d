/*
 * Toggles one import entry's checked flag when its checkbox is clicked, then recounts every
 * checked entry to update the import button. With any entry checked, the button is enabled and its
 * button_import text gets the count appended, as " (2)" for two; with none checked, it is disabled
 * and shows the plain text.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.view.View;

import java.util.Iterator;

final class ImportItemCheckListener implements View.OnClickListener {
	final ImportFileAdapter2 adapter;
    final int position;
    ImportItemCheckListener(ImportFileAdapter2 importFileAdapter2, int index)
    {
        this.adapter = importFileAdapter2;
        this.position = index;
    }

    public final void onClick(View view)
    {
        // The flag is flipped in activity.entries and the refresh goes to activity.adapter, so
        // position must index that list the same way the adapter does.
        adapter.activity.entries.get(position).checked = !adapter.activity.entries.get(position).checked;
        adapter.activity.adapter.notifyDataSetChanged();
        
        Iterator<ImportFileItem2> entries2 = adapter.activity.entries.iterator();
        int itemChecked = 0;
        while (entries2.hasNext()) 
	        if (entries2.next().checked) 
	        	itemChecked++;
        
        if(itemChecked > 0)
        {
        	adapter.activity.importButton.setEnabled(true);
            adapter.activity.importButton.setText((new StringBuilder(adapter.activity.getResources().getString(R.string.button_import)))
                    .append(" (").append(itemChecked).append(")").toString());
        } else
        {
        	adapter.activity.importButton.setEnabled(false);
            adapter.activity.importButton.setText(adapter.activity.getResources().getString(R.string.button_import));
        }
    }
}
