package com.braverex.safebox;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.ArrayList;
import java.util.List;

/** Test double for the phone's SMS, call log and contacts providers, in one in-memory database. */
public class FakePhone extends ContentProvider {
    SQLiteDatabase db;

    static FakePhone register() {
        FakePhone p = Robolectric.buildContentProvider(FakePhone.class).create().get();
        for (String authority : new String[] {"sms", "call_log", "com.android.contacts"}) {
            ShadowContentResolver.registerProviderInternal(authority, p);
        }
        return p;
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY, thread_id INTEGER, address TEXT, person INTEGER,"
                + " date INTEGER, type INTEGER DEFAULT 1, body TEXT, read INTEGER DEFAULT 0, status INTEGER DEFAULT -1)");
        db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY, number TEXT, date INTEGER, duration INTEGER,"
                + " type INTEGER, new INTEGER, name TEXT, is_read INTEGER)");
        db.execSQL("CREATE TABLE people (_id INTEGER PRIMARY KEY, contact_id INTEGER, raw_contact_id INTEGER,"
                + " display_name TEXT, number TEXT, data1 TEXT, data2 INTEGER, mimetype TEXT,"
                + " has_phone_number INTEGER DEFAULT 1, photo_id INTEGER)");
        db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY, deleted INTEGER DEFAULT 0)");
        return true;
    }

    void addContact(String name, String number) {
        long id = db.insert("raw_contacts", "deleted", null);
        db.execSQL("INSERT INTO people (_id, contact_id, raw_contact_id, display_name, number, data1) VALUES (?, ?, ?, ?, ?, ?)",
                new Object[] {id, id, id, name, number, number});
    }

    long addSms(long threadId, String address, int type, long date, String body) {
        ContentValues v = new ContentValues();
        v.put("thread_id", threadId);
        v.put("address", address);
        v.put("type", type);
        v.put("date", date);
        v.put("body", body);
        return db.insert("sms", null, v);
    }

    void addCall(String number, long date, int type) {
        db.execSQL("INSERT INTO calls (number, date, type, duration, new) VALUES (?, ?, ?, 5, 1)", new Object[] {number, date, type});
    }

    long count(String table, String where, String... args) {
        return DatabaseUtils.queryNumEntries(db, table, where, args);
    }

    private static String table(Uri uri) {
        switch (uri.getAuthority()) {
            case "sms":
                return "sms";
            case "call_log":
                return "calls";
            default:
                return uri.getPathSegments().contains("raw_contacts") ? "raw_contacts" : "people";
        }
    }

    /** content://sms/5 and the like name one row. */
    private static String byId(Uri uri, String selection) {
        List<String> path = uri.getPathSegments();
        String last = path.isEmpty() ? "" : path.get(path.size() - 1);
        return last.matches("\\d+") ? "_id=" + last : selection;
    }

    /** Drops the values of columns the table lacks, as the real providers ignore or map them. */
    private ContentValues known(String table, ContentValues values) {
        ContentValues kept = new ContentValues();
        try (Cursor c = db.rawQuery("SELECT * FROM " + table + " LIMIT 0", null)) {
            for (String key : values.keySet()) {
                if (c.getColumnIndex(key) >= 0) {
                    kept.putObject(key, values.get(key));
                }
            }
        }
        return kept;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        List<String> path = uri.getPathSegments();
        if ("sms".equals(uri.getAuthority()) && path.contains("conversations")) {
            return db.rawQuery("SELECT thread_id, count(*) AS msg_count, body AS snippet FROM sms"
                    + (selection == null ? "" : " WHERE " + selection) + " GROUP BY thread_id ORDER BY max(date) DESC", args);
        }
        if (!path.isEmpty() && path.get(0).equals("phone_lookup")) {
            return db.query("people", projection, "number=?", new String[] {uri.getLastPathSegment()}, null, null, null);
        }
        if (!path.isEmpty() && path.get(0).equals("contacts") && path.size() > 1) {
            return null; // photos
        }
        if (projection != null) {
            List<String> columns = new ArrayList<>();
            for (String column : projection) {
                columns.add(column.equals("_count") ? "count(*) AS _count" : column);
            }
            projection = columns.toArray(new String[0]);
        }
        String where = byId(uri, selection);
        String[] whereArgs = where == selection ? args : null;
        String limit = null;
        if (sortOrder != null && sortOrder.contains("limit")) {
            limit = sortOrder.substring(sortOrder.indexOf("limit") + 5).trim().replace("offset", ",").replaceAll("(\\d+)\\s*,\\s*(\\d+)", "$2,$1");
            sortOrder = sortOrder.substring(0, sortOrder.indexOf("limit"));
        }
        return db.query(table(uri), projection, where, whereArgs, null, null,
                sortOrder == null ? null : sortOrder.replace("Calls.", ""), limit);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = table(uri);
        return ContentUris.withAppendedId(uri, db.insert(table, "_id", known(table, values)));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        String where = byId(uri, selection);
        return db.delete(table(uri), where, where == selection ? args : null);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        String where = byId(uri, selection);
        return db.update(table(uri), known(table(uri), values), where, where == selection ? args : null);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
