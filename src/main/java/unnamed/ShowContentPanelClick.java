/*
 * Pushes the content-block panel onto the view stack, swaps it in for the spam menu and sets the
 * title. It then syncs the except-contact checkbox from "except_block_contact", which defaults to
 * true when the setting is missing.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.view.View;

final class ShowContentPanelClick implements View.OnClickListener {
	final SpamBlockFragment owner;

	ShowContentPanelClick(final SpamBlockFragment spamBlockFragment) {
		this.owner = spamBlockFragment;
	}

	ShowContentPanelClick(final SpamBlockFragment spamBlockFragment, final byte marker) {
		this(spamBlockFragment);
	}

	@Override
	public final void onClick(View v) {
		SpamBlockFragment.pushViewStack(owner, owner.contentBlockLayout, owner.spamMenuLayout);
		owner.contentBlockLayout.setVisibility(View.VISIBLE);
		owner.titleOpenTextView.setText(owner.getString(R.string.block_content));
		owner.titleTextView.setText("");
		owner.backButton.setVisibility(View.VISIBLE);
		owner.spamMenuLayout.setVisibility(View.GONE);
		boolean checkExceptContact = owner.settings.getBoolean("except_block_contact", true);
		if (checkExceptContact) {
			owner.exceptContactCheckBox.setChecked(true);
		} else {
			owner.exceptContactCheckBox.setChecked(false);
		}
	}
}
