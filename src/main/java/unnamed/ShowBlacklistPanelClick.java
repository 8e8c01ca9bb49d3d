/*
 * Pushes the blacklist panel onto the fragment's view stack and swaps it in for the spam menu. It
 * then sets the checkboxes from the "blukc" bit setting.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.view.View;

final class ShowBlacklistPanelClick implements View.OnClickListener {
	final SpamBlockFragment owner;

	ShowBlacklistPanelClick(final SpamBlockFragment spamBlockFragment) {
		this.owner = spamBlockFragment;
	}

	ShowBlacklistPanelClick(final SpamBlockFragment spamBlockFragment, final byte marker) {
		this(spamBlockFragment);
	}

	@Override
	public final void onClick(View v) {
		SpamBlockFragment.pushViewStack(owner, owner.blacklistLayout, owner.spamMenuLayout);
		owner.blacklistLayout.setVisibility(View.VISIBLE);
		owner.titleOpenTextView.setText(owner.getString(R.string.blacklist));
		owner.titleTextView.setText("");
		owner.backButton.setVisibility(View.VISIBLE);
		owner.spamMenuLayout.setVisibility(View.GONE);
		owner.blockCallCheckBox.setChecked(true);
		owner.blockSmsCheckBox.setChecked(true);
		// When the value is 0, the blacklist checkboxes are disabled and keep their previous
		// checked state. Any positive value checks blockUnknown. The call box needs a value above
		// 4 and the SMS box needs bit 2; for example, 5 checks the call box but not the SMS box.
		int temp = owner.settings.getInt("blukc", 0);
		if (temp > 0) {
			owner.blockUnknownCheckBox.setChecked(true);
			if (temp > 4) {
				owner.blockCallBlacklistCheckBox.setChecked(true);
			} else {
				owner.blockCallBlacklistCheckBox.setChecked(false);
			}
			if ((temp & 2) > 0) {
				owner.blockSmsBlacklistCheckBox.setChecked(true);
			} else {
				owner.blockSmsBlacklistCheckBox.setChecked(false);
			}
		} else {
			owner.blockUnknownCheckBox.setChecked(false);
			owner.blockSmsBlacklistCheckBox.setEnabled(false);
			owner.blockCallBlacklistCheckBox.setEnabled(false);
		}
	}
}
