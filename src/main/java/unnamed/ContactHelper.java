package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

/**
 * The private contact behind a number, for the message screens, and the number's registration
 * with the companion app when it joins or leaves the safe box.
 */
public final class ContactHelper {
    /**
     * Registers the number with the companion app's contact provider, which keeps the last six
     * digits reversed (BkavApplication reads them back into the whitelist); nothing when it is absent.
     */
    public static void registerContact(Context context, String number) {
        try {
            if (number.length() > 6) {
                number = number.substring(0, number.length() - 6)
                        + new StringBuilder(number.substring(number.length() - 6)).reverse();
            }
            ContentValues values = new ContentValues();
            values.put("address", number);
            context.getContentResolver().insert(Uri.parse("content://bkav.bpb.contentprovider.contact/contacts"), values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The private contact's name for the number, or null when the number is not private. */
    public static String getContactName(Context context, String number) {
        ContactRecord record = find(context, number);
        return record == null ? null : record.name;
    }

    /** The number as the private contacts store it, or null when the number is not private. */
    public static String lookupNumber(Context context, String number) {
        ContactRecord record = find(context, number);
        return record == null ? null : record.phoneNumber;
    }

    private static ContactRecord find(Context context, String number) {
        if (number == null) {
            return null;
        }
        ContactDatabase.getInstance(context);
        return ContactDatabase.findContact(context, number);
    }
}
