package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public final class NotificationsDbHelper extends SQLiteOpenHelper {

    /**
     * Notifications database name.
     */
    private static final String NL_DATABASE_NAME = "listnotifications.db";

    /**
     * Notifications database version.
     */
    private static final int NL_DATABASE_VERSION = 1;

    /**
     * Initialization notifications SQLiteOpenHelper
     *
     * @param context instance.
     */
    public NotificationsDbHelper(final Context context) {
        super(context, NL_DATABASE_NAME, null, NL_DATABASE_VERSION);
    }


    /**
     * Create new table.
     *
     * @param db instance.
     */
    @Override
    public void onCreate(final SQLiteDatabase db) {
        // getNotifications reads these columns by position, so reordering them here breaks that
        // mapping.
        db.execSQL("CREATE TABLE Notifications(Id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "Notification_Title TEXT, Notification_Content TEXT, Notification_Package_Name TEXT, "
                + "Notification_Time INTEGER, Notification_Id INTEGER," +
                "Notification_Icon BLOB)");
    }


    /**
     * Override function onUpgrade
     *
     * @param db         Database
     * @param oldVersion old version
     * @param newVersion new version
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading discards all stored notifications rather than migrating them.
        db.execSQL("DROP TABLE IF EXISTS Notifications");
        onCreate(db);
    }

    /**
     * Return list of current known notifications.
     *
     * @return list of current notifications
     */
    public List<NotificationItem> getNotifications() {
        List<NotificationItem> lst = new ArrayList<NotificationItem>();
        SQLiteDatabase db = this.getWritableDatabase();

        // Newest first; LoadNotificationsTask inserts each row at index 0, which reverses this
        // into oldest first.
        Cursor cursor = db.rawQuery("SELECT * FROM Notifications" + " ORDER BY "
                + "Notification_Time" + " DESC", null);
        while (cursor.moveToNext()) {
            NotificationItem item = new NotificationItem();
            // Column indexes follow the CREATE TABLE order: 0 Id up to 6 Notification_Icon.
            item.id = cursor.getLong(0);
            item.title = cursor.getString(1);
            item.content = cursor.getString(2);
            item.packageName = cursor.getString(3);
            item.time = cursor.getLong(4);
            item.notificationId = cursor.getLong(5);
            // A null or undecodable blob is caught here, so the item keeps a null icon instead of
            // failing the whole load.
            try {
                byte[] bb = cursor.getBlob(6);
                Bitmap bmp = BitmapFactory.decodeByteArray(bb, 0, bb.length);
                Drawable draw = new BitmapDrawable(bmp);
                item.icon = draw;
            } catch (Exception e) {
                e.printStackTrace();
            }
            lst.add(item);
        }
        cursor.close();
        // Closing here closes the helper's shared connection, so callers must not hold this
        // database open across the call.
        db.close();
        return lst;
    }

    /**
     * Get numbers of notifications
     *
     * @return numbers of notifications
     */
    public long getNotificationCount() {
        long count = 0;
        SQLiteDatabase sb = getReadableDatabase();
        // Counts every row, so the same app can add to the total many times.
        count = DatabaseUtils.queryNumEntries(sb, "Notifications");
        sb.close();
        return count;
    }

    /**
     * Delete notification by given id.
     *
     * @param id row id of the notification
     */
    public void deleteNotification(long id) {
        // Delete row in SQlite
        SQLiteDatabase db = this.getWritableDatabase();
        // The id is a long, so concatenating it cannot inject SQL; SQLite's type affinity compares
        // the quoted value with the integer Id.
        db.execSQL("DELETE FROM Notifications WHERE Id='" + id + "'");
        db.close();
    }

    /**
     * Package names of the apps with the most recent notifications.
     *
     * @return up to six package names, newest first
     */
    public List<String> getRecentPackageNames() {
        List<String> lst = new ArrayList<String>();
        SQLiteDatabase db = this.getWritableDatabase();
        // Grouping keeps one row per package, ordered by its newest notification; for example,
        // apps last seen at 50, 90 and 70 come back in the order 90, 70, 50.
        Cursor cursor = db.rawQuery("SELECT DISTINCT Notification_Package_Name FROM Notifications GROUP BY Notification_Package_Name ORDER BY MAX(Notification_Time) DESC LIMIT 6", null);
        while (cursor.moveToNext()) {
            lst.add(cursor.getString(0));
        }
        cursor.close();
        db.close();
        return lst;
    }
}
