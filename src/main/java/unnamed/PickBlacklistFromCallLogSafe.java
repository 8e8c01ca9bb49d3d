/*
 * Opens CallLogSmsActivity with "type_add" 1 and request code 1055. Any exception thrown while
 * building or starting the intent is caught and ignored, so a failure produces no visible result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.braverex.antispam.CallLogSmsActivity;

final class PickBlacklistFromCallLogSafe implements View.OnClickListener {
	final SpamBlockFragment owner;

	PickBlacklistFromCallLogSafe(final SpamBlockFragment spamBlockFragment) {
		this.owner = spamBlockFragment;
	}

	PickBlacklistFromCallLogSafe(final SpamBlockFragment spamBlockFragment, final byte marker) {
		this(spamBlockFragment);
	}

	@Override
	public final void onClick(View v) {
		try {
			final Intent callLogIntent = new Intent(owner.context, CallLogSmsActivity.class);
			callLogIntent.putExtra("type_add", 1);
			owner.startActivityForResult(callLogIntent, 1055);
		} catch (Exception e) {}
	}
}
