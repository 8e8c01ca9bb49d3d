/*
 * Forwards one release of the back key in a dialog to the contacts screen's onBackPressed.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.braverex.setting.GetContacts;

public final class ContactsBackKeyListener implements DialogInterface.OnKeyListener {
  final GetContacts contacts;

  public ContactsBackKeyListener(final GetContacts contacts) {
    this.contacts = contacts;
  }

  @Override
  public final boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent event) {
    // Only the release of a non-repeated press counts, so each press calls onBackPressed once.
    // Returning false leaves the event to the dialog's own handling.
    if ((keyCode == KeyEvent.KEYCODE_BACK)
        && event.getAction() == KeyEvent.ACTION_UP
        && event.getRepeatCount() == 0) {
      contacts.onBackPressed();
    }
    return false;
  }
}
