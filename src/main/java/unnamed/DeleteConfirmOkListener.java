/*
 * Runs after the user confirms deletion. It closes the dialog and gathers every entry in the
 * activity's list whose selected flag is set. It removes those entries from the list and hands
 * them to a DeleteLocalMessagesTask, which is stored as the activity's fetch task before it
 * executes. With no items or no selection, only the dialog closes.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.braverex.safebox.message.SmsPrivateActivity;

import java.util.ArrayList;

final class DeleteConfirmOkListener implements View.OnClickListener {
    final Dialog dialog;
    final DeleteConfirmClickListener3 parent;

    DeleteConfirmOkListener(DeleteConfirmClickListener3 deleteConfirmClickListener3, Dialog dialog) {
        this.parent = deleteConfirmClickListener3;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        this.dialog.cancel();
        int size = SmsPrivateActivity.getItems(this.parent.activity).size();
        if (size <= 0) {
            return;
        }
        ArrayList arrayList = new ArrayList();
        // Selected entries are collected first and removed after the loop, so the indexes being
        // walked stay valid. For example, with 5 items and rows 1 and 3 selected, both are
        // gathered and then removed in one removeAll call.
        for (int i = 0; i < size; i++) {
            if (SmsPrivateActivity.getItems(this.parent.activity).get(i).selected) {
                arrayList.add(SmsPrivateActivity.getItems(this.parent.activity).get(i));
            }
        }
        if (arrayList.size() > 0) {
            SmsPrivateActivity.getItems(this.parent.activity).removeAll(arrayList);
            SmsPrivateActivity.getAdapter(this.parent.activity).notifyDataSetChanged();
            SmsPrivateActivity.setFetchTask(this.parent.activity, new DeleteLocalMessagesTask(this.parent.activity, SmsPrivateActivity.getContext(this.parent.activity), arrayList, SmsPrivateActivity.getWorkerHandler(this.parent.activity)));
            SmsPrivateActivity.getFetchTask(this.parent.activity).execute(new Void[]{null, null, null});
        }
    }
}
