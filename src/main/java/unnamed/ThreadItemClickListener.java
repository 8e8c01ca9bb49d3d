/*
 * Handles taps on the thread list in one of two ways, chosen by the activity's import target.
 * Target 1 opens the single-thread import screen for the tapped thread without a transition
 * animation. Target 2 flips the thread's selected flag and its row checkbox, then recounts all
 * selections to enable or disable the import button and show the count on it. Any exception is
 * caught and the rest of the tap is dropped.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.braverex.safebox.message.SmsPrivateImportActivity;
import com.braverex.safebox.message.SmsPrivateThreadImportActivity;

/**
 * Opens a thread for message import, or toggles its selection for contact import.
 */
public final class ThreadItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final SmsPrivateThreadImportActivity activity;

    public ThreadItemClickListener(SmsPrivateThreadImportActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            if (this.activity.importTarget == 1) {
                Intent intent = new Intent(this.activity.getApplicationContext(), SmsPrivateImportActivity.class);
                SmsThread thread = (SmsThread) SmsPrivateThreadImportActivity.getThreads(this.activity).get(position);
                // The thread id, message count and number are the extras the per-thread import
                // screen is started with.
                intent.putExtra("thread_id", thread.threadId);
                intent.putExtra("msg_count", thread.messageCount);
                intent.putExtra("number", thread.number);
                this.activity.startActivity(intent);
                this.activity.overridePendingTransition(0, 0);
                return;
            }
            if (this.activity.importTarget == 2) {
                CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_row_main_bms_check_box);
                SmsThread thread = (SmsThread) SmsPrivateThreadImportActivity.getThreads(this.activity).get(position);
                // The model flag and the visible checkbox flip together, so the row matches the
                // flags that ThreadImportClickListener reads.
                if (thread.selected) {
                    thread.selected = false;
                    checkBox.setChecked(false);
                } else {
                    thread.selected = true;
                    checkBox.setChecked(true);
                }
                // Recounting every thread rather than adjusting by one keeps the button correct
                // whatever its earlier state; e.g. three selected threads label it with the import
                // text followed by " (3)".
                int i = 0;
                for (int j = 0; j < SmsPrivateThreadImportActivity.getThreads(this.activity).size(); j++) {
                    if (((SmsThread) SmsPrivateThreadImportActivity.getThreads(this.activity).get(j)).selected) {
                        i++;
                    }
                }
                if (i > 0) {
                    SmsPrivateThreadImportActivity.getImportButton(this.activity).setEnabled(true);
                    SmsPrivateThreadImportActivity.getImportButton(this.activity).setText(this.activity.getResources().getString(R.string.button_import) + " (" + i + ")");
                    return;
                }
                // With no selection the button is disabled and loses the count suffix.
                SmsPrivateThreadImportActivity.getImportButton(this.activity).setEnabled(false);
                SmsPrivateThreadImportActivity.getImportButton(this.activity).setText(this.activity.getResources().getString(R.string.button_import));
            }
        } catch (Exception exception) {
        }
    }
}
