/*
 * Toggles one SMS thread's selected flag from its row check box, then recounts the selection
 * across the adapter's items and updates the activity's import button. The button is enabled with
 * the count in parentheses when any thread is selected, and disabled with the plain label
 * otherwise.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.view.View;
import android.widget.CheckBox;

import com.braverex.safebox.message.SmsPrivateThreadImportActivity;

final class ThreadCheckListener implements View.OnClickListener {
    final SmsThread item;
    final SmsThreadImportAdapter adapter;

    ThreadCheckListener(SmsThreadImportAdapter smsThreadImportAdapter, SmsThread item) {
        this.adapter = smsThreadImportAdapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Here the view is the check box itself, and View.findViewById also returns the view when
        // its own id matches.
        CheckBox checkBox = view.findViewById(R.id.cb_row_main_bms_check_box);
        // The flag and the box state are both set explicitly rather than relying on the box's own
        // toggle, so the two stay in step.
        if (item.selected) {
            item.selected = false;
            checkBox.setChecked(false);
        } else {
            item.selected = true;
            checkBox.setChecked(true);
        }
        int selectedCount = 0;
        for (int i = 0; i < this.adapter.items.size(); i++) {
            if (this.adapter.items.get(i).selected) {
                selectedCount++;
            }
        }
        if (selectedCount > 0) {
            SmsPrivateThreadImportActivity.getImportButton(this.adapter.activity).setEnabled(true);
            // With three threads selected, the label reads the import text followed by " (3)".
            SmsPrivateThreadImportActivity.getImportButton(this.adapter.activity).setText(this.adapter.activity.getResources().getString(R.string.button_import) + " (" + selectedCount + ')');
        } else {
            SmsPrivateThreadImportActivity.getImportButton(this.adapter.activity).setEnabled(false);
            SmsPrivateThreadImportActivity.getImportButton(this.adapter.activity).setText(this.adapter.activity.getResources().getString(R.string.button_import));
        }
    }
}
