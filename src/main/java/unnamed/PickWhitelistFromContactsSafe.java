/*
 * Opens ContactsActivity with "contacts_add" 2 and request code 1055 for whitelist picking. Any
 * exception thrown while building or starting the intent is caught and ignored, so the click then
 * does nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.braverex.util.ui.ContactsActivity;

final class PickWhitelistFromContactsSafe implements View.OnClickListener {
	final SpamBlockFragment owner;

	PickWhitelistFromContactsSafe(final SpamBlockFragment spamBlockFragment) {
		this.owner = spamBlockFragment;
	}

	PickWhitelistFromContactsSafe(final SpamBlockFragment spamBlockFragment, final byte marker) {
		this(spamBlockFragment);
	}

	@Override
	public final void onClick(View v) {
		try {
			final Intent contactIntent = new Intent(owner.context, ContactsActivity.class);
			contactIntent.putExtra("contacts_add", 2);
			owner.startActivityForResult(contactIntent, 1055);
		} catch (Exception e) {}
	}
}
