/*
 * Pushes the time-block panel onto the view stack and swaps it in for the spam menu. It resets the
 * shared static form on SpamBlockFragment to a fresh same-day rule: start times 00:00 AM, today
 * selected, next-day start disabled, currentMode 1 and no days checked. cbTimeKnow is checked
 * exactly when "timeblukc" is 0, which is the value TimeBlukcToggle writes when that box is
 * checked. This keeps AddTimeRuleClick's mode mapping consistent with what the user sees.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.view.View;

final class ShowPrivateModePanelClick implements View.OnClickListener {
	final SpamBlockFragment owner;

	ShowPrivateModePanelClick(final SpamBlockFragment spamBlockFragment) {
		this.owner = spamBlockFragment;
	}

	ShowPrivateModePanelClick(final SpamBlockFragment spamBlockFragment, final byte marker) {
		this(spamBlockFragment);
	}

	@Override
	public final void onClick(View v) {
		SpamBlockFragment.pushViewStack(owner, owner.timeBlockLayout, owner.spamMenuLayout);
		owner.timeBlockLayout.setVisibility(View.VISIBLE);
		owner.backButton.setVisibility(View.VISIBLE);
		owner.spamMenuLayout.setVisibility(View.GONE);
		owner.titleOpenTextView.setText(owner.getString(R.string.privatemode_tit));
		owner.titleTextView.setText("");
		SpamBlockFragment.changeStartButton.setText("00:00 " + owner.getString(R.string.AM));
		SpamBlockFragment.todayStartButton.setText("00:00 " + owner.getString(R.string.AM));
		SpamBlockFragment.todayRadio.setChecked(true);
		SpamBlockFragment.nextDayRadio.setChecked(false);
		SpamBlockFragment.nextDayStartButton.setEnabled(false);
		SpamBlockFragment.currentMode = 1;
		SpamBlockFragment.cbTimeDay2.setChecked(false);
		SpamBlockFragment.cbTimeDay3.setChecked(false);
		SpamBlockFragment.cbTimeDay4.setChecked(false);
		SpamBlockFragment.cbTimeDay5.setChecked(false);
		SpamBlockFragment.cbTimeDay6.setChecked(false);
		SpamBlockFragment.cbTimeDay7.setChecked(false);
		SpamBlockFragment.cbTimeDay8.setChecked(false);
		int temp = owner.settings.getInt("timeblukc", 0);
		if (temp == 0) {
			SpamBlockFragment.cbTimeKnow.setChecked(true);
		} else {
			SpamBlockFragment.cbTimeKnow.setChecked(false);
		}
	}
}
