package unnamed;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;

/**
 * Watches the phone book (registered at start by ContactObserverRegistrar): a private contact kept
 * under its bare number takes the name the phone book now gives that number.
 */
public final class ContactsObserver extends ContentObserver {
    private final Context context;

    public ContactsObserver(Context context) {
        super(null);
        this.context = context;
    }

    @Override
    public void onChange(boolean selfChange) {
        ContactDatabase.getInstance(context);
        Cursor cursor = ContactDatabase.queryAllContacts();
        try {
            while (cursor.moveToNext()) {
                ContactRecord contact = ContactDatabase.findContact(context, cursor.getString(2));
                if (contact == null || !contact.phoneNumber.equals(contact.name)) {
                    continue;
                }
                String name = BmsUtils.getContactNameByNumber(context, contact.phoneNumber);
                if (name != null && name.length() > 0) {
                    contact.name = name;
                    ContactDatabase.updateContact(context, contact);
                }
            }
        } finally {
            cursor.close();
        }
    }
}
