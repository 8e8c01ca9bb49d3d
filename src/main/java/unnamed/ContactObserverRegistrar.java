/*
 * Runnable that initialises application data and then registers content observers on the shared
 * context's resolver: a new ContactsObserver on the system contacts URI, and the
 * ContactUriObserver singleton on a provider contacts URI when getInstance returns one. Both
 * registrations also watch descendant URIs. Any exception in the sequence is written to the BMS
 * log instead of propagating.
 */
package unnamed;

import android.net.Uri;
import android.provider.ContactsContract;

import com.braverex.core.BkavApplication;

public final class ContactObserverRegistrar implements Runnable {

    final BkavApplication application;

    public ContactObserverRegistrar(BkavApplication application) {
        this.application = application;
    }

    @Override
    public final void run() {
        try {
            // Runs before getSharedContext is used by the registrations below.
            BkavApplication.initAppData(application.getApplicationContext());
            ContactsObserver observer = new ContactsObserver(
                    BkavApplication.getSharedContext());
            BkavApplication.getSharedContext()
                    .getContentResolver()
                    .registerContentObserver(
                            ContactsContract.Contacts.CONTENT_URI, true,
                            observer);
            ContactUriObserver c = ContactUriObserver.getInstance(BkavApplication.getSharedContext());
            // When getInstance returns null only the system contacts observer is registered.
            if (c != null) {
                BkavApplication.getSharedContext().getContentResolver().registerContentObserver(Uri.parse("content://bkav.bpb.contentprovider.contact/contacts"), true, c);
            }
        } catch (Exception e) {
            // An exception here also means any registration that had not yet happened is skipped.
            BmsUtils.appendBmsLog("BMS_LOG::BkavApplication::onCreate()::error = "
                            + e.getLocalizedMessage());
        }
    }

}
