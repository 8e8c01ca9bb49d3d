package unnamed;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;

/**
 * Test double for the phone's SMS, call log and contacts providers: one in-memory table set per
 * registered authority ("sms", "call_log", "com.android.contacts").
 */
public class FakePhoneProvider extends ContentProvider {
    SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY, thread_id INTEGER, address TEXT, person INTEGER,"
                + " date INTEGER, type INTEGER, body TEXT, read INTEGER)");
        db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY, number TEXT, date INTEGER, duration INTEGER,"
                + " type INTEGER, new INTEGER, name TEXT, numbertype TEXT, numberlabel TEXT)");
        db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY, display_name TEXT)");
        db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY, raw_contact_id INTEGER, contact_id INTEGER,"
                + " mimetype TEXT, data1 TEXT, data2 TEXT)");
        return true;
    }

    private String table(Uri uri) {
        String first = uri.getPathSegments().isEmpty() ? "" : uri.getPathSegments().get(0);
        switch (uri.getAuthority()) {
            case "sms":
                return "sms";
            case "call_log":
                return "calls";
            default:
                return first.equals("data") ? "data" : "contacts";
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        if (uri.getPath() != null && uri.getPath().equals("/data/emails")) {
            selection = "mimetype='" + ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE + "'";
        }
        return db.query(table(uri), projection, selection, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = table(uri);
        if (table.equals("data")) {
            values.put("contact_id", values.getAsLong("raw_contact_id"));
            if (ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE.equals(values.getAsString("mimetype"))) {
                ContentValues name = new ContentValues();
                name.put("display_name", values.getAsString("data1"));
                db.update("contacts", name, "_id=?", new String[] { values.getAsString("raw_contact_id") });
            }
        } else if (table.equals("contacts")) {
            values = new ContentValues();
            values.putNull("display_name");
        } else if (table.equals("sms") && values.containsKey("read")) {
            values.put("read", Boolean.TRUE.equals(values.getAsBoolean("read")) ? 1 : 0);
        }
        return ContentUris.withAppendedId(uri, db.insert(table, null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        if (uri.getPathSegments().size() == 2 && uri.getPathSegments().get(0).equals("conversations")) {
            return db.delete("sms", "thread_id=?", new String[] { uri.getLastPathSegment() });
        }
        return db.delete(table(uri), selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update(table(uri), values, selection, args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
