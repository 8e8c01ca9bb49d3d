package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

/**
 * Writes the phone's contacts as vCard 2.1 entries (name, phones, emails), one entry per call of
 * createOneEntry, to its VcardOutputStream. Non-ASCII values carry CHARSET=UTF-8.
 */
public final class VcardComposer {
    public String errorMessage = "";
    private final Context context;
    private VcardOutputStream output;
    private Cursor cursor;

    public VcardComposer(Context context) {
        this.context = context;
    }

    public void setOutputStream(VcardOutputStream output) {
        this.output = output;
    }

    public boolean open(Uri contactsUri) {
        cursor = context.getContentResolver().query(contactsUri,
                new String[] { ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME }, null, null, null);
        if (cursor == null) {
            errorMessage = "Failed to get the contacts";
            return false;
        }
        cursor.moveToFirst();
        return true;
    }

    public int getContactCount() {
        return cursor == null ? 0 : cursor.getCount();
    }

    public boolean isFinished() {
        return cursor == null || cursor.isAfterLast();
    }

    public boolean createOneEntry() {
        StringBuilder vcard = new StringBuilder("BEGIN:VCARD\r\nVERSION:2.1\r\n");
        String name = cursor.getString(1);
        if (name != null) {
            line(vcard, "N", ";" + name + ";;;");
            line(vcard, "FN", name);
        }
        Cursor data = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                new String[] { ContactsContract.Data.MIMETYPE, ContactsContract.Data.DATA1, ContactsContract.Data.DATA2 },
                ContactsContract.Data.CONTACT_ID + "=?", new String[] { Long.toString(cursor.getLong(0)) }, null);
        if (data != null) {
            while (data.moveToNext()) {
                String value = data.getString(1);
                if (value == null) {
                    continue;
                }
                if (ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(data.getString(0))) {
                    line(vcard, "TEL;" + phoneType(data.getInt(2)), value);
                } else if (ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE.equals(data.getString(0))) {
                    line(vcard, "EMAIL;INTERNET", value);
                }
            }
            data.close();
        }
        vcard.append("END:VCARD\r\n");
        cursor.moveToNext();
        return output.write(vcard.toString());
    }

    private static String phoneType(int type) {
        switch (type) {
            case 1:
                return "HOME";
            case 2:
                return "CELL";
            case 3:
                return "WORK";
            default:
                return "VOICE";
        }
    }

    private static void line(StringBuilder vcard, String name, String value) {
        boolean ascii = value.matches("\\p{ASCII}*");
        vcard.append(name).append(ascii ? "" : ";CHARSET=UTF-8").append(':').append(value).append("\r\n");
    }

    public void close() {
        if (cursor != null) {
            cursor.close();
        }
        if (output != null) {
            output.close();
        }
    }
}
