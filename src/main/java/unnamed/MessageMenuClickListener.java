/*
 * Handles taps on a context menu for one message record captured with its ItemLongClickListener.
 * Positions 0 to 2 dial the record's address, open the SMS composer with its body, or copy the
 * body to the activity's clipboard. Positions 3 and 4 call restoreSmsById and isSmsStored
 * respectively, either on every selected record through a task in menu mode 1 or directly on the
 * captured record. Position 5 toggles the menu mode between 0 and 1 and swaps the menu's string
 * array. Positions 0 to 5 close the activity's dialog, while other positions leave it open.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.braverex.safebox.message.BkavMessageActivity;

import java.util.ArrayList;

final class MessageMenuClickListener implements AdapterView.OnItemClickListener {
    final ItemLongClickListener holder;
    final MessageRecord message;

    MessageMenuClickListener(ItemLongClickListener holder, MessageRecord message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0: {
                BmsUtils.dialNumber(BkavMessageActivity.getContext(holder.activity), message.address);
                holder.activity.dialog.dismiss();
                break;
            }
            case 1: {
                Uri uri = Uri.parse("smsto:");
                Intent intent = new Intent("android.intent.action.SENDTO", uri);
                intent.putExtra("sms_body", message.body);
                holder.activity.startActivity(intent);
                holder.activity.dialog.dismiss();
                break;
            }
            case 2: {
                holder.activity.clipboard.setText(message.body);
                // The toast confirms the copy using the message_clipboard string.
                Toast.makeText(BkavMessageActivity.getContext(holder.activity), R.string.message_clipboard, Toast.LENGTH_SHORT).show();
                holder.activity.dialog.dismiss();
                break;
            }
            case 3: {
                // In menu mode 1, every record in the shared list whose selected flag is set is
                // collected.
                if (BkavMessageActivity.getMenuMode(holder.activity) == 1) {
                    ArrayList<MessageRecord> selectedMessages = new ArrayList<>();
                    for (MessageRecord messageRecord : (ArrayList<MessageRecord>) BkavMessageActivity.getMessages()) {
                        if (messageRecord.selected) {
                            selectedMessages.add(messageRecord);
                        }
                    }
                    if (selectedMessages.size() > 0) {
                        new DeleteSelectedMessagesTask(holder.activity, BkavMessageActivity.getContext(holder.activity), selectedMessages).execute(new Long[]{null, null, null});
                        // This refresh is stored in the activity's dataHelper field. It is
                        // separate from the SmsRefreshTask that the delete task starts in its own
                        // onPostExecute.
                        holder.activity.dataHelper = new SmsRefreshTask(BkavMessageActivity.getContext(holder.activity));
                        holder.activity.dataHelper.execute(new Void[]{null, null, null});
                    }
                } else {
                    // Single-record path: restoreSmsById runs on the UI thread while the
                    // preference flag is true, before the record leaves the list.
                    AppPrefs prefsManager = AppPrefs.getInstance(BkavMessageActivity.getContext(holder.activity));
                    prefsManager.setFlag("add_delete_sms_from_app", true);
                    if (message != null) {
                        SafeBoxSmsUtils.restoreSmsById(BkavMessageActivity.getContext(holder.activity), message.id);
                        BkavMessageActivity.getMessages().remove(message);
                        BkavMessageActivity.getMessageAdapter().notifyDataSetChanged();
                    }
                    prefsManager.setFlag("add_delete_sms_from_app", false);
                    holder.activity.dataHelper = new SmsRefreshTask(BkavMessageActivity.getContext(holder.activity));
                    holder.activity.dataHelper.execute(new Void[]{null, null, null});
                    // The activity closes when no rows remain.
                    if (BkavMessageActivity.getMessageAdapter().isEmpty()) {
                        holder.activity.finish();
                    }
                }
                holder.activity.dialog.dismiss();
                break;
            }
            case 4: {
                if (BkavMessageActivity.getMenuMode(holder.activity) == 1) {
                    ArrayList<MessageRecord> selectedMessages = new ArrayList<>();
                    for (MessageRecord messageRecord : (ArrayList<MessageRecord>) BkavMessageActivity.getMessages()) {
                        if (messageRecord.selected) {
                            selectedMessages.add(messageRecord);
                        }
                    }
                    if (selectedMessages.size() > 0) {
                        new DeleteMessagesTask(holder.activity, BkavMessageActivity.getContext(holder.activity), selectedMessages).execute(new Long[]{null, null, null});
                        holder.activity.dataHelper = new SmsRefreshTask(BkavMessageActivity.getContext(holder.activity));
                        holder.activity.dataHelper.execute(new Void[]{null, null, null});
                    }
                } else {
                    AppPrefs prefsManager = AppPrefs.getInstance(BkavMessageActivity.getContext(holder.activity));
                    prefsManager.setFlag("add_delete_sms_from_app", true);
                    if (message != null) {
                        BkavMessageActivity.getMessages().remove(message);
                        // Here the record leaves the list before isSmsStored is called, the
                        // opposite order from position 3.
                        SafeBoxSmsUtils.isSmsStored(BkavMessageActivity.getContext(holder.activity), message.id);
                        BkavMessageActivity.getMessageAdapter().notifyDataSetChanged();
                    }
                    prefsManager.setFlag("add_delete_sms_from_app", false);
                    holder.activity.dataHelper = new SmsRefreshTask(BkavMessageActivity.getContext(holder.activity));
                    holder.activity.dataHelper.execute(new Void[]{null, null, null});
                    if (BkavMessageActivity.getMessageAdapter().isEmpty()) {
                        holder.activity.finish();
                    }
                }
                // Unlike the dismiss calls elsewhere, cancel also notifies any OnCancelListener
                // set on the dialog before dismissing it.
                holder.activity.dialog.cancel();
                break;
            }
            case 5: {
                // Mode 0 switches to 1 with the second menu array, and any other value switches
                // back to 0 with the first.
                if (BkavMessageActivity.getMenuMode(holder.activity) == 0) {
                    BkavMessageActivity.setMenuMode(holder.activity, 1);
                    BkavMessageActivity.setContextMenuItems(holder.activity, BkavMessageActivity.getResources2(holder.activity).getStringArray(ArrayIds.message_detail_context_menu2));
                } else {
                    BkavMessageActivity.setMenuMode(holder.activity, 0);
                    BkavMessageActivity.setContextMenuItems(holder.activity, BkavMessageActivity.getResources2(holder.activity).getStringArray(ArrayIds.message_detail_context_menu));
                }
                // Redrawing applies the new mode. Rows drawn outside mode 1 hide the checkbox and
                // clear their record's selected flag.
                BkavMessageActivity.getMessageAdapter().notifyDataSetChanged();
                holder.activity.dialog.dismiss();
                break;
            }
            default: {
                break;
            }
        }
    }
}
