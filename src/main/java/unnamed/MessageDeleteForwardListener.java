/*
 * Handles taps on a menu for one captured message. Position 0 removes messages and position 1
 * opens the SMS composer with the message body. In menu mode 1, position 0 passes every selected
 * record to a DeleteMessagesTask. In any other mode, it removes the captured record on the UI
 * thread, with the "add_delete_sms_from_app" flag set around the work, then starts an
 * SmsRefreshTask. The activity's dialog is cancelled after any position.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.braverex.safebox.message.BkavMessageActivity;

import java.util.ArrayList;

final class MessageDeleteForwardListener implements AdapterView.OnItemClickListener {
    final ItemLongClickListener holder;
    final MessageRecord message;

    MessageDeleteForwardListener(ItemLongClickListener holder, MessageRecord message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0: {
                if (BkavMessageActivity.getMenuMode(holder.activity) == 1) {
                    ArrayList<MessageRecord> selectedMessages = new ArrayList<>();
                    for (MessageRecord messageRecord : (ArrayList<MessageRecord>) BkavMessageActivity.getMessages()) {
                        if (messageRecord.selected) {
                            selectedMessages.add(messageRecord);
                        }
                    }
                    // An empty selection starts no task and no refresh.
                    if (selectedMessages.size() > 0) {
                        new DeleteMessagesTask(holder.activity, BkavMessageActivity.getContext(holder.activity), selectedMessages).execute(new Long[]{null, null, null});
                    }
                } else {
                    // In this path the flag is set and cleared synchronously around the
                    // single-record work, not by a task's callbacks.
                    AppPrefs prefsManager = AppPrefs.getInstance(BkavMessageActivity.getContext(holder.activity));
                    prefsManager.setFlag("add_delete_sms_from_app", true);
                    // A null record skips the removal, but the flag reset, the refresh and the
                    // empty check below still run.
                    if (message != null) {
                        BkavMessageActivity.getMessages().remove(message);
                        SafeBoxSmsUtils.isSmsStored(BkavMessageActivity.getContext(holder.activity), message.id);
                        BkavMessageActivity.getMessageAdapter().notifyDataSetChanged();
                    }
                    prefsManager.setFlag("add_delete_sms_from_app", false);
                    (new SmsRefreshTask(BkavMessageActivity.getContext(holder.activity))).execute(new Void[]{null, null, null});
                    if (BkavMessageActivity.getMessageAdapter().isEmpty()) {
                        holder.activity.finish();
                    }
                }
                break;
            }
            case 1: {
                // The smsto: URI carries no number, so the composer opens without a recipient. The
                // text travels in the sms_body extra.
                Uri uri = Uri.parse("smsto:");
                Intent intent = new Intent("android.intent.action.SENDTO", uri);
                intent.putExtra("sms_body", message.body);
                holder.activity.startActivity(intent);
                break;
            }
            default:
                break;
        }
        // Runs for every position, including unhandled ones, so the menu always closes through
        // cancel.
        holder.activity.dialog.cancel();
    }
}
