package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;

/**
 * Stores each contact the composer builds in the phone's contacts and keeps the new raw contacts'
 * URIs; each one stored counts towards the restore's contact total.
 */
public final class ContactUriCollector {
    final ContentResolver resolver;
    final ArrayList<Uri> createdUris = new ArrayList<Uri>();
    /** True when the contacts come from a .bms archive (RestoreRunnable), whose total this counts. */
    final boolean fromArchive;

    public ContactUriCollector(ContentResolver resolver, boolean fromArchive) {
        this.resolver = resolver;
        this.fromArchive = fromArchive;
    }

    void onEntryCreated(VCardComposer.Entry entry) {
        ContentValues values = new ContentValues();
        values.putNull(ContactsContract.RawContacts.ACCOUNT_TYPE);
        values.putNull(ContactsContract.RawContacts.ACCOUNT_NAME);
        Uri rawUri = resolver.insert(ContactsContract.RawContacts.CONTENT_URI, values);
        if (rawUri == null) {
            return;
        }
        long rawId = ContentUris.parseId(rawUri);
        if (entry.name != null) {
            insertData(rawId, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, entry.name, null);
        }
        for (String[] phone : entry.phones) {
            insertData(rawId, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, phone[0], phone[1]);
        }
        for (String email : entry.emails) {
            insertData(rawId, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE, email, null);
        }
        createdUris.add(rawUri);
        if (fromArchive) {
            RestoreRunnable.contactCount++;
            RestoreRunnable.sendProgress(RestoreRunnable.contactCount, 1, false, 0, 0, 0);
            return;
        }
        BackupRestorer.contactCount++;
        BackupRestorer.sendProgress(BackupRestorer.contactCount, 1, false, 0, 0, 0);
    }

    private void insertData(long rawId, String mimeType, String data1, String data2) {
        ContentValues values = new ContentValues();
        values.put(ContactsContract.Data.RAW_CONTACT_ID, rawId);
        values.put(ContactsContract.Data.MIMETYPE, mimeType);
        values.put(ContactsContract.Data.DATA1, data1);
        if (data2 != null) {
            values.put(ContactsContract.Data.DATA2, data2);
        }
        resolver.insert(ContactsContract.Data.CONTENT_URI, values);
    }
}
