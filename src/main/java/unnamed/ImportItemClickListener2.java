/*
 * Toggles a row's selection in the import list and keeps the import button in step with it. The
 * button is enabled with a count suffix while anything is selected, and disabled with the plain
 * label otherwise. The record's flag and the row's checkbox are flipped together so the data and
 * the view agree.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.braverex.safebox.message.SmsPrivateImportActivity;

public final class ImportItemClickListener2 implements AdapterView.OnItemClickListener {

    final SmsPrivateImportActivity activity;

    public ImportItemClickListener2(SmsPrivateImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
                                  int position, long id) {
        // Any exception inside, such as a position beyond the list or a row without the checkbox,
        // is caught and discarded, and the click then has no further effect.
        try {
            MessageRecord record = (MessageRecord) SmsPrivateImportActivity.getItems(activity).get(position);
            CheckBox checkBox = (CheckBox) view
                    .findViewById(ViewIds5.cb_row_sms_detail_checkbox);
            if (record.selected) {
                record.selected = false;
                checkBox.setChecked(false);
            } else {
                record.selected = true;
                checkBox.setChecked(true);
            }
            // The count is taken again over the whole list rather than kept as a running total, so
            // it stays correct however the selections were changed. For example, three checked
            // rows give the button label followed by "(3)".
            int selectedCount = 0;
            for (int i = 0; i < SmsPrivateImportActivity.getItems(activity).size(); i++) {

                if (((MessageRecord) SmsPrivateImportActivity.getItems(activity).get(i)).selected) {
                    selectedCount++;
                }

            }
            if (selectedCount > 0) {
                SmsPrivateImportActivity.getImportButton(activity).setEnabled(true);
                SmsPrivateImportActivity.getImportButton(activity).setText(
                        activity.getResources().getString(
                                ResourceIds8.button_import)
                                + "(" + selectedCount + ")");
            } else {
                SmsPrivateImportActivity.getImportButton(activity).setEnabled(false);
                SmsPrivateImportActivity.getImportButton(activity).setText(
                        activity.getResources().getString(
                                ResourceIds8.button_import));
            }

        } catch (Exception e) {
        }
    }
}
