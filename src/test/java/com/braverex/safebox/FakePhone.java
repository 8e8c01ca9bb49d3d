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

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Test double for the phone's SMS, call log and contacts providers, in one in-memory database. */
public class FakePhone extends ContentProvider {
    SQLiteDatabase db;

    /** Registers one instance under the three authorities the app reads. */
    public static FakePhone register() {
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
        db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY, deleted INTEGER DEFAULT 0, display_name TEXT)");
        return true;
    }

    public void addContact(String name, String number) {
        ContentValues raw = new ContentValues();
        raw.put("display_name", name);
        long id = db.insert("raw_contacts", null, raw);
        db.execSQL("INSERT INTO people (_id, contact_id, raw_contact_id, display_name, number, data1) VALUES (?, ?, ?, ?, ?, ?)",
                new Object[] {id, id, id, name, number, number});
    }

    public long addSms(long threadId, String address, int type, long date, String body) {
        ContentValues v = new ContentValues();
        v.put("thread_id", threadId);
        v.put("address", address);
        v.put("type", type);
        v.put("date", date);
        v.put("body", body);
        return db.insert("sms", null, v);
    }

    public void addCall(String number, long date, int type) {
        db.execSQL("INSERT INTO calls (number, date, type, duration, new) VALUES (?, ?, ?, 5, 1)", new Object[] {number, date, type});
    }

    public long count(String table, String where, String... args) {
        return DatabaseUtils.queryNumEntries(db, table, where, args);
    }

    /** A GSM SMS-DELIVER PDU in the 7-bit alphabet; a leading + makes the sender international. */
    public static byte[] pdu(String from, String text) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        boolean international = from.startsWith("+");
        String digits = international ? from.substring(1) : from;
        o.write(0); // no service centre
        o.write(0x04); // SMS-DELIVER
        o.write(digits.length());
        o.write(international ? 0x91 : 0x81);
        for (int i = 0; i < digits.length(); i += 2) {
            int hi = i + 1 < digits.length() ? digits.charAt(i + 1) - '0' : 0xF;
            o.write(hi << 4 | (digits.charAt(i) - '0'));
        }
        o.write(0); // protocol
        o.write(0); // 7-bit
        o.write(new byte[] {0x52, 0x10, 0x11, 0x21, 0x43, 0x65, 0x00}, 0, 7);
        o.write(text.length());
        int acc = 0;
        int bits = 0;
        for (char c : text.toCharArray()) {
            acc |= (c & 0x7F) << bits;
            for (bits += 7; bits >= 8; bits -= 8) {
                o.write(acc & 0xFF);
                acc >>>= 8;
            }
        }
        if (bits > 0) {
            o.write(acc & 0xFF);
        }
        return o.toByteArray();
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
        int n = db.delete(table(uri), where, where == selection ? args : null);
        if (table(uri).equals("raw_contacts")) { // a raw contact takes its data rows with it
            db.execSQL("DELETE FROM people WHERE raw_contact_id NOT IN (SELECT _id FROM raw_contacts)");
        }
        return n;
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
