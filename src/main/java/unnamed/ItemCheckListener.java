package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.view.View;
import android.widget.AdapterView;

import com.braverex.safebox.contact.ContactFromCallLog;

/**
 * Toggles a caller's selection in the call-log picker and shows the count on the import button.
 */
public final class ItemCheckListener implements AdapterView.OnItemClickListener {
    final ContactFromCallLog activity;

    public ItemCheckListener(ContactFromCallLog activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CallLogRecord call = ContactFromCallLog.getContacts(activity).get(position);
        call.selected = !call.selected;
        ContactFromCallLog.getAdapter(activity).notifyDataSetChanged();
        int selected = 0;
        for (CallLogRecord record : ContactFromCallLog.getContacts(activity)) {
            if (record.selected) {
                selected++;
            }
        }
        String label = activity.getString(R.string.button_import);
        ContactFromCallLog.getImportButton(activity).setEnabled(selected > 0);
        ContactFromCallLog.getImportButton(activity).setText(selected > 0 ? label + " (" + selected + ")" : label);
    }
}
