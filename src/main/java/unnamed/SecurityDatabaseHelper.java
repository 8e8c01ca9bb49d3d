package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Schema version 5. Opening a database file created with a lower version runs onUpgrade.
 */
final class SecurityDatabaseHelper
        extends SQLiteOpenHelper {

    public SecurityDatabaseHelper(Context context,
                                  String businessName) {
        // A null cursor factory means the default cursors are used.
        super(context, businessName, null, 5);
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        //smsStore
        database.execSQL("CREATE table IF NOT EXISTS smsStore(_id integer primary key autoincrement,thread_id numeric,address text,date numeric,body text,blocktype integer);");
        // The virus table's _id is not autoincrement, so its ids must be supplied or are assigned
        // by rowid.
        database.execSQL("CREATE table IF NOT EXISTS virus(_id integer primary key,name text,crcPackage text,crcBinary text,hashTop text,hashMiddle1 text,hashMiddle2 text,hashEnd text);");
        database.execSQL("CREATE table IF NOT EXISTS virusdiary(_id integer primary key,name text,path text,virusname text,date long,status int);");
        //call block log
        database.execSQL("CREATE table IF NOT EXISTS callBlockLog(_id integer primary key,phoneNumber text,time long);");
        //nhc_blacklist
        database.execSQL("CREATE table IF NOT EXISTS nhcBlacklist (_id integer primary key autoincrement,phoneNo text,name text,typeBlock integer,formattednumber text);");
        //whitelist
        database.execSQL("CREATE table IF NOT EXISTS nhcWhitelist (_id integer primary key autoincrement,phoneNo text,name text,typeBlock integer,formattednumber text);");
        //nhc_keyword
        database.execSQL("CREATE table IF NOT EXISTS nhcWords (_id integer primary key autoincrement,words text);");
        //时间段
        database.execSQL("CREATE table IF NOT EXISTS nhcTimesBlock (_id integer primary key autoincrement,name text,timeDay integer,startTime integer,endTime integer,type integer);");

        // New installs get report with phoneNumCrypted already present. The version 3 upgrade only
        // ALTERs databases that lacked it.
        database.execSQL("CREATE table IF NOT EXISTS report (_id integer primary key autoincrement,type integer,detail integer,date numeric,phoneNumCrypted text);");
        database.execSQL("CREATE table IF NOT EXISTS SMSRule (_id integer primary key autoincrement,words text);");
        database.execSQL("CREATE table IF NOT EXISTS CallRule (_id integer primary key autoincrement,phoneNo text);");

        database.execSQL("CREATE table IF NOT EXISTS nhcNewNumbers (_id integer primary key autoincrement,number text,formattednumber text);");

        database.execSQL("CREATE table IF NOT EXISTS ApkSignature (_id integer primary key autoincrement,apksignature text);");
        database.execSQL("CREATE table IF NOT EXISTS ApkWhiteList (_id integer primary key autoincrement,apksignature text);");

        database.execSQL("CREATE table IF NOT EXISTS SMSPrivateStore (_id integer primary key autoincrement,thread_id numeric,address text,date numeric,body text,blocktype integer);");
        database.execSQL("CREATE table IF NOT EXISTS callBlockPrivateLog(_id integer primary key,phoneNumber text,time long);");
    }

    /**
     * Steps run cumulatively: a version 1 database runs every block in order. There is no step for
     * version 4 to 5.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int currentVersion) {
        try {
            if (oldVersion < 2) {
                database.execSQL("CREATE table IF NOT EXISTS report (_id integer primary key autoincrement,type integer,detail integer,date numeric,phoneNumCrypted text);");
                database.execSQL("CREATE table IF NOT EXISTS SMSRule (_id integer primary key autoincrement,words text);");
                database.execSQL("CREATE table IF NOT EXISTS CallRule (_id integer primary key autoincrement,phoneNo text);");
                try {
                    // These ALTERs throw if the column already exists or the table is missing.
                    // Such a RuntimeException is rethrown to the outer catch and skips all later
                    // steps.
                    database.execSQL("ALTER TABLE nhcNewNumbers ADD COLUMN" + " " + "formattednumber" + " text");
                    database.execSQL("ALTER TABLE nhcBlacklist ADD COLUMN" + " " + "formattednumber" + " text");
                    database.execSQL("ALTER TABLE nhcWhitelist ADD COLUMN" + " " + "formattednumber" + " text");
                } catch (RuntimeException re) {
                    throw re;
                } catch (Exception e) {
                }
            }
            if (oldVersion < 3) {
                database.execSQL("CREATE table IF NOT EXISTS ApkSignature (_id integer primary key autoincrement,apksignature text);");
                database.execSQL("CREATE table IF NOT EXISTS ApkWhiteList (_id integer primary key autoincrement,apksignature text);");
                // This fails if the column already exists, for example from the version 2 block.
                // The outer catch then skips the version 4 tables.
                database.execSQL("ALTER TABLE report ADD COLUMN" + " " + "phoneNumCrypted" + " text");
            }
            if (oldVersion < 4) {//私密短信 私密电话
                database.execSQL("CREATE table IF NOT EXISTS SMSPrivateStore (_id integer primary key autoincrement,thread_id numeric,address text,date numeric,body text,blocktype integer);");
                database.execSQL("CREATE table IF NOT EXISTS callBlockPrivateLog(_id integer primary key,phoneNumber text,time long);");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
