/*
 * Saves the content-block notification checkbox straight to the "content_block_show_notification"
 * setting on every change, with no confirmation or any other side effect.
 */
package unnamed;

import android.widget.CompoundButton;

final class ContentNotifyToggle implements CompoundButton.OnCheckedChangeListener {
	final SpamBlockFragment owner;

	ContentNotifyToggle(final SpamBlockFragment spamBlockFragment) {
		this.owner = spamBlockFragment;
	}

	ContentNotifyToggle(final SpamBlockFragment spamBlockFragment, final byte marker) {
		this(spamBlockFragment);
	}

	@Override
	public final void onCheckedChanged(CompoundButton v, boolean isChecked) {
		owner.settings.putBoolean("content_block_show_notification", isChecked);
	}
}
