package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckedTextView;

import com.braverex.mobile.bms.batman.R;
import com.braverex.safebox.contact.ContactFromCallLog;

/**
 * Toggles a call-log number's selection in the picker and shows the count on the import button.
 */
public final class ItemCheckListener implements AdapterView.OnItemClickListener {
    final ContactFromCallLog activity;

    public ItemCheckListener(ContactFromCallLog activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CallLogRecord record = ContactFromCallLog.getContacts(activity).get(position);
        record.selected = !record.selected;
        ((CheckedTextView) view.findViewById(R.id.contact_item_checkbox)).setChecked(record.selected);
        int selected = 0;
        for (CallLogRecord item : ContactFromCallLog.getContacts(activity)) {
            if (item.selected) {
                selected++;
            }
        }
        String label = activity.getString(R.string.button_import);
        ContactFromCallLog.getImportButton(activity).setEnabled(selected > 0);
        ContactFromCallLog.getImportButton(activity).setText(selected > 0 ? label + " (" + selected + ")" : label);
    }
}
