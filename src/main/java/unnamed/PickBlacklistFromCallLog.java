/*
 * Opens CallLogSmsActivity with "type_add" set to 1 so the user can pick numbers for the
 * blacklist. It uses request code 1054, the same one used by PickBlacklistFromContacts and
 * PickWhitelistFromCallLog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.braverex.antispam.CallLogSmsActivity;

final class PickBlacklistFromCallLog implements View.OnClickListener {
	final SpamBlockFragment owner;

	PickBlacklistFromCallLog(final SpamBlockFragment spamBlockFragment) {
		this.owner = spamBlockFragment;
	}

	PickBlacklistFromCallLog(final SpamBlockFragment spamBlockFragment, final byte marker) {
		this(spamBlockFragment);
	}

	@Override
	public final void onClick(View v) {
		final Intent callLogIntent = new Intent(owner.context, CallLogSmsActivity.class);
		callLogIntent.putExtra("type_add", 1);
		owner.startActivityForResult(callLogIntent, 1054);
	}
}
