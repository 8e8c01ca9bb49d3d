package unnamed;

import android.view.View;

import com.braverex.safebox.contact.ContactFromCallLog;

import java.util.ArrayList;

/**
 * Import button of the call-log contact picker: adds the selected numbers as private contacts.
 */
public final class ImportClickListener implements View.OnClickListener {
    final ContactFromCallLog activity;

    public ImportClickListener(ContactFromCallLog activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ArrayList<CallLogRecord> records = new ArrayList<CallLogRecord>();
        ArrayList<String> numbers = new ArrayList<String>();
        for (CallLogRecord record : ContactFromCallLog.getContacts(activity)) {
            if (record.selected) {
                records.add(record);
                numbers.add(record.number);
            }
        }
        if (records.size() > 0) {
            ContactFromCallLog.setSelected(activity, numbers);
            new ContactImportTask2(activity, ContactFromCallLog.getContext(activity), records)
                    .execute(new ArrayList[]{records, null, null});
        }
    }
}
