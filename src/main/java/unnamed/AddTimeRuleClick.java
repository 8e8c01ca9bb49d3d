/*
 * Validates the private-mode time window, the rule name, the rule limit and the day selection,
 * then stores a time-block rule through DatabaseAdapter. On success it bumps the "numberrule"
 * counter and starts a TimeRuleBackupTask thread. Whether or not the insert succeeds, it resets
 * the shared static day checkboxes and time buttons on SpamBlockFragment and hides the keyboard.
 * It relies on static state set elsewhere: SpamBlockFragment.currentMode and the BmsUtils minute
 * and day fields.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class AddTimeRuleClick implements View.OnClickListener {
	final SpamBlockFragment owner;

	AddTimeRuleClick(final SpamBlockFragment spamBlockFragment) {
		this.owner = spamBlockFragment;
	}

	/**
	 * The byte argument is ignored; this constructor only delegates to the one-argument form.
	 */
	AddTimeRuleClick(final SpamBlockFragment spamBlockFragment, final byte marker) {
		this(spamBlockFragment);
	}

	@Override
	public final void onClick(View v) {
		String message;
		// Mode 1 needs blockStartMinute below blockEndMinute; mode 2 needs blockStartMinute at or
		// above it. Any other mode skips both checks.
		switch (SpamBlockFragment.currentMode) {
			case 1: {
				if (BmsUtils.blockStartMinute >= BmsUtils.blockEndMinute) {
					message = owner.getString(R.string.block_in_day_wrong);
					BmsUtils.showSimpleDialog(owner.getActivity(), message);
					return;
				}
				break;
			}
			case 2: {
				if (BmsUtils.blockStartMinute < BmsUtils.blockEndMinute) {
					message = owner.getString(R.string.block_next_day_old_rule_wrong);
					BmsUtils.showSimpleDialog(owner.getActivity(), message);
					return;
				}
			}
		}
		final String text = owner.timeRuleNameEdit.getText().toString();
		// A negative stored count is clamped to 0 so the limit check and the later increment start
		// from a valid value.
		int timeRuleCount = owner.settings.getInt("numberrule", 0);
		if (timeRuleCount < 0) {
			timeRuleCount = 0;
		}
		// Checks run in a fixed order (name, then the three-rule limit, then a selected day), so
		// the user sees only the first failing message; statusCode 0 means no day was chosen.
		if (text.length() == 0) {
			BmsUtils.showSimpleDialog(owner.getActivity(), owner.getString(R.string.mustenternamerule));
			return;
		}
		if (timeRuleCount >= 3) {
			BmsUtils.showSimpleDialog(owner.getActivity(), owner.getString(R.string.onlyuse3rule));
			return;
		}
		if (BmsUtils.statusCode == 0) {
			BmsUtils.showSimpleDialog(owner.getActivity(), owner.getString(R.string.mustselectdayblock));
			return;
		}
		final DatabaseAdapter dbAdapter = new DatabaseAdapter(owner.context);
		dbAdapter.open();
		// A nonzero "timeblukc" shifts the stored mode by 2; for example, currentMode 2 with
		// "timeblukc" set to 1 is saved as mode 4.
		int currentBlockMode = owner.settings.getInt("timeblukc", 0);
		int newMode = SpamBlockFragment.currentMode;
		if (currentBlockMode != 0) {
			newMode = SpamBlockFragment.currentMode + 2;
		}
		final long timeBlock = dbAdapter.addTimeBlock(owner.timeRuleNameEdit.getText().toString(), BmsUtils.statusCode,
				BmsUtils.blockStartMinute, BmsUtils.blockEndMinute, newMode);
		// A result of -1 is reported with the exist_rule message, and the counter is left
		// unchanged.
		if (timeBlock == -1L) {
			final String existmessage = owner.getString(R.string.exist_rule);
			BmsUtils.showSimpleDialog(owner.getActivity(), existmessage);
		} else {
			// The counter is only raised after a successful insert, so a failed insert leaves the
			// three-rule limit where it was.
			timeRuleCount++;
			owner.settings.putInt("numberrule", timeRuleCount);
			final Thread timeRuleBackupThread = new Thread(new TimeRuleBackupTask(this));
			timeRuleBackupThread.start();
		}
		dbAdapter.close();
		// This reset runs after success and after failure, so the entered name and selected days
		// are cleared either way.
		owner.timeRuleNameEdit.setText("");
		SpamBlockFragment.cbTimeDay2.setChecked(false);
		SpamBlockFragment.cbTimeDay3.setChecked(false);
		SpamBlockFragment.cbTimeDay4.setChecked(false);
		SpamBlockFragment.cbTimeDay5.setChecked(false);
		SpamBlockFragment.cbTimeDay6.setChecked(false);
		SpamBlockFragment.cbTimeDay7.setChecked(false);
		SpamBlockFragment.cbTimeDay8.setChecked(false);
		SpamBlockFragment.changeStartButton.setText("00:00");
		SpamBlockFragment.todayStartButton.setText("00:00");
		SpamBlockFragment.nextDayStartButton.setText("00:00");
		// The label reads the count back from settings, so after a success it shows the
		// incremented total.
		SpamBlockFragment.viewRuleButton.setText(owner.getString(R.string.viewrule) + " (" + Integer.toString(owner.settings.getInt("numberrule", 0)) + ")");
		// The confirmation is shown only after a successful insert, once the form has been reset;
		// the keyboard is then hidden with flag 2 (hide-not-always).
		if (timeBlock != -1L) {
			BmsUtils.showSimpleDialog(owner.getActivity(), owner.getString(R.string.addedtime));
		}
		((InputMethodManager) owner.context.getSystemService("input_method")).hideSoftInputFromWindow(owner.timeRuleNameEdit.getWindowToken(), 2);
	}
}
