package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.os.CountDownTimer;

import com.braverex.setup.GetPhoneNumber;

/**
 * Two-minute verification countdown, ticking every half second.
 */
public final class VerificationCountDownTimer extends CountDownTimer {
	final GetPhoneNumber activity;

	boolean checkedInbox = false;
	boolean inboxResult = false;
	long secondsLeft = 0;

	public VerificationCountDownTimer(GetPhoneNumber getPhoneNumber) {
		super(120000, 500);
		this.activity = getPhoneNumber;
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		try {
			// The inbox is checked only once, in the last five seconds.
			if ((millisUntilFinished < 5000) && !checkedInbox) {
				inboxResult = SmsVerifier
						.processVerifySms(activity.getApplicationContext());
				checkedInbox = true;
				if (SmsVerifier.verifying) {
					// Only ticks landing exactly on a multiple of 4000 ms retry the pending call
					// verify.
					if ((millisUntilFinished % 4000) == 0) {
						if (GetPhoneNumber.isCallPending()) {
							BmsUtils.appendBmsLog(activity.logTag
									+ "onTick(): Kiem tra sau khi da yeu cau goi thanh cong");
							GetPhoneNumber.startVerifyWithNumber(activity,
									activity.prefs.getString(
											"LIST_PHONE_NUMBER_FOR_VERIFY",
											""));
						}
					}
				}
				BmsUtils.appendBmsLog(activity.logTag
						+ "onTick(): Kiem tra tin nhan xac thuc trong inbox va calllog");
			}
			// After the first 20 seconds, a call verify is started on every tick while verifying
			// and either condition holds.
			if ((millisUntilFinished < 100000) && SmsVerifier.verifying) {
				if (!GetPhoneNumber.hasVerifiedAccount(activity)
						|| !GetPhoneNumber.isCallPending()) {
					BmsUtils.appendBmsLog(activity.logTag
							+ "onTick(): Goi dien xac thuc");
					activity.callRequested = true;
					new Thread(new CallVerifyTask(activity,
							GetPhoneNumber.sortedPhoneNumber)).start();
				}
			}
			// A stored phone number without a failure flag means success; verifyDone stops this
			// block running twice.
			if ((activity.prefs.getString("HavePhoneNumber", "").length() > 0)
					&& !activity.verifyDone
					&& !activity.prefs.getBoolean("verifyNumberFailure", false)) {
				BmsUtils.appendBmsLog(activity.logTag
						+ "onTick(): Xac thuc thanh cong - Tat dialog");
				activity.verifyDone = true;
				activity.dismissDialog();

				activity.successText.setText(activity
						.getString(R.string.verified));
				activity.dotsText.setText("");
				activity.messageText.setText("");

				// Location 3 selects the background account check.
				if (activity.prefs.getInt("Account's Location", 0) != 3) {
					AccountCheckHelper.checkExistUser(activity,
							activity.handler);
				} else {
					AccountCheckHelper.checkExistUserInBackground(activity,
							activity.handler);
				}

				// Cancel stops further ticks, so onFinish is not called on success.
				cancel();
			}
			if (!activity.verifyDone) {
				// Stored for the UI runnable, which reads it on the UI thread.
				secondsLeft = millisUntilFinished / 1000;
				new StringBuilder().append(millisUntilFinished / 1000);
				// updateView
				activity.runOnUiThread(new CountdownTextUpdater(this));
			}
		} catch (final Exception e) {
			BmsUtils.appendBmsLog(activity.logTag
					+ "onTick():: Exception: " + e.getLocalizedMessage());
		}
	}

	@Override
	public final void onFinish() {
		try {
			GetPhoneNumber.resetVerifyUi(activity);
			activity.verifyButton.setEnabled(true);
			activity.phoneEditText.setEnabled(true);
			activity.dismissDialog();
			// Verify fail
			if (!activity.verifyDone) {
				GetPhoneNumber.showVerifyFailed(activity);
			}
		} catch (final Exception e) {
			e.printStackTrace();
			BmsUtils.appendBmsLog(activity.logTag
					+ "CountDownTimer::onFinish()::Exception = "
					+ e.getLocalizedMessage());
		}
	}
}
