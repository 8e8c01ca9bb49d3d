package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the database that DatabaseAdapter works on ("BAIS"): the blocking lists and rules, the
 * report rows and the signature tables, with the columns the adapter's queries name.
 */
public final class DatabaseHelper2 extends SQLiteOpenHelper {

    public DatabaseHelper2(Context context, String name) {
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists nhcBlacklist (_id integer primary key autoincrement,"
                + " phoneNo text, name text, typeBlock integer, formattednumber text)");
        db.execSQL("create table if not exists nhcWhitelist (_id integer primary key autoincrement,"
                + " phoneNo text, name text, typeBlock integer, formattednumber text)");
        db.execSQL("create table if not exists nhcWords (_id integer primary key autoincrement, words text)");
        db.execSQL("create table if not exists SMSRule (_id integer primary key autoincrement, words text)");
        db.execSQL("create table if not exists CallRule (_id integer primary key autoincrement, phoneNo text)");
        db.execSQL("create table if not exists nhcTimesBlock (_id integer primary key autoincrement,"
                + " name text, timeDay integer, startTime integer, endTime integer, type integer)");
        db.execSQL("create table if not exists nhcNewNumbers (_id integer primary key autoincrement,"
                + " number text, formattednumber text)");
        db.execSQL("create table if not exists report (_id integer primary key autoincrement,"
                + " type integer, detail integer, date integer, phoneNumCrypted text)");
        db.execSQL("create table if not exists virus (_id integer primary key autoincrement, name text)");
        db.execSQL("create table if not exists ApkSignature (_id integer primary key autoincrement, apksignature text)");
        db.execSQL("create table if not exists ApkWhiteList (_id integer primary key autoincrement, apksignature text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }
}
