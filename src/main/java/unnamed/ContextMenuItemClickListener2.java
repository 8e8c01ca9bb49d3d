/*
 * Acts on a choice from the long-press menu that MessageItemLongClickListener builds. That
 * listener stores the pressed row index in the activity's lastIndex before this one runs. The menu
 * dialog is dismissed first, then the row's SmsEntry is read and wrapped in a one-item list so the
 * delete and restore tasks can take it. Position 0 opens the contact detail screen as a new
 * contact, position 1 dials the number, position 2 deletes the entry, and position 3 restores it,
 * first asking for this app to become the default SMS app when that applies.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.braverex.safebox.contact.ContactPrivateDetailActivity;
import com.braverex.safebox.message.SmsPrivateActivity;

import java.util.ArrayList;

final class ContextMenuItemClickListener2 implements AdapterView.OnItemClickListener {
    final ArrayAdapter adapter;
    final MessageItemLongClickListener listener;

    ContextMenuItemClickListener2(MessageItemLongClickListener messageItemLongClickListener, ArrayAdapter arrayAdapter) {
        this.listener = messageItemLongClickListener;
        this.adapter = arrayAdapter;
    }

    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        this.listener.activity.btalkDialog.dismiss();
        // The item text is read only to tell which label sits at position 0, because the menu
        // comes from one of two string arrays depending on whether the number is a known contact.
        String itemText = this.adapter.getItem(i).toString();
        // lastIndex was set by the long-press handler and must still be a valid index into the
        // activity's item list when this click arrives.
        SmsEntry smsEntry = SmsPrivateActivity.getItems(this.listener.activity).get(this.listener.activity.lastIndex);
        ArrayList arrayList = new ArrayList();
        arrayList.add(smsEntry);
        Intent intent;
        boolean defaultSmsSkipped;
        View inflate;
        TextView textView;
        switch (i) {
            case 0:
                // Both branches send the same extras. When the label is the add-to-contact text,
                // the screen is started for a result with request code 5. Otherwise it is started
                // without a result.
                if (!itemText.equals(this.listener.activity.getString(ResourceIds8.message_add_to_contact))) {
                    intent = new Intent(SmsPrivateActivity.getContext(this.listener.activity), ContactPrivateDetailActivity.class);
                    intent.putExtra("extra_phone_number", smsEntry.number);
                    intent.putExtra("extra_name", smsEntry.name);
                    intent.putExtra("extra_is_new_contact", true);
                    this.listener.activity.startActivity(intent);
                    return;
                }
                intent = new Intent(SmsPrivateActivity.getContext(this.listener.activity), ContactPrivateDetailActivity.class);
                intent.putExtra("extra_phone_number", smsEntry.number);
                intent.putExtra("extra_name", smsEntry.name);
                intent.putExtra("extra_is_new_contact", true);
                this.listener.activity.startActivityForResult(intent, 5);
                return;
            case 1:
                BmsUtils.dialNumber(SmsPrivateActivity.getContext(this.listener.activity), smsEntry.number);
                return;
            // The entry is removed from the list and the adapter is notified before the task runs,
            // so the row disappears at once. DeleteLocalMessagesTask then processes the entry in
            // the background and reloads the list when it finishes.
            case 2:
                SmsPrivateActivity.getItems(this.listener.activity).removeAll(arrayList);
                SmsPrivateActivity.getAdapter(this.listener.activity).notifyDataSetChanged();
                new DeleteLocalMessagesTask(this.listener.activity, SmsPrivateActivity.getContext(this.listener.activity), arrayList, SmsPrivateActivity.getWorkerHandler(this.listener.activity)).execute(new Void[]{null, null, null});
                return;
            case 3:
                // The prompt appears only when the user has not skipped it, the device runs API 21
                // or newer, and this app is not the current default SMS app. In any other case the
                // restore runs right away.
                defaultSmsSkipped = AppPrefs.getInstance(SmsPrivateActivity.getContext(this.listener.activity)).isDefaultSmsSkipped(false);
                if (!defaultSmsSkipped && Build.VERSION.SDK_INT >= 21 && !BmsUtils.getDefaultSmsApp(SmsPrivateActivity.getContext(this.listener.activity)).equals(SmsPrivateActivity.getContext(this.listener.activity).getPackageName())) {
                    inflate = View.inflate(this.listener.activity, R.layout.dialog_info_nocancle, null);
                    textView = (TextView) inflate.findViewById(ViewIds5.dialog_info_no_cancle_message);
                    Button button = (Button) inflate.findViewById(ViewIds5.dialog_info_no_cancle_btnok);
                    textView.setText(this.listener.activity.getString(ResourceIds8.set_default_sms));
                    Dialog dialog = new Dialog(this.listener.activity);
                    dialog.getWindow().getDecorView().setBackgroundResource(17170445);
                    dialog.setContentView(inflate);
                    dialog.show();
                    // The restore does not run in this click on this path. The button's listener
                    // only records the current default package and requests the change.
                    button.setOnClickListener(new SetDefaultSmsConfirmListener(this, dialog));
                    return;
                }
                // As with delete, the entry leaves the visible list before SmsRestoreTask works on
                // it in the background.
                SmsPrivateActivity.getItems(this.listener.activity).removeAll(arrayList);
                SmsPrivateActivity.getAdapter(this.listener.activity).notifyDataSetChanged();
                new SmsRestoreTask(this.listener.activity, SmsPrivateActivity.getContext(this.listener.activity), arrayList, SmsPrivateActivity.getWorkerHandler(this.listener.activity)).execute(new Void[]{null, null, null});
                return;
            // Any position past 3 is ignored.
            default:
        }
    }
}
