package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.telephony.SmsManager;

import com.braverex.receiver.SendingBroadcastReceiver;
import com.braverex.setup.GetPhoneNumber;

/**
 * Sends the verification SMS to the sorted number, then retries other numbers while the sent
 * result is a generic failure.
 */
public final class SendSmsRunnable implements Runnable {
	final GetPhoneNumber activity;
	final SmsManager smsManager;
	final String message;
	final PendingIntent sentIntent;
	final PendingIntent deliveredIntent;
	final String secondNumber;

	public SendSmsRunnable(GetPhoneNumber getPhoneNumber,
			SmsManager smsManager, String message,
			PendingIntent sentIntent, PendingIntent deliveredIntent,
			String secondNumber) {
		this.activity = getPhoneNumber;
		this.smsManager = smsManager;
		this.message = message;
		this.sentIntent = sentIntent;
		this.deliveredIntent = deliveredIntent;
		this.secondNumber = secondNumber;
	}

	@Override
	public final void run() {
		try {
			BmsUtils.appendBmsLog(activity.logTag
					+ "sendSms():: Number 1: sortPhoneNumber: "
					+ GetPhoneNumber.sortedPhoneNumber);
			smsManager.sendTextMessage(GetPhoneNumber.sortedPhoneNumber, null, message,
					sentIntent, deliveredIntent);
		} catch (final Exception e2) {
			e2.printStackTrace();
			BmsUtils.appendBmsLog(activity.logTag
					+ "sendSms():: Number 1: Exception: "
					+ e2.getLocalizedMessage());
		}
		try {
			// Waits for the sent broadcast to update lastResultCode before checking it.
			Thread.sleep(10000);
		} catch (final InterruptedException e) {
			e.printStackTrace();
			BmsUtils.appendBmsLog(activity.logTag
					+ "sendSms():: Exception: " + e.getLocalizedMessage());
		}

		// Loops until a sent result is OK or verifying stops; any other non-OK code keeps the loop
		// spinning with no wait.
		while (SendingBroadcastReceiver.lastResultCode != Activity.RESULT_OK) {
			if (SmsVerifier.verifying) {
				if (SendingBroadcastReceiver.lastResultCode == SmsManager.RESULT_ERROR_GENERIC_FAILURE
						&& !GetPhoneNumber.secondNumberSent) {
					try {
						BmsUtils.appendBmsLog(activity.logTag
								+ "sendSms():: Number 2: strPhoneNumber: "
								+ secondNumber);
						smsManager.sendTextMessage(secondNumber, null,
								message, sentIntent, deliveredIntent);
					} catch (final Exception e2) {
						e2.printStackTrace();
						BmsUtils.appendBmsLog(activity.logTag
								+ "sendSms():: Number 2: Exception: "
								+ e2.getLocalizedMessage());
					}
					GetPhoneNumber.secondNumberSent = true;
					try {
						Thread.sleep(10000);
					} catch (final InterruptedException e) {
						e.printStackTrace();
						BmsUtils.appendBmsLog(activity.logTag
								+ "sendSms():: Exception: "
								+ e.getLocalizedMessage());
					}
				} else if (SendingBroadcastReceiver.lastResultCode == SmsManager.RESULT_ERROR_GENERIC_FAILURE) {
					try {
						BmsUtils.appendBmsLog(activity.logTag
								+ "sendSms():: Number 3: originalPhoneNumber: "
								+ GetPhoneNumber.originalPhoneNumber);
						smsManager.sendTextMessage(GetPhoneNumber.originalPhoneNumber, null,
								message, sentIntent, deliveredIntent);
					} catch (final Exception e2) {
						e2.printStackTrace();
						BmsUtils.appendBmsLog(activity.logTag
								+ "sendSms():: Number 3: Exception: "
								+ e2.getLocalizedMessage());
						// A failure sending to the original number ends the task.
						return;
					}
					try {
						Thread.sleep(10000);
					} catch (final InterruptedException e) {
						e.printStackTrace();
						BmsUtils.appendBmsLog(activity.logTag
								+ "sendSms():: Exception: "
								+ e.getLocalizedMessage());
					}
					// After the original number the loop ends whatever the result.
					break;
				}
			} else {
				break;
			}
		}
	}
}
