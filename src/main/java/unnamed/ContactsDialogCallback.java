/*
 * Both choices close the contacts screen; confirming also clears the static selectedPhone to an
 * empty string first.
 */
package unnamed;

import com.braverex.setting.GetContacts;

public final class ContactsDialogCallback implements ConfirmCallback {
  final GetContacts contacts;

  public ContactsDialogCallback(final GetContacts contacts) {
    this.contacts = contacts;
  }

  @Override
  public final void onCancel() {
    contacts.finish();
  }

  @Override
  public final void onConfirm() {
    GetContacts.selectedPhone = "";
    contacts.finish();
  }
}
