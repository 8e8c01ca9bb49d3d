package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.text.Html;

/**
 * Updates the countdown text and dots on the UI thread.
 */
final class CountdownTextUpdater implements Runnable {
	final VerificationCountDownTimer timer;

	CountdownTextUpdater(VerificationCountDownTimer timer) {
		this.timer = timer;
	}

	@Override
	public final void run() {
		timer.activity.messageText
				.setText(Html.fromHtml(timer.activity
						.getString(R.string.verification_waiting_message_part1)
						+ "<font color='#EB7025'> "
						+ timer.secondsLeft
						+ "</font> "
						+ timer.activity
								.getString(R.string.verification_waiting_message_part2)));
		String dotsString = ".";
		// Dots cycle with seconds: 119 gives i = 2 and one dot, 118 gives two, 117 gives three.
		final int i = (int) (timer.secondsLeft % 3);
		switch (2 - i) {
		case 0:
			dotsString = ".";
			break;

		case 1:
			dotsString = "..";
			break;

		case 2:
			dotsString = "...";
			break;
		default:
			break;
		}
		timer.activity.dotsText.setText(dotsString);
	}
}
