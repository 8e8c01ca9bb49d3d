/*
 * Opens CallLogSmsActivity with "type_add" 2 and request code 1055 for whitelist picking. Any
 * exception thrown while building or starting the intent is caught and ignored silently.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.braverex.antispam.CallLogSmsActivity;

final class PickWhitelistFromCallLogSafe implements View.OnClickListener {
	final SpamBlockFragment owner;

	PickWhitelistFromCallLogSafe(final SpamBlockFragment spamBlockFragment) {
		this.owner = spamBlockFragment;
	}

	PickWhitelistFromCallLogSafe(final SpamBlockFragment spamBlockFragment, final byte marker) {
		this(spamBlockFragment);
	}

	@Override
	public final void onClick(View v) {
		try {
			final Intent callLogIntent = new Intent(owner.context, CallLogSmsActivity.class);
			callLogIntent.putExtra("type_add", 2);
			owner.startActivityForResult(callLogIntent, 1055);
		} catch (Exception e) {}
	}
}
