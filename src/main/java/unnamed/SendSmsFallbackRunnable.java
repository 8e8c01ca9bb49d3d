package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.telephony.SmsManager;

import com.braverex.receiver.SendingBroadcastReceiver;
import com.braverex.setup.GetPhoneNumber;

/**
 * Like the single send, but after the default manager's number sequence it repeats the whole
 * sequence with a second SmsManager.
 */
public final class SendSmsFallbackRunnable implements Runnable {
	final GetPhoneNumber activity;
	final SmsManager smsManager;
	final String message;
	final PendingIntent sentIntent;
	final PendingIntent deliveredIntent;
	final String secondNumber;
	final SmsManager secondSmsManager;

	public SendSmsFallbackRunnable(GetPhoneNumber getPhoneNumber,
			SmsManager smsManager, String message,
			PendingIntent sentIntent, PendingIntent deliveredIntent,
			String secondNumber, SmsManager secondSmsManager) {
		this.activity = getPhoneNumber;
		this.smsManager = smsManager;
		this.message = message;
		this.sentIntent = sentIntent;
		this.deliveredIntent = deliveredIntent;
		this.secondNumber = secondNumber;
		this.secondSmsManager = secondSmsManager;
	}

	@Override
	public final void run() {
		try {
			BmsUtils.appendBmsLog(activity.logTag
					+ "sendSms():: Number 1 - default: sortPhoneNumber: "
					+ GetPhoneNumber.sortedPhoneNumber);
			smsManager.sendTextMessage(GetPhoneNumber.sortedPhoneNumber, null, message,
					sentIntent, deliveredIntent);
		} catch (final Exception e2) {
			e2.printStackTrace();
			BmsUtils.appendBmsLog(activity.logTag
					+ "sendSms():: Number 1 - default: Exception: "
					+ e2.getLocalizedMessage());
		}
		try {
			Thread.sleep(10000);
		} catch (final InterruptedException e) {
			e.printStackTrace();
			BmsUtils.appendBmsLog(activity.logTag
					+ "sendSms():: Exception Timeout 1 - default: "
					+ e.getLocalizedMessage());
		}

		// Loops until a sent result is OK or verifying stops; other non-OK codes spin without
		// waiting.
		while (SendingBroadcastReceiver.lastResultCode != Activity.RESULT_OK) {
			if (SmsVerifier.verifying) {
				if (SendingBroadcastReceiver.lastResultCode == SmsManager.RESULT_ERROR_GENERIC_FAILURE
						&& !GetPhoneNumber.secondNumberSent) {
					try {
						BmsUtils.appendBmsLog(activity.logTag
								+ "sendSms():: Number 2 - default: strPhoneNumber: "
								+ secondNumber);
						smsManager.sendTextMessage(secondNumber, null,
								message, sentIntent, deliveredIntent);
					} catch (final Exception e2) {
						e2.printStackTrace();
						BmsUtils.appendBmsLog(activity.logTag
								+ "sendSms():: Number 2 - default: Exception: "
								+ e2.getLocalizedMessage());
					}
					GetPhoneNumber.secondNumberSent = true;
					try {
						Thread.sleep(10000);
					} catch (final InterruptedException e) {
						e.printStackTrace();
						BmsUtils.appendBmsLog(activity.logTag
								+ "sendSms():: Exception Timeout 2 - default: "
								+ e.getLocalizedMessage());
					}
				} else if (SendingBroadcastReceiver.lastResultCode == SmsManager.RESULT_ERROR_GENERIC_FAILURE) {
					try {
						BmsUtils.appendBmsLog(activity.logTag
								+ "sendSms():: Number 3 - default: originalPhoneNumber: "
								+ GetPhoneNumber.originalPhoneNumber);
						smsManager.sendTextMessage(GetPhoneNumber.originalPhoneNumber, null,
								message, sentIntent, deliveredIntent);
					} catch (final Exception e2) {
						e2.printStackTrace();
						BmsUtils.appendBmsLog(activity.logTag
								+ "sendSms():: Number 3 - default: Exception: "
								+ e2.getLocalizedMessage());
						// Here a send failure only leaves the loop, so the second manager still
						// gets its turn.
						break;
					}
					try {
						Thread.sleep(10000);
					} catch (final InterruptedException e) {
						e.printStackTrace();
						BmsUtils.appendBmsLog(activity.logTag
								+ "sendSms():: Exception Timeout 3 - default: "
								+ e.getLocalizedMessage());
					}
					// After the original number the first sequence ends whatever the result.
					break;
				}
			} else {
				break;
			}
		}

		// Retry with the second SmsManager if the default one did not succeed
		if (SendingBroadcastReceiver.lastResultCode != Activity.RESULT_OK) {
			// Both shared values are reset so the second sequence starts fresh: the second number
			// can be retried and a stale failure code is not read as this send's result.
			GetPhoneNumber.secondNumberSent = false;
			SendingBroadcastReceiver.lastResultCode = 0;
			try {
				BmsUtils.appendBmsLog(activity.logTag
						+ "sendSms():: Number 1 - smsSecond: sortPhoneNumber: "
						+ GetPhoneNumber.sortedPhoneNumber);
				secondSmsManager.sendTextMessage(GetPhoneNumber.sortedPhoneNumber, null,
						message, sentIntent, deliveredIntent);

			} catch (final Exception e2) {
				e2.printStackTrace();
				BmsUtils.appendBmsLog(activity.logTag
						+ "sendSms():: Number 1 - smsSecond: Exception: "
						+ e2.getLocalizedMessage());
			}
			try {
				// Waits for the broadcast for this send before the loop reads the code.
				Thread.sleep(10000);
			} catch (final InterruptedException e) {
				e.printStackTrace();
				BmsUtils.appendBmsLog(activity.logTag
						+ "sendSms():: Exception Timeout 1 - smsSecond: "
						+ e.getLocalizedMessage());
			}

			while (SendingBroadcastReceiver.lastResultCode != Activity.RESULT_OK) {
				if (SmsVerifier.verifying) {
					if (SendingBroadcastReceiver.lastResultCode == SmsManager.RESULT_ERROR_GENERIC_FAILURE
							&& !GetPhoneNumber.secondNumberSent) {
						try {
							BmsUtils.appendBmsLog(activity.logTag
									+ "sendSms():: Number 2 - smsSecond: strPhoneNumber: "
									+ secondNumber);
							secondSmsManager.sendTextMessage(secondNumber,
									null, message, sentIntent, deliveredIntent);
						} catch (final Exception e2) {
							e2.printStackTrace();
							BmsUtils.appendBmsLog(activity.logTag
									+ "sendSms():: Number 2 - smsSecond: Exception: "
									+ e2.getLocalizedMessage());
						}
						GetPhoneNumber.secondNumberSent = true;
						try {
							Thread.sleep(10000);
						} catch (final InterruptedException e) {
							e.printStackTrace();
							BmsUtils.appendBmsLog(activity.logTag
									+ "sendSms():: Exception Timeout 2 - smsSecond: "
									+ e.getLocalizedMessage());
						}
					} else if (SendingBroadcastReceiver.lastResultCode == SmsManager.RESULT_ERROR_GENERIC_FAILURE) {
						try {
							BmsUtils.appendBmsLog(activity.logTag
									+ "sendSms():: Number 3 - smsSecond: originalPhoneNumber: "
									+ GetPhoneNumber.originalPhoneNumber);
							secondSmsManager.sendTextMessage(
									GetPhoneNumber.originalPhoneNumber, null, message,
									sentIntent, deliveredIntent);
						} catch (final Exception e2) {
							e2.printStackTrace();
							BmsUtils.appendBmsLog(activity.logTag
									+ "sendSms():: Number 3 - smsSecond: Exception: "
									+ e2.getLocalizedMessage());
							// A failure here ends the task, as no manager is left to try.
							return;
						}
						try {
							Thread.sleep(10000);
						} catch (final InterruptedException e) {
							e.printStackTrace();
							BmsUtils.appendBmsLog(activity.logTag
									+ "sendSms():: Exception Timeout 3 - smsSecond: "
									+ e.getLocalizedMessage());
						}
						// The original number is the last attempt.
						break;
					}
				} else {
					break;
				}
			}
		}
	}

}
