/*
 * Acts on the selected entries of the private message list. When the default-SMS prompt applies,
 * it shows a single-button dialog whose button is handled by SetDefaultSmsDialogListener, and it
 * stops there. Otherwise it collects every selected entry and removes them from the visible list.
 * It then starts an SmsRestoreTask on them, storing the task through setDeleteTask before
 * executing it.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.braverex.safebox.message.SmsPrivateActivity;

import java.util.ArrayList;

public final class DeleteSelectedClickListener3 implements View.OnClickListener {
    final SmsPrivateActivity activity;

    public DeleteSelectedClickListener3(SmsPrivateActivity smsPrivateActivity) {
        this.activity = smsPrivateActivity;
    }

    public final void onClick(View view) {
        boolean defaultSmsSkipped = AppPrefs.getInstance(SmsPrivateActivity.getContext(this.activity)).isDefaultSmsSkipped(false);
        // The prompt shows only when it has not been skipped in AppPrefs, the device runs API 21
        // or later, and the default SMS package differs from this app's own. Below API 21 the
        // default-app lookup is never made.
        if (!defaultSmsSkipped && Build.VERSION.SDK_INT >= 21 && !BmsUtils.getDefaultSmsApp(SmsPrivateActivity.getContext(this.activity)).equals(SmsPrivateActivity.getContext(this.activity).getPackageName())) {
            View inflate = View.inflate(this.activity, R.layout.dialog_info_nocancle, null);
            TextView textView = (TextView) inflate.findViewById(ViewIds5.dialog_info_no_cancle_message);
            Button button = (Button) inflate.findViewById(ViewIds5.dialog_info_no_cancle_btnok);
            textView.setText(this.activity.getString(ResourceIds8.set_default_sms));
            Dialog dialog = new Dialog(this.activity);
            dialog.getWindow().getDecorView().setBackgroundResource(17170445);
            dialog.setContentView(inflate);
            dialog.show();
            button.setOnClickListener(new SetDefaultSmsDialogListener(this, dialog));
            // Returning here means no entries are processed on this click, even when some are
            // selected.
            return;
        }
        int size = SmsPrivateActivity.getItems(this.activity).size();
        if (size <= 0) {
            return;
        }
        ArrayList arrayList = new ArrayList();
        // Selection is gathered before removal so the loop indexes stay valid. removeAll then
        // drops the collected entries from the activity list.
        for (int i = 0; i < size; i++) {
            if (SmsPrivateActivity.getItems(this.activity).get(i).selected) {
                arrayList.add(SmsPrivateActivity.getItems(this.activity).get(i));
            }
        }
        // With nothing selected, the list is left as it is and no task starts.
        if (arrayList.size() > 0) {
            SmsPrivateActivity.getItems(this.activity).removeAll(arrayList);
            SmsPrivateActivity.getAdapter(this.activity).notifyDataSetChanged();
            SmsPrivateActivity.setDeleteTask(this.activity, new SmsRestoreTask(this.activity, SmsPrivateActivity.getContext(this.activity), arrayList, SmsPrivateActivity.getWorkerHandler(this.activity)));
            SmsPrivateActivity.getDeleteTask(this.activity).execute(new Void[]{null, null, null});
        }
    }
}
