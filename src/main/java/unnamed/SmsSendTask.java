/*
 * Sends the same verification text through SIM 1, then SIM 2, then the default SmsManager, waiting
 * ten seconds after each send. Progress is read from static fields shared with other code:
 * SendingBroadcastReceiver.lastResultCode, SmsVerifier.verifying and
 * GetPhoneNumber.secondNumberSent. The first phase sends sortedPhoneNumber on whichever route
 * accepts it, and while the code reads 1 it sends secondNumber and then originalPhoneNumber on
 * that same route. Later phases repeat this on SIM 2 and on the default route as long as the code
 * has not become -1.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.telephony.SmsManager;

import com.braverex.receiver.SendingBroadcastReceiver;
import com.braverex.setup.GetPhoneNumber;

public final class SmsSendTask implements
		Runnable {
    final GetPhoneNumber owner;
	final Context context;

	final String text;
	final PendingIntent sentIntent;
	final PendingIntent deliveredIntent;
	/**
	 * Default route: sendTextMessage with a null service centre address, used whenever a
	 * SIM-specific send returns -1.
	 */
	final SmsManager smsManager;
	/**
	 * Target of the second send in each phase, sent only once the code reads 1.
	 */
	final String secondNumber;

	public SmsSendTask(GetPhoneNumber owner,
			Context context, String text,
			PendingIntent sentIntent,
			PendingIntent deliveredIntent,
			SmsManager smsManager,
			String secondNumber) {
		this.owner = owner;
		this.context = context;
		this.text = text;
		this.sentIntent = sentIntent;
		this.deliveredIntent = deliveredIntent;
		this.smsManager = smsManager;
		this.secondNumber = secondNumber;
	}

	@Override
	public final void run() {
		// These hold what SmsSender.sendViaSim returned for SIM 1 and SIM 2, and -1 makes the code
		// fall back to the next route. Both start at 0, so a SIM that was never tried, or whose
		// send threw, is treated as the route in use by the branches below.
		int res1 = 0;
		int res2 = 0;

		try {
			BmsUtils.appendBmsLog(owner.logTag
					+ "sendSms():: Number 1 - sim 1: sortPhoneNumber: "
					+ GetPhoneNumber.sortedPhoneNumber);

			// Gui voi sim 1
			res1 = SmsSender
					.sendViaSim(context, 1, GetPhoneNumber.sortedPhoneNumber,
							text,
							sentIntent, deliveredIntent);

			// Falls back to SIM 2 only when SIM 1 returned -1, and to the default manager only
			// when SIM 2 also returned -1.
			if (res1 == -1) {
				BmsUtils.appendBmsLog(owner.logTag
						+ "sendSms():: Number 1 - sim 2: sortPhoneNumber: "
						+ GetPhoneNumber.sortedPhoneNumber);

				// Gui voi sim 2
				res2 = SmsSender
						.sendViaSim(context, 2, GetPhoneNumber.sortedPhoneNumber,
								text,
								sentIntent, deliveredIntent);

				if (res2 == -1) {
					BmsUtils.appendBmsLog(owner.logTag
							+ "sendSms():: Number 1 - default: sortPhoneNumber: "
							+ GetPhoneNumber.sortedPhoneNumber);

					// Gui voi sim mac dinh
					smsManager.sendTextMessage(GetPhoneNumber.sortedPhoneNumber,
							null, text,
							sentIntent, deliveredIntent);
				}
			}

		} catch (Exception e1) {
			e1.printStackTrace();
			BmsUtils.appendBmsLog(owner.logTag
					+ "sendSms():: Number 1 - sim 1: Exception: "
					+ e1.getLocalizedMessage());
		}
		try {
			// The pause gives lastResultCode time to change before the loop reads it. An interrupt
			// is only logged, and catching InterruptedException clears the thread's interrupt
			// status, so the task carries on.
			Thread.sleep(10000);
		} catch (InterruptedException e2) {
			e2.printStackTrace();
			BmsUtils.appendBmsLog(owner.logTag
					+ "sendSms():: Exception Timeout 1 - sim 1: "
					+ e2.getLocalizedMessage());
		}

		// Runs until the code becomes -1 or verifying turns false. A code other than 1 and -1,
		// such as 0, makes a pass do nothing and check again at once without sleeping.
		while (SendingBroadcastReceiver.lastResultCode != -1
				&& SmsVerifier.verifying) {

			// The first time the code reads 1, secondNumber goes out on the route that took the
			// first send: SIM 1 if res1 is not -1, else SIM 2 if res2 is not -1, else the default
			// manager. For example, res1 = -1 and res2 = 0 picks SIM 2.
			if (SendingBroadcastReceiver.lastResultCode == 1
					&& !GetPhoneNumber.secondNumberSent) {
				try {
					if (res1 != -1) {
						BmsUtils.appendBmsLog(owner.logTag
								+ "sendSms():: Number 2 - sim 1: strPhoneNumber: "
								+ secondNumber);

						// Gui voi sim 1
						SmsSender.sendViaSim(context, 1, secondNumber,
								text, sentIntent,
								deliveredIntent);

					} else if (res2 != -1) {
						BmsUtils.appendBmsLog(owner.logTag
								+ "sendSms():: Number 2 - sim 2: strPhoneNumber: "
								+ secondNumber);

						// Gui voi sim 2
						SmsSender.sendViaSim(context, 2, secondNumber,
								text, sentIntent,
								deliveredIntent);

					} else {
						BmsUtils.appendBmsLog(owner.logTag
								+ "sendSms():: Number 2 - default: strPhoneNumber: "
								+ secondNumber);

						// Gui voi sim mac dinh
						smsManager.sendTextMessage(
								secondNumber, null, text,
								sentIntent, deliveredIntent);
					}

				} catch (Exception e) {
					e.printStackTrace();
					BmsUtils.appendBmsLog(owner.logTag
							+ "sendSms():: Number 2 - sim 1: Exception: "
							+ e.getLocalizedMessage());
				}
				// Set even when the send threw, so secondNumber goes out at most once per phase.
				GetPhoneNumber.secondNumberSent = true;
				try {
					Thread.sleep(10000);
				} catch (InterruptedException e2) {
					e2.printStackTrace();
					BmsUtils.appendBmsLog(owner.logTag
							+ "sendSms():: Exception Timeout 2 - sim 1: "
							+ e2.getLocalizedMessage());
				}
			} else {
				// If the code still reads 1 after the second send and wait, originalPhoneNumber is
				// sent once on the same route and the phase ends with break. It also ends that way
				// when this send throws.
				if (SendingBroadcastReceiver.lastResultCode == 1) {
					try {
						if (res1 != -1) {
							BmsUtils.appendBmsLog(owner.logTag
									+ "sendSms():: Number 3 - sim 1: originalPhoneNumber: "
									+ GetPhoneNumber.originalPhoneNumber);

							// Gui voi sim 1
							SmsSender.sendViaSim(context, 1,
									GetPhoneNumber.originalPhoneNumber, text, sentIntent,
									deliveredIntent);

						} else if (res2 != -1) {
							BmsUtils.appendBmsLog(owner.logTag
									+ "sendSms():: Number 3 - sim 2: originalPhoneNumber: "
									+ GetPhoneNumber.originalPhoneNumber);

							// Gui voi sim 2
							SmsSender.sendViaSim(context, 2,
									GetPhoneNumber.originalPhoneNumber, text, sentIntent,
									deliveredIntent);

						} else {
							BmsUtils.appendBmsLog(owner.logTag
									+ "sendSms():: Number 3 - default: originalPhoneNumber: "
									+ GetPhoneNumber.originalPhoneNumber);

							// Gui voi sim mac dinh
							smsManager.sendTextMessage(
									GetPhoneNumber.originalPhoneNumber,
									null, text,
									sentIntent, deliveredIntent);
						}
					} catch (Exception e3) {
						e3.printStackTrace();
						BmsUtils.appendBmsLog(owner.logTag
								+ "sendSms():: Number 3 - sim 1: Exception: "
								+ e3.getLocalizedMessage());
						break;
					}
					try {
						Thread.sleep(10000);
					} catch (InterruptedException e4) {
						e4.printStackTrace();
						BmsUtils.appendBmsLog(owner.logTag
								+ "sendSms():: Exception Timeout 3 - sim 1: "
								+ e4.getLocalizedMessage());
					}
					break;
				}
			}
		}

		// Second phase, entered only when SIM 1 was the route (res1 not -1) and the code never
		// became -1. Resetting secondNumberSent, and lastResultCode to 0, keeps the 1 left over
		// from the first phase from triggering the next sends before a new result arrives.
		if (SendingBroadcastReceiver.lastResultCode != -1
				&& res1 != -1) {

			try {
				GetPhoneNumber.secondNumberSent = false;
				SendingBroadcastReceiver.lastResultCode = 0;

				BmsUtils.appendBmsLog(owner.logTag
						+ "sendSms():: Number 1 - sim 2: sortPhoneNumber: "
						+ GetPhoneNumber.sortedPhoneNumber);

				// Gui voi sim 2
				res2 = SmsSender
						.sendViaSim(context, 2, GetPhoneNumber.sortedPhoneNumber,
								text,
								sentIntent, deliveredIntent);

				// res2 is overwritten just above, so whether the third phase runs depends on SIM
				// 2's answer in this phase.
				if (res2 == -1) {
					BmsUtils.appendBmsLog(owner.logTag
							+ "sendSms():: Number 1 - default: sortPhoneNumber: "
							+ GetPhoneNumber.sortedPhoneNumber);

					// Gui voi sim mac dinh
					smsManager.sendTextMessage(GetPhoneNumber.sortedPhoneNumber,
							null, text,
							sentIntent, deliveredIntent);
				}
			} catch (Exception e1) {
				e1.printStackTrace();
				BmsUtils.appendBmsLog(owner.logTag
						+ "sendSms():: Number 1 - sim 2: Exception: "
						+ e1.getLocalizedMessage());
			}
			try {
				Thread.sleep(10000);
			} catch (InterruptedException e2) {
				e2.printStackTrace();
				BmsUtils.appendBmsLog(owner.logTag
						+ "sendSms():: Exception Timeout 1 - sim 2: "
						+ e2.getLocalizedMessage());
			}

			while (SendingBroadcastReceiver.lastResultCode != -1
					&& SmsVerifier.verifying) {

				if (SendingBroadcastReceiver.lastResultCode == 1
						&& !GetPhoneNumber.secondNumberSent) {
					try {
						// This phase never goes back to SIM 1: secondNumber goes to SIM 2 unless
						// SIM 2 returned -1, in which case the default manager is used.
						if (res2 != -1) {
							BmsUtils.appendBmsLog(owner.logTag
									+ "sendSms():: Number 2 - sim 2: strPhoneNumber: "
									+ secondNumber);

							// Gui voi sim 2
							SmsSender.sendViaSim(context, 2, secondNumber,
									text, sentIntent, deliveredIntent);
						} else {
							BmsUtils.appendBmsLog(owner.logTag
									+ "sendSms():: Number 2 - default: strPhoneNumber: "
									+ secondNumber);

							// Gui voi sim mac dinh
							smsManager.sendTextMessage(secondNumber, null,
									text, sentIntent, deliveredIntent);
						}

					} catch (Exception e) {
						e.printStackTrace();
						BmsUtils.appendBmsLog(owner.logTag
								+ "sendSms():: Number 2 - sim 2: Exception: "
								+ e.getLocalizedMessage());
					}
					GetPhoneNumber.secondNumberSent = true;
					try {
						Thread.sleep(10000);
					} catch (InterruptedException e2) {
						e2.printStackTrace();
						BmsUtils.appendBmsLog(owner.logTag
								+ "sendSms():: Exception Timeout 2 - sim 2: "
								+ e2.getLocalizedMessage());
					}
				} else {

					if (SendingBroadcastReceiver.lastResultCode == 1) {
						try {
							if (res2 != -1) {
								BmsUtils.appendBmsLog(owner.logTag
										+ "sendSms():: Number 3 - sim 2: originalPhoneNumber: "
										+ GetPhoneNumber.originalPhoneNumber);

								// Gui voi sim 2
								SmsSender.sendViaSim(context, 2,
										GetPhoneNumber.originalPhoneNumber, text,
										sentIntent, deliveredIntent);

							} else {
								BmsUtils.appendBmsLog(owner.logTag
										+ "sendSms():: Number 3 - default: originalPhoneNumber: "
										+ GetPhoneNumber.originalPhoneNumber);

								// Gui voi sim mac dinh
								smsManager.sendTextMessage(
										GetPhoneNumber.originalPhoneNumber, null,
										text, sentIntent, deliveredIntent);
							}
						} catch (Exception e3) {
							e3.printStackTrace();
							BmsUtils.appendBmsLog(owner.logTag
									+ "sendSms():: Number 3 - sim 2: Exception: "
									+ e3.getLocalizedMessage());
							break;
						}
						try {
							Thread.sleep(10000);
						} catch (InterruptedException e4) {
							e4.printStackTrace();
							BmsUtils.appendBmsLog(owner.logTag
									+ "sendSms():: Exception Timeout 3 - sim 2: "
									+ e4.getLocalizedMessage());
						}
						break;
					}
				}
			}
		}

		// Third phase, default manager only, entered while the code is not -1 and res2 is not -1.
		// With res1 = -1 and res2 = 0, SIM 2 took phase one, so phase two is skipped and this one
		// runs. With both -1, phase one already used the default route and both later phases are
		// skipped.
		if (SendingBroadcastReceiver.lastResultCode != -1
				&& res2 != -1) {

			try {
				GetPhoneNumber.secondNumberSent = false;
				SendingBroadcastReceiver.lastResultCode = 0;

				BmsUtils.appendBmsLog(owner.logTag
						+ "sendSms():: Number 1 - default: sortPhoneNumber: "
						+ GetPhoneNumber.sortedPhoneNumber);

				// Gui voi sim mac dinh
				smsManager.sendTextMessage(GetPhoneNumber.sortedPhoneNumber,
						null, text, sentIntent,
						deliveredIntent);

			} catch (Exception e1) {
				e1.printStackTrace();
				BmsUtils.appendBmsLog(owner.logTag
						+ "sendSms():: Number 1 - sim 2: Exception: "
						+ e1.getLocalizedMessage());
			}
			try {
				Thread.sleep(10000);
			} catch (InterruptedException e2) {
				e2.printStackTrace();
				BmsUtils.appendBmsLog(owner.logTag
						+ "sendSms():: Exception Timeout 1 - sim 2: "
						+ e2.getLocalizedMessage());
			}

			while (SendingBroadcastReceiver.lastResultCode != -1
					&& SmsVerifier.verifying) {

				// Same order as before: secondNumber once, then originalPhoneNumber once, always
				// through the default manager.
				if (SendingBroadcastReceiver.lastResultCode == 1
						&& !GetPhoneNumber.secondNumberSent) {
					try {
						BmsUtils.appendBmsLog(owner.logTag
								+ "sendSms():: Number 2 - default: strPhoneNumber: "
								+ secondNumber);

						// Gui voi sim mac dinh
						smsManager.sendTextMessage(secondNumber, null,
								text, sentIntent, deliveredIntent);

					} catch (Exception e) {
						e.printStackTrace();
						BmsUtils.appendBmsLog(owner.logTag
								+ "sendSms():: Number 2 - sim 2: Exception: "
								+ e.getLocalizedMessage());
					}
					GetPhoneNumber.secondNumberSent = true;
					try {
						Thread.sleep(10000);
					} catch (InterruptedException e2) {
						e2.printStackTrace();
						BmsUtils.appendBmsLog(owner.logTag
								+ "sendSms():: Exception Timeout 2 - sim 2: "
								+ e2.getLocalizedMessage());
					}
				} else {

					if (SendingBroadcastReceiver.lastResultCode == 1) {
						try {
							BmsUtils.appendBmsLog(owner.logTag
									+ "sendSms():: Number 3 - default: originalPhoneNumber: "
									+ GetPhoneNumber.originalPhoneNumber);

							// Gui voi sim mac dinh
							smsManager.sendTextMessage(
									GetPhoneNumber.originalPhoneNumber, null,
									text, sentIntent, deliveredIntent);

						} catch (Exception e3) {
							e3.printStackTrace();
							BmsUtils.appendBmsLog(owner.logTag
									+ "sendSms():: Number 3 - sim 2: Exception: "
									+ e3.getLocalizedMessage());
							break;
						}
						try {
							Thread.sleep(10000);
						} catch (InterruptedException e4) {
							e4.printStackTrace();
							BmsUtils.appendBmsLog(owner.logTag
									+ "sendSms():: Exception Timeout 3 - sim 2: "
									+ e4.getLocalizedMessage());
						}
						break;
					}
				}
			}
		}
	}
}
