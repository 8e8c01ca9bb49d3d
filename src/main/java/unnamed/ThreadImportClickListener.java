/*
 * Collects the threads the user has checked, along with their numbers in the same order. It then
 * starts the import task picked by the activity's import target: 1 moves messages and 2 adds
 * contacts. Nothing happens when no thread is selected or when the target is any other value.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.message.SmsPrivateThreadImportActivity;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Starts importing the selected threads, either as messages or as contacts.
 */
public final class ThreadImportClickListener implements android.view.View.OnClickListener {

    final SmsPrivateThreadImportActivity activity;

    public ThreadImportClickListener(SmsPrivateThreadImportActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onClick(View view) {
        ArrayList<SmsThread> selectedThreads = new ArrayList<SmsThread>();
        Iterator<SmsThread> iterator = SmsPrivateThreadImportActivity.getThreads(this.activity).iterator();
        ArrayList<String> selectedNumbers = new ArrayList<String>();
        while (iterator.hasNext()) {
            SmsThread thread = iterator.next();
            if (thread.selected) {
                selectedThreads.add(thread);
                selectedNumbers.add(thread.number);
            }
        }
        // Requiring at least one selection keeps the task's total above zero, and that total is
        // the divisor of its percentage.
        if (selectedThreads.size() > 0) {
            if (this.activity.importTarget == 1) {
                // Either task reads only the first array element; the two nulls are ignored.
                new ThreadImportTask(this.activity, this.activity, selectedNumbers)
                        .execute(new ArrayList[]{selectedThreads, null, null});
                return;
            }
            if (this.activity.importTarget == 2) {
                new ContactImportTask3(this.activity, this.activity, selectedNumbers)
                        .execute(new ArrayList[]{selectedThreads, null, null});
            }
        }
    }
}
