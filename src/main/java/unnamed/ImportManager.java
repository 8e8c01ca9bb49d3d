package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Handler;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;

import java.util.ArrayList;

/**
 * Makes the private contact list's background jobs: delete private contacts, give them back to the
 * phone's contacts, move the numbers' call logs into the safe box and delete the phone's own copies
 * of the numbers. A job on the list posts arg1 1993 to the list's handler (refresh and reload).
 */
public final class ImportManager {
    private static ImportManager instance;
    /** The running move of the numbers' SMS and call history (CallLogImportTask2). */
    public AsyncTask importTask;
    final Context context;

    private ImportManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ImportManager getInstance(Context context) {
        if (instance == null) {
            instance = new ImportManager(context);
        }
        return instance;
    }

    public AsyncTask createDeleteTask(Activity activity, ArrayList<CallRecord> contacts, Handler handler) {
        return new Job(handler, () -> {
            ContactDatabase.getInstance(context);
            for (CallRecord contact : contacts) {
                ContactDatabase.deleteContactByPhone(context, contact.number);
            }
        });
    }

    /** Writes each contact to the phone's contacts, then deletes it from the safe box. */
    public AsyncTask createRestoreTask(Activity activity, ArrayList<CallRecord> contacts, Handler handler) {
        return new Job(handler, () -> {
            ContactDatabase.getInstance(context);
            ContentResolver resolver = context.getContentResolver();
            for (CallRecord contact : contacts) {
                ContentValues values = new ContentValues();
                long rawId = Long.parseLong(resolver.insert(ContactsContract.RawContacts.CONTENT_URI, values)
                        .getLastPathSegment());
                values.put(ContactsContract.Data.RAW_CONTACT_ID, rawId);
                values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
                values.put(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, contact.name);
                resolver.insert(ContactsContract.Data.CONTENT_URI, values);
                values.clear();
                values.put(ContactsContract.Data.RAW_CONTACT_ID, rawId);
                values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
                values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, contact.number);
                values.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
                resolver.insert(ContactsContract.Data.CONTENT_URI, values);
                ContactDatabase.deleteContactByPhone(context, contact.number);
            }
        });
    }

    public AsyncTask createCallLogDeleteTask(Context context, ArrayList<String> numbers) {
        return new Job(null, () -> {
            for (String number : numbers) {
                CallLogHelper.deleteCallLogs(context, number);
            }
        });
    }

    /** Deletes the phone's contacts that have one of the numbers. */
    public AsyncTask createPhoneContactsDeleteTask(Context context, ArrayList<String> numbers) {
        return new Job(null, () -> {
            ContentResolver resolver = context.getContentResolver();
            Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[] {
                    ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, ContactsContract.CommonDataKinds.Phone.NUMBER},
                    null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                for (String number : numbers) {
                    if (PhoneNumberUtils.compare(context, cursor.getString(1), number)) {
                        resolver.delete(ContactsContract.RawContacts.CONTENT_URI, ContactsContract.RawContacts._ID + "=?",
                                new String[] {cursor.getString(0)});
                    }
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        });
    }

    /** A job run off the main thread; the list's handler, if any, is told when it has ended. */
    final class Job extends AsyncTask<Void, Void, Void> {
        private final Handler handler;
        private final Runnable work;

        Job(Handler handler, Runnable work) {
            this.handler = handler;
            this.work = work;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                work.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (handler != null) {
                handler.sendMessage(handler.obtainMessage(0, 1993, 0));
            }
            new SmsRefreshTask(context).execute(new Void[] {null, null, null});
        }
    }
}
