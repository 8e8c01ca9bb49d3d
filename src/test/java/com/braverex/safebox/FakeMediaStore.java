package com.braverex.safebox;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The "media" provider the vault imports read and clean: rows per table, keyed by _data. */
public class FakeMediaStore extends ContentProvider {
    static final Map<String, List<Map<String, Object>>> TABLES = new LinkedHashMap<>();

    static void add(Uri table, Object... columnsAndValues) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            row.put((String) columnsAndValues[i], columnsAndValues[i + 1]);
        }
        TABLES.computeIfAbsent(table.getPath(), k -> new ArrayList<>()).add(row);
    }

    static int count(Uri table) {
        return TABLES.getOrDefault(table.getPath(), new ArrayList<>()).size();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        List<Map<String, Object>> rows = TABLES.getOrDefault(uri.getPath(), new ArrayList<>());
        String parent = uri.getPath().substring(0, uri.getPath().lastIndexOf('/'));
        if (!TABLES.containsKey(uri.getPath()) && TABLES.containsKey(parent)) {
            rows = new ArrayList<>();
            for (Map<String, Object> row : TABLES.get(parent)) {
                if (String.valueOf(row.get("_id")).equals(uri.getLastPathSegment())) {
                    rows.add(row);
                }
            }
        }
        String[] columns = projection != null ? projection
                : rows.isEmpty() ? new String[] {"_id"} : rows.get(0).keySet().toArray(new String[0]);
        MatrixCursor cursor = new MatrixCursor(columns);
        for (Map<String, Object> row : rows) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                values[i] = row.get(columns[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        List<Map<String, Object>> rows = TABLES.getOrDefault(uri.getPath(), new ArrayList<>());
        int before = rows.size();
        rows.removeIf(row -> args != null && args.length > 0 && args[0].equals(row.get("_data")));
        return before - rows.size();
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
