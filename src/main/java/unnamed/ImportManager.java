package unnamed;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.provider.ContactsContract;

import java.util.ArrayList;

/**
 * Background work on the private contact list: deleting contacts, giving them back to the phone
 * book, and moving numbers' calls out of the phone's call log.
 */
public final class ImportManager {
    private static ImportManager instance;
    private final Context context;
    /** The running "move the numbers' history into the safe box" task, if any. */
    public CallLogImportTask2 importTask;

    private ImportManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ImportManager getInstance(Context context) {
        if (instance == null) {
            instance = new ImportManager(context);
        }
        return instance;
    }

    /** Deletes the contacts from the private list, then tells the screen through the handler. */
    public AsyncTask<Void, Void, Void> createDeleteTask(Activity activity, final ArrayList<CallRecord> contacts, final Handler handler) {
        return new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                ContactDatabase.getInstance(context);
                for (CallRecord contact : contacts) {
                    ContactDatabase.deleteContactByPhone(context, contact.number);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                handler.sendMessage(handler.obtainMessage());
                new SmsRefreshTask(context).execute(new Void[]{null, null, null});
            }
        };
    }

    /**
     * Gives the contacts back to the phone book and deletes them from the private list, then tells
     * the screen through the handler.
     */
    public AsyncTask<Void, Void, Void> createRestoreTask(Activity activity, final ArrayList<CallRecord> contacts, final Handler handler) {
        return new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                ContactDatabase.getInstance(context);
                for (CallRecord contact : contacts) {
                    try {
                        insertPhoneContact(contact.name, contact.number);
                        ContactDatabase.deleteContactByPhone(context, contact.number);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                handler.sendMessage(handler.obtainMessage());
                new SmsRefreshTask(context).execute(new Void[]{null, null, null});
            }
        };
    }

    /** Moves the numbers' calls from the phone's call log into the private call log. */
    public AsyncTask<Void, Void, Void> createCallLogDeleteTask(final Context context, final ArrayList<String> numbers) {
        return new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                for (String number : numbers) {
                    CallLogHelper.deleteCallLogs(context, number);
                }
                return null;
            }
        };
    }

    /** Deletes the numbers' entries from the phone book. */
    public AsyncTask<Void, Void, Void> createPhoneContactsDeleteTask(final Context context, final ArrayList<String> numbers) {
        return new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                for (String number : numbers) {
                    BmsUtils.deleteContactByNumber(context, number);
                }
                return null;
            }
        };
    }

    private void insertPhoneContact(String name, String number) {
        ContentValues values = new ContentValues();
        values.putNull(ContactsContract.RawContacts.ACCOUNT_TYPE);
        values.putNull(ContactsContract.RawContacts.ACCOUNT_NAME);
        Uri rawContact = context.getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, values);
        long rawContactId = ContentUris.parseId(rawContact);
        values.clear();
        values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
        values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
        values.put(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name);
        context.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
        values.clear();
        values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
        values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, number);
        values.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
        context.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
    }
}
