package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.view.View;

import com.braverex.setup.GetPhoneNumber;

/**
 * Handles one button that toggles by its label: it starts verification when it reads the verify
 * text, otherwise it resets the form and stops the countdown.
 */
public final class VerifyButtonClickListener implements View.OnClickListener {
	final GetPhoneNumber activity;

	public VerifyButtonClickListener(GetPhoneNumber getPhoneNumber) {
		this.activity = getPhoneNumber;
	}

	@Override
	public final void onClick(View v) {
		try {
			if (activity.verifyButton.getText().toString()
					.equals(activity.getString(R.string.verify_your_info))) {
				// An empty number never starts verification.
				if (activity.phoneEditText.getText().toString().length() > 0) {
					GetPhoneNumber.startVerify(activity);
				}
			} else {
				activity.phoneEditText.setEnabled(true);
				activity.verifyStatusView.setVisibility(View.INVISIBLE);
				activity.verifyButton
						.setText(activity.getString(R.string.verify_your_info));
				// The timer may not have been created yet, so cancel only when present.
				if (activity.countDownTimer != null) {
					activity.countDownTimer.cancel();
				}
			}
		} catch (final Exception e) {
			BmsUtils.appendBmsLog(activity.logTag
					+ "Oncreate():: buttonclick: Exception: "
					+ e.getLocalizedMessage());
		}
	}
}
