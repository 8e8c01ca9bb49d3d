/*
 * Opens CallLogSmsActivity with "type_add" set to 2, where the blacklist pickers pass 1, so
 * numbers can be picked for the whitelist. It uses request code 1054.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.braverex.antispam.CallLogSmsActivity;

final class PickWhitelistFromCallLog implements View.OnClickListener {
	final SpamBlockFragment owner;

	PickWhitelistFromCallLog(final SpamBlockFragment spamBlockFragment) {
		this.owner = spamBlockFragment;
	}

	PickWhitelistFromCallLog(final SpamBlockFragment spamBlockFragment, final byte marker) {
		this(spamBlockFragment);
	}

	@Override
	public final void onClick(View v) {
		final Intent intent = new Intent(owner.context, CallLogSmsActivity.class);
		intent.putExtra("type_add", 2);
		owner.startActivityForResult(intent, 1054);
	}
}
