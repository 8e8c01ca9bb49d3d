/*
 * Click listener for the send button that saves an outgoing SMS and sends it. When the activity's
 * safeBoxHelper is ready for dual SIM, it only opens a SIM chooser and hands the text, number and
 * click timestamp to SimChoiceListener, which does the saving and sending. Otherwise it works on
 * the default SIM: it updates or creates the conversation, inserts the message row, appends a
 * record to the shared list, sends with sent and delivered PendingIntents, refreshes the adapter
 * and starts an SmsRefreshTask.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.braverex.safebox.message.BkavMessageActivity;

public final class SendClickListener implements View.OnClickListener {
    final BkavMessageActivity activity;
    /**
     * Contact info, used only when the number has no conversation yet; when it is null, no
     * conversation row is created.
     */
    final ContactRecord threadInfo;
    final InputMethodManager inputMethodManager;

    public SendClickListener(BkavMessageActivity a, ContactRecord b, InputMethodManager c) {
        activity = a;
        threadInfo = b;
        inputMethodManager = c;
    }

    @Override
    public final void onClick(View v) {
        // ban tin chat
        final String content = BkavMessageActivity.getSmsInput(activity).getText().toString();
        // An empty input sends nothing and leaves the input and keyboard untouched.
        if ((content == null) || content.equals("")) {
            return;
        }
        // so dien thoai
        final String telNum = BkavMessageActivity.getNumber(activity);
        // One timestamp is taken at click time and used for both the stored row and the in-memory
        // record.
        final long sendTimestamp = System.currentTimeMillis();
        BmsUtils.appendLog("CLICK SEND SMS: ");

        if (activity.safeBoxHelper.ready) {
			// mang 2 phan tu Sim 1 va Sim 2
			String[] simName = new String[2];
			// List positions 0 and 1 match these labels and reach SimChoiceListener as the chosen
			// slot.
			simName[0] = "SIM 1";
			simName[1] = "SIM 2";

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					BkavMessageActivity.getContext(activity), LayoutIds.dialog_listview_item, simName);

			View contentView = View.inflate(BkavMessageActivity.getContext(activity),
					LayoutIds.dialog_listview_title, null);
			TextView title = (TextView) contentView.findViewById(ViewIds.title);
			ListView lvcontent = (ListView) contentView
					.findViewById(R.id.dialog_listview_content);

			lvcontent.setAdapter(adapter);

			title.setText("Chọn SIM để gửi tin nhắn");
			final Dialog dialog = new Dialog(BkavMessageActivity.getContext(activity));
			dialog.getWindow().getDecorView()
					.setBackgroundResource(android.R.color.transparent);
			dialog.setContentView(contentView);
			dialog.show();

			lvcontent.setOnItemClickListener(new SimChoiceListener(this, telNum, content, 
					sendTimestamp, dialog));
		} 
		else {
        	// khong ho tro hai SIM: gui tren SIM mac dinh
			ContactSettings.getInstance(BkavMessageActivity
					.getContext(activity));
			BkavMessageActivity.getContext(activity);
			final int threadId = ContactSettings.getThreadIdForAddress(telNum);

			final long messageId;
			if (threadId > 0) {
				// da co cuoc hoi thoai
				// cap nhat noi dung rut gon va tong so tin nhan
				BkavMessageActivity.getContext(activity);
				final int totalMessage = ContactSettings.getMsgCount(threadId);

				// cat day tin nhan neu dai qua
				if (content.length() > 45) {
					// Summaries over 45 characters are cut to 42 plus "...", exactly 45 in all: a
					// 50-character text is stored as its first 42 characters and the ellipsis,
					// while a 45-character text is kept whole.
					ContactSettings.updateConversation(
							BkavMessageActivity.getContext(activity),
							content.substring(
									0, 42)
									+ "...", totalMessage + 1, threadId);
				} else {
					ContactSettings.updateConversation(
							BkavMessageActivity.getContext(activity),
							content, totalMessage + 1, threadId);
				}

				messageId = ContactSettings.insertMessage(
						BkavMessageActivity.getContext(activity),
						threadId, telNum, sendTimestamp, 1,
						2, content,
						1, 0, 1);
			} else {
	
				// Without contact info the id stays "0", so the message is inserted under thread 0
				// and no conversation row is created.
				String newThreadId = "0";
				if (threadInfo != null && content.length() > 45) {
					newThreadId = ((int) ContactSettings.insertConversationForUser(
							BkavMessageActivity.getContext(activity),
							content.substring(0, 42)
									+ "...", threadInfo.group))
							+ "";
				} else if (threadInfo != null) {
					newThreadId = ((int) ContactSettings.insertConversationForUser(
							BkavMessageActivity.getContext(activity),
							content, threadInfo.group))
							+ "";
				}

				messageId = ContactSettings.insertMessage(
						BkavMessageActivity.getContext(activity),
						Integer.valueOf(newThreadId), telNum, sendTimestamp, 1,
						2, content,
						1, 0, 1);
			}

			// Only a positive row id leads to sending; when the insert fails nothing is sent, but
			// the input is still cleared below.
			if (messageId > 0) {
				// luu thanh cong
				final MessageRecord savedMsg = new MessageRecord(messageId,
						BkavMessageActivity.getThreadId(activity), telNum,
						sendTimestamp, content);
	
				// them vao arraylist
				BkavMessageActivity.getMessages().add(savedMsg);
				
				// gui SMS
				activity.pendingIntent = PendingIntent.getBroadcast(
						activity.getApplicationContext(), 0,
						new Intent("SMS_SENT")
								.putExtra("row_id", messageId)
								.putExtra("session_id",
										BkavMessageActivity.getMessages().size() - 1),
						PendingIntent.FLAG_ONE_SHOT);
	
				// Both intents carry the row id and the new record's index in the shared list, the
				// same keys that SendStatusHandler reads from its message bundle.
				activity.replyIntent = PendingIntent.getBroadcast(
						activity.getApplicationContext(),
						0,
						new Intent(
								"SMS_DELIVERED")
								.putExtra("row_id", messageId)
								.putExtra("session_id",
										BkavMessageActivity.getMessages().size() - 1),
						PendingIntent.FLAG_ONE_SHOT);
				activity.getApplicationContext();
				// The input has not been cleared yet, so reading it again sends the same text that
				// was saved.
				SafeBoxSmsUtils
						.sendSmsWithCallbacks(
								telNum,
								BkavMessageActivity.getSmsInput(activity)
										.getText().toString(),
								activity.pendingIntent,
								activity.replyIntent);
				BkavMessageActivity.getMessageAdapter().notifyDataSetChanged();

				final SmsRefreshTask autoBackupTask = new SmsRefreshTask(BkavMessageActivity.getContext(activity));
				autoBackupTask.execute(null, null, null);

			}
        }

        // xoa du lieu trong edittext
        BkavMessageActivity.getSmsInput(activity).setText("");

        // an ban phim ao
        inputMethodManager.hideSoftInputFromWindow(BkavMessageActivity.getSmsInput(activity).getWindowToken(),
            0);
        // The clearing and hiding also run on the dual-SIM path, right after the chooser opens and
        // before a SIM is picked.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
}
