package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

/**
 * Number and name look-ups of the safe box: private contacts first, then the phone book.
 */
public final class ContactHelper {

    /** The dialer's private-contact provider, which ContactObserverRegistrar watches. */
    static final Uri PRIVATE_CONTACT_URI = Uri.parse("content://bkav.bpb.contentprovider.contact/contacts");

    /** The private contact's name for the number, else the phone book's, else "". */
    public static String getContactName(Context context, String number) {
        ContactDatabase.getInstance(context);
        ContactRecord contact = ContactDatabase.findContact(context, number);
        if (contact != null && contact.name != null && contact.name.length() > 0) {
            return contact.name;
        }
        String name = BmsUtils.getContactNameByNumber(context, number);
        return name == null ? "" : name;
    }

    /** The number as the private contact list stores it, or null when it is not a private contact. */
    public static String lookupNumber(Context context, String number) {
        ContactDatabase.getInstance(context);
        ContactRecord contact = ContactDatabase.findContact(context, number);
        return contact == null ? null : contact.phoneNumber;
    }

    /**
     * Hands a number that became private on to the dialer's private-contact provider; where the
     * phone has no such provider, nothing else is done.
     */
    public static void registerContact(Context context, String number) {
        try {
            ContentValues values = new ContentValues();
            values.put("number", number);
            context.getContentResolver().insert(PRIVATE_CONTACT_URI, values);
        } catch (Exception e) {
            BmsUtils.appendLog("SafeBox private contact provider: " + e.getMessage());
        }
    }
}
