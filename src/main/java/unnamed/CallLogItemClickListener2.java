/*
 * Toggles the selection of a tapped call log row and updates the import button to match. The
 * record flag and the row's check box are flipped together, then every item is rescanned to count
 * the selections. With any item selected, the button is enabled and labelled with the count;
 * otherwise it is disabled and shows the plain label.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.braverex.safebox.call.CallLogPrivateImportActivity;

public final class CallLogItemClickListener2
    implements android.widget.AdapterView.OnItemClickListener
{
	final CallLogPrivateImportActivity activity;

    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        // The position indexes the activity's item list directly, so that list must be in the same
        // order as the adapter rows.
        CallLogRecord record = CallLogPrivateImportActivity.getItems(activity).get(position);
        CheckBox checkbox = (CheckBox)view.findViewById(R.id.cb_row_calllog_private_check_box);
        if(record.selected)
        {
            record.selected = false;
            checkbox.setChecked(false);
        } else
        {
            record.selected = true;
            checkbox.setChecked(true);
        }
        // The selections are fully recounted on each click rather than kept as a running total;
        // for example, two selected items give the import label followed by " (2)".
        int selectedCount = 0;
        for(int k = 0; k < CallLogPrivateImportActivity.getItems(activity).size(); k++)
            if(CallLogPrivateImportActivity.getItems(activity).get(k).selected)
                selectedCount++;

        if(selectedCount > 0)
        {
            CallLogPrivateImportActivity.getRestoreButton(activity).setEnabled(true);
            CallLogPrivateImportActivity.getRestoreButton(activity).setText(activity.getResources().getString(R.string.button_import) + " (" + selectedCount + ")");
        } else
        {
            CallLogPrivateImportActivity.getRestoreButton(activity).setEnabled(false);
            CallLogPrivateImportActivity.getRestoreButton(activity).setText(activity.getResources().getString(R.string.button_import));
        }
    }

    public CallLogItemClickListener2(CallLogPrivateImportActivity callLogActivity)
    {
        super();
        activity = callLogActivity;
    }
}
