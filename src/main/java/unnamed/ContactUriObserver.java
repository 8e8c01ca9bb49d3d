package unnamed;

import android.content.ContentProviderClient;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;

/**
 * Watches the dialer's private-contact provider (where ContactHelper.registerContact hands the
 * safe box's numbers): numbers the dialer marks private join the private contact list. Phones
 * without that provider get no observer.
 */
public final class ContactUriObserver extends ContentObserver {
    private static ContactUriObserver instance;
    private final Context context;

    private ContactUriObserver(Context context) {
        super(null);
        this.context = context;
    }

    public static synchronized ContactUriObserver getInstance(Context context) {
        if (instance == null) {
            ContentProviderClient client = context.getContentResolver()
                    .acquireContentProviderClient(ContactHelper.PRIVATE_CONTACT_URI);
            if (client == null) {
                return null;
            }
            client.release();
            instance = new ContactUriObserver(context);
        }
        return instance;
    }

    @Override
    public void onChange(boolean selfChange) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(ContactHelper.PRIVATE_CONTACT_URI,
                    new String[] { "number" }, null, null, null);
            ContactDatabase.getInstance(context);
            while (cursor != null && cursor.moveToNext()) {
                String number = BmsUtils.stripPhoneFormatting(cursor.getString(0));
                if (number != null && number.length() > 0 && ContactDatabase.findContact(context, number) == null) {
                    ContactDatabase.insertContact(context, new ContactRecord(number, number));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
