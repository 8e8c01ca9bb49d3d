/*
 * Gathers the checked records from the import activity's list. If any are checked, it sets an OK
 * result that carries the activity's phone number and starts an SmsImportTask over those records.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.braverex.safebox.message.SmsPrivateImportActivity;

import java.util.ArrayList;

public final class ImportConfirmClickListener implements View.OnClickListener {
    final SmsPrivateImportActivity activity;

    public ImportConfirmClickListener(SmsPrivateImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Holds a single entry, the activity's current phone number, which is returned to the
        // caller under "numberList".
        ArrayList<String> numberList = new ArrayList<>();
        numberList.add(SmsPrivateImportActivity.getPhoneNumber(activity));
        ArrayList<MessageRecord> selectedRecords = new ArrayList<>();
        for (MessageRecord record : (ArrayList<MessageRecord>) SmsPrivateImportActivity.getItems(activity)) {
            if (record.selected) {
                selectedRecords.add(record);
            }
        }

        // With nothing checked the click does nothing: no result is set and no task runs.
        if (selectedRecords.size() > 0) {
            Intent returnIntent = new Intent();
            returnIntent.putStringArrayListExtra("numberList", numberList);
            activity.setResult(Activity.RESULT_OK, returnIntent);
            // The task shows its own progress dialog and finishes the activity when it is done, so
            // the result set just above is what the caller receives.
            new SmsImportTask(activity, activity, selectedRecords).execute(new ArrayList[]{selectedRecords, null, null});
        }
    }
}
