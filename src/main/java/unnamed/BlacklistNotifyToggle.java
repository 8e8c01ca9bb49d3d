/*
 * Saves the blacklist notification checkbox straight to the "black_list_show_notification" setting
 * on every change, with no confirmation or any other side effect.
 */
package unnamed;

import android.widget.CompoundButton;

final class BlacklistNotifyToggle implements CompoundButton.OnCheckedChangeListener {
	final SpamBlockFragment owner;

	BlacklistNotifyToggle(final SpamBlockFragment spamBlockFragment) {
		this.owner = spamBlockFragment;
	}

	BlacklistNotifyToggle(final SpamBlockFragment spamBlockFragment, final byte marker) {
		this(spamBlockFragment);
	}

	@Override
	public final void onCheckedChanged(CompoundButton v, boolean isChecked) {
		owner.settings.putBoolean("black_list_show_notification", isChecked);
	}
}
