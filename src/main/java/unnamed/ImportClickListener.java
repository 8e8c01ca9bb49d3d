package unnamed;

import android.view.View;

import com.braverex.safebox.contact.ContactFromCallLog;

import java.util.ArrayList;

/**
 * Import button of the call-log picker: adds the selected callers to the private contacts.
 */
public final class ImportClickListener implements View.OnClickListener {
    final ContactFromCallLog activity;

    public ImportClickListener(ContactFromCallLog activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ArrayList<CallLogRecord> calls = new ArrayList<CallLogRecord>();
        ArrayList<String> numbers = new ArrayList<String>();
        for (CallLogRecord call : ContactFromCallLog.getContacts(activity)) {
            if (call.selected) {
                calls.add(call);
                numbers.add(call.number);
            }
        }
        if (numbers.size() > 0) {
            ContactFromCallLog.setSelected(activity, numbers);
            new ContactImportTask2(activity, activity, numbers).execute(new ArrayList[] {calls, null, null});
        }
    }
}
