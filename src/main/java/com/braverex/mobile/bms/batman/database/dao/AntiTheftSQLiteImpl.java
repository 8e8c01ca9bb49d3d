package com.braverex.mobile.bms.batman.database.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.braverex.mobile.bms.batman.common.AntiTheftCommon;
import com.braverex.mobile.bms.batman.database.model.AntiTheftOperation;

import java.util.ArrayList;
import java.util.List;

/**
 * AntiTheftDb over the table "operation" of antitheft.db.
 */
public class AntiTheftSQLiteImpl implements AntiTheftDb {
    private static final String TABLE = "operation";
    private static final String[] COLUMNS = {"_id", "channel", "source", "type", "countdown", "status",
            "report", "arrival_date", "performed_date", "reported_date"};
    private SQLiteDatabase db;

    private static final class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context, "antitheft.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase database) {
            database.execSQL("create table " + TABLE + " (_id integer primary key, channel integer, source text,"
                    + " type integer, countdown integer, status integer, report text, arrival_date integer,"
                    + " performed_date integer, reported_date integer)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        }
    }

    @Override
    public void open(Context context) {
        db = new Helper(context.getApplicationContext()).getWritableDatabase();
    }

    @Override
    public void close() {
        if (db != null) {
            db.close();
            db = null;
        }
    }

    private static ContentValues toValues(AntiTheftOperation operation) {
        ContentValues values = new ContentValues();
        values.put("_id", operation.getId());
        values.put("channel", operation.getChannel());
        values.put("source", operation.getSource());
        values.put("type", operation.getType());
        values.put("countdown", operation.getCountdown());
        values.put("status", operation.getStatus());
        values.put("report", operation.getReport());
        values.put("arrival_date", operation.getArrivalDate());
        values.put("performed_date", operation.getPerformedDate());
        values.put("reported_date", operation.getReportedDate());
        return values;
    }

    @Override
    public AntiTheftOperation insertOperation(AntiTheftOperation operation) {
        return db.insertOrThrow(TABLE, null, toValues(operation)) == -1 ? null : operation;
    }

    @Override
    public int updateOperation(AntiTheftOperation operation) {
        int rows = db.update(TABLE, toValues(operation), "_id = ?", new String[]{String.valueOf(operation.getId())});
        return rows == 1 ? AntiTheftCommon.RESULT_OK : AntiTheftCommon.RESULT_FAILED;
    }

    @Override
    public void removeOperation(AntiTheftOperation operation) {
        db.delete(TABLE, "_id = ?", new String[]{String.valueOf(operation.getId())});
    }

    @Override
    public List<AntiTheftOperation> getAllOperations() {
        return query(null, null);
    }

    @Override
    public List<AntiTheftOperation> getUndoneOperations() {
        return query("status = ?", new String[]{String.valueOf(AntiTheftCommon.OP_STATUS_WAITING)});
    }

    @Override
    public List<AntiTheftOperation> getUnreportedOperations() {
        return query("status = ?", new String[]{String.valueOf(AntiTheftCommon.OP_STATUS_PERFORMED)});
    }

    private List<AntiTheftOperation> query(String selection, String[] args) {
        List<AntiTheftOperation> list = new ArrayList<>();
        Cursor cursor = db.query(TABLE, COLUMNS, selection, args, null, null, "_id");
        while (cursor.moveToNext()) {
            AntiTheftOperation operation = new AntiTheftOperation();
            operation.setId(cursor.getLong(0));
            operation.setChannel(cursor.getInt(1));
            operation.setSource(cursor.getString(2));
            operation.setType(cursor.getInt(3));
            operation.setCountdown(cursor.getInt(4));
            operation.setStatus(cursor.getInt(5));
            operation.setReport(cursor.getString(6));
            operation.setArrivalDate(cursor.getLong(7));
            operation.setPerformedDate(cursor.getLong(8));
            operation.setReportedDate(cursor.getLong(9));
            list.add(operation);
        }
        cursor.close();
        return list;
    }
}
