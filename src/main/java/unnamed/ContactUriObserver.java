package unnamed;

import android.content.Context;

/**
 * Watches the companion app's private contacts, which BkavApplication takes into the whitelist,
 * as ContactsObserver watches the phone's. One instance serves the app.
 */
public final class ContactUriObserver extends ContactsObserver {
    private static ContactUriObserver instance;

    private ContactUriObserver(Context context) {
        super(context);
    }

    public static synchronized ContactUriObserver getInstance(Context context) {
        if (instance == null) {
            instance = new ContactUriObserver(context);
        }
        return instance;
    }
}
