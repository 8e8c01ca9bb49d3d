/*
 * Opens ContactsActivity with "contacts_add" set to 1, the same value the blacklist call-log
 * picker passes as "type_add". It uses request code 1054, shared with the call-log pickers.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.braverex.util.ui.ContactsActivity;

final class PickBlacklistFromContacts implements View.OnClickListener {
	final SpamBlockFragment owner;

	PickBlacklistFromContacts(final SpamBlockFragment spamBlockFragment) {
		this.owner = spamBlockFragment;
	}

	PickBlacklistFromContacts(final SpamBlockFragment spamBlockFragment, final byte marker) {
		this(spamBlockFragment);
	}

	@Override
	public final void onClick(View v) {
		final Intent contactIntent = new Intent(owner.context, ContactsActivity.class);
		contactIntent.putExtra("contacts_add", 1);
		owner.startActivityForResult(contactIntent, 1054);
	}
}
