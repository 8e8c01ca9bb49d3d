/*
 * Item listener for the SIM chooser opened by SendClickListener, where the tapped position is the
 * SIM slot. It saves the message as the default-SIM path does, except that the message row takes
 * the contact's group when contact info exists. It then sends through each route whose flag is set
 * on the activity's safeBoxHelper; the flags are tested one after another, not as alternatives. On
 * every tap it clears the input, hides the keyboard and cancels the chooser dialog.
 */
package unnamed;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.telephony.SmsManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import com.braverex.safebox.message.BkavMessageActivity;

final class SimChoiceListener implements AdapterView.OnItemClickListener {
	/**
	 * Gives access to the activity, the contact info and the keyboard manager of the send click.
	 */
	final SendClickListener outer;
	final String address;
	/**
	 * Snapshot of the input taken at the send click, before SendClickListener cleared the input.
	 */
	final String text;
	final long timestamp;
	final Dialog dialog;
	
	SimChoiceListener(SendClickListener outer, String address, String text, long timestamp,
			Dialog dialog) {
		this.outer = outer;
		this.address = address;
		this.text = text;
		this.timestamp = timestamp;
		this.dialog = dialog;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		final long messageId;
		// ContactSettings.getInstance is called with the activity context before the static thread
		// lookup.
		ContactSettings.getInstance(BkavMessageActivity
				.getContext(outer.activity));
		BkavMessageActivity.getContext(outer.activity);
		final int threadId = ContactSettings.getThreadIdForAddress(address);

	

		if (threadId > 0) {
			// da co cuoc hoi thoai
			// cap nhat noi dung rut gon va tong so tin nhan
			BkavMessageActivity.getContext(outer.activity);
			final int totalMessage = ContactSettings.getMsgCount(threadId);

			// cat day tin nhan neu dai qua
			if (text.length() > 45) {
				ContactSettings.updateConversation(
						BkavMessageActivity.getContext(outer.activity),
						text.substring(
								0, 42)
								+ "...", totalMessage + 1, threadId);
			} else {
				ContactSettings
						.updateConversation(BkavMessageActivity
								.getContext(outer.activity), text,
								totalMessage + 1, threadId);
			}

			// With contact info the row takes its group; without it the value 1 goes in that
			// argument, as in SendClickListener.
			if (outer.threadInfo == null) {
				// nhap so lan dau
				messageId = ContactSettings.insertMessage(
						BkavMessageActivity.getContext(outer.activity),
						threadId, address, timestamp, 1,
						2, text, 1,
						0, 1);
			} else {
				messageId = ContactSettings.insertMessage(
						BkavMessageActivity.getContext(outer.activity),
						threadId, address, timestamp, 1,
						2, text,
						outer.threadInfo.group, 0, 1);
			}
		} else {
			// With no existing conversation and no contact info, the id stays "0" and the message
			// is filed under thread 0.
			String newThreadId = "0";
			if (outer.threadInfo != null && text.length() > 45) {
				newThreadId = ((int) ContactSettings.insertConversationForUser(
						BkavMessageActivity.getContext(outer.activity),
						text.substring(0, 42)
								+ "...", outer.threadInfo.group))
						+ "";
			} else if (outer.threadInfo != null) {
				newThreadId = ((int) ContactSettings.insertConversationForUser(
						BkavMessageActivity.getContext(outer.activity),
						text, outer.threadInfo.group))
						+ "";
			}

			if (outer.threadInfo == null) {
				// nhap so lan dau
				messageId = ContactSettings.insertMessage(
						BkavMessageActivity.getContext(outer.activity),
						Integer.valueOf(newThreadId), address, timestamp, 1,
						2, text,
						1, 0, 1);
			} else {
				messageId = ContactSettings.insertMessage(
						BkavMessageActivity.getContext(outer.activity),
						Integer.valueOf(newThreadId), address, timestamp, 1,
						2, text,
						outer.threadInfo.group, 0, 1);
			}
		}
		// A failed insert, with an id of zero or less, skips the list update, the sending and the
		// backup task, but the cleanup below still runs.
		if (messageId > 0) {
			// luu thanh cong
			final MessageRecord savedMsg = new MessageRecord(messageId,
					BkavMessageActivity.getThreadId(outer.activity), address,
					timestamp, text);

			// them vao arraylist
			BkavMessageActivity.getMessages().add(savedMsg);

			// session_id is the index of the record just appended, so both intents point at it in
			// the shared list.
			outer.activity.pendingIntent = PendingIntent.getBroadcast(
					outer.activity.getApplicationContext(), 0,
					new Intent("SMS_SENT")
							.putExtra("row_id",
									messageId)
							.putExtra("session_id", BkavMessageActivity
									.getMessages().size() - 1),
					PendingIntent.FLAG_ONE_SHOT);

			outer.activity.replyIntent = PendingIntent
					.getBroadcast(
							outer.activity.getApplicationContext(),
							0,
							new Intent("SMS_DELIVERED")
									.putExtra("row_id",
											messageId)
									.putExtra("session_id",
											BkavMessageActivity.getMessages()
													.size() - 1),
							PendingIntent.FLAG_ONE_SHOT);
			if (outer.activity.safeBoxHelper.geminiAvailable) {
				try {
					outer.activity.getApplicationContext();
					// The chooser position is passed as the slot, and slot 0 goes to the default
					// sender inside sendGeminiSms; a SimLookupException from it is only printed.
					SimSmsSender.sendGeminiSms(address,
							BkavMessageActivity
									.getSmsInput(outer.activity)
									.getText().toString(),
							outer.activity.pendingIntent,
							outer.activity.replyIntent, position);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			//se goi ham nay trong truong hop nha san xuat la mediatek
			if (outer.activity.safeBoxHelper.genericAvailable) {
				try {
					outer.activity.getApplicationContext();
					BkavMessageActivity
							.getSmsInput(outer.activity)
							.getText().toString();
					BmsUtils.appendLog("SEND SMS MEDIATEK ADD :" + address);
					// chua ho tro gui tin tren Mediatek
					throw new RuntimeException("Stub!");
				} catch (RuntimeException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// For a non-zero position the text also goes out through the second SmsManager; the
			// default sender call after the if runs for every position.
			if (outer.activity.safeBoxHelper.zenfoneAvailable) {
				try {
					SmsManager secondManager = SimSmsSender.getSecondSmsManager();
					if (position != 0) {
						BmsUtils.appendLog("Send SMS ZENFONE SIM SLOT" + " : "
								+ position);
						outer.activity.getApplicationContext();
						SimSmsSender.sendZenfoneSms(secondManager,
								address, BkavMessageActivity
										.getSmsInput(outer.activity)
										.getText().toString(),
								outer.activity.pendingIntent,
								outer.activity.replyIntent); 
					} 
					else {
						BmsUtils.appendLog("Send SMS DEFAULT " + " : " + position);
					}
					outer.activity.getApplicationContext();
					SafeBoxSmsUtils.sendSmsWithCallbacks(address,
							BkavMessageActivity
									.getSmsInput(outer.activity).getText()
									.toString(),
							outer.activity.pendingIntent,
							outer.activity.replyIntent
							);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The adapter refresh and SmsRefreshTask run after the send attempts, whether or not
			// any of them succeeded.
			BkavMessageActivity.getMessageAdapter().notifyDataSetChanged();
			final SmsRefreshTask autoBackupTask = new SmsRefreshTask(
					BkavMessageActivity.getContext(outer.activity));
			autoBackupTask.execute(null, null, null);
		}

		// xoa du lieu trong edittext
		BkavMessageActivity.getSmsInput(outer.activity).setText("");

		// an ban phim ao
		outer.inputMethodManager.hideSoftInputFromWindow(BkavMessageActivity
				.getSmsInput(outer.activity).getWindowToken(), 0);
		// The chooser dialog is cancelled last, after the input is cleared and the keyboard
		// hidden, on every tap.
		outer.activity
				.getWindow()
				.setSoftInputMode(
						WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		
		// dong dialog
		dialog.cancel();
	}
}
