package com.braverex.antispam;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.List;

/** Test double for the phone's SMS, call log and contacts providers, in one in-memory database. */
public class FakePhoneProvider extends ContentProvider {
    SQLiteDatabase db;

    /** Registers one instance under the three authorities the app reads. */
    static FakePhoneProvider register() {
        FakePhoneProvider p = Robolectric.buildContentProvider(FakePhoneProvider.class).create().get();
        for (String authority : new String[] {"sms", "call_log", "com.android.contacts"}) {
            ShadowContentResolver.registerProviderInternal(authority, p);
        }
        return p;
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY, thread_id INTEGER, address TEXT, person INTEGER,"
                + " date INTEGER, type INTEGER DEFAULT 1, body TEXT, read INTEGER)");
        db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY, number TEXT, date INTEGER, duration INTEGER,"
                + " type INTEGER, new INTEGER, name TEXT, is_read INTEGER)");
        db.execSQL("CREATE TABLE people (_id INTEGER PRIMARY KEY, display_name TEXT, number TEXT, data1 TEXT,"
                + " photo_id INTEGER, has_phone_number INTEGER DEFAULT 1)");
        return true;
    }

    void addContact(String name, String number) {
        db.execSQL("INSERT INTO people (display_name, number, data1) VALUES (?, ?, ?)", new Object[] {name, number, number});
    }

    void addSms(long threadId, String address, String body) {
        db.execSQL("INSERT INTO sms (thread_id, address, date, type, body) VALUES (?, ?, ?, 1, ?)",
                new Object[] {threadId, address, System.currentTimeMillis(), body});
    }

    void addCall(String number, long date) {
        db.execSQL("INSERT INTO calls (number, date, type, duration) VALUES (?, ?, 1, 5)", new Object[] {number, date});
    }

    long count(String table, String where, String... args) {
        return android.database.DatabaseUtils.queryNumEntries(db, table, where, args);
    }

    private static String table(Uri uri) {
        switch (uri.getAuthority()) {
            case "sms":
                return "sms";
            case "call_log":
                return "calls";
            default:
                return "people";
        }
    }

    /** content://sms/5 and the like name one row. */
    private static String byId(Uri uri, String selection) {
        List<String> path = uri.getPathSegments();
        String last = path.isEmpty() ? "" : path.get(path.size() - 1);
        return last.matches("\\d+") ? "_id=" + last : selection;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        List<String> path = uri.getPathSegments();
        if ("sms".equals(uri.getAuthority()) && path.contains("conversations")) {
            return db.rawQuery("SELECT DISTINCT thread_id FROM sms ORDER BY date DESC", null);
        }
        if (!path.isEmpty() && path.get(0).equals("phone_lookup")) {
            return db.query("people", projection, "number=?", new String[] {uri.getLastPathSegment()}, null, null, null);
        }
        if (!path.isEmpty() && path.get(0).equals("contacts") && path.size() > 1) {
            return null; // photos
        }
        String where = byId(uri, selection);
        String[] whereArgs = where == selection ? args : null;
        String limit = null;
        if (sortOrder != null && sortOrder.contains("limit")) {
            limit = sortOrder.substring(sortOrder.indexOf("limit") + 5).trim();
            sortOrder = sortOrder.substring(0, sortOrder.indexOf("limit"));
        }
        return db.query(table(uri), projection, where, whereArgs, null, null,
                sortOrder == null ? null : sortOrder.replace("Calls.", ""), limit);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(Uri.parse("content://" + uri.getAuthority()), db.insert(table(uri), null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        String where = byId(uri, selection);
        return db.delete(table(uri), where, where == selection ? args : null);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        String where = byId(uri, selection);
        return db.update(table(uri), values, where, where == selection ? args : null);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
