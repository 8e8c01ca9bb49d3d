package com.braverex.bms.disturbblock.notification.service;

import android.app.Notification;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.support.v4.content.LocalBroadcastManager;

import com.braverex.bms.disturbblock.notification.ui.NotificationsListActivity;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

import unnamed.AppPrefs;
import unnamed.NotificationLayoutUpdater;
import unnamed.NotificationsDbHelper;
import unnamed.WhiteListDbHelper;

/**
 * Do-not-disturb: while blocking is on ("check_state"), each clearable notification of another
 * app that is not on the white list is taken out of the shade and kept in listnotifications.db,
 * its action in NotificationsListActivity.pendingIntents; the summary notification and an open
 * list are then refreshed.
 */
public class NotificationBlockService extends NotificationListenerService {

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        String packageName = sbn.getPackageName();
        if (packageName.equals(getPackageName()) || !sbn.isClearable()
                || !AppPrefs.getInstance(getApplicationContext()).getBoolean("check_state", true)
                || isWhiteListed(packageName)) {
            return;
        }
        Notification notification = sbn.getNotification();
        CharSequence title = notification.extras.getCharSequence(Notification.EXTRA_TITLE);
        CharSequence text = notification.extras.getCharSequence(Notification.EXTRA_TEXT);

        ContentValues values = new ContentValues();
        values.put("Notification_Title", title == null ? "" : title.toString());
        values.put("Notification_Content", text == null ? "" : text.toString());
        values.put("Notification_Package_Name", packageName);
        values.put("Notification_Time", sbn.getPostTime());
        values.put("Notification_Id", sbn.getId());
        values.put("Notification_Icon", appIcon(packageName));
        NotificationsDbHelper store = new NotificationsDbHelper(this);
        SQLiteDatabase db = store.getWritableDatabase();
        long id = db.insert("Notifications", null, values);
        db.close();

        if (notification.contentIntent != null) {
            if (NotificationsListActivity.pendingIntents == null) {
                NotificationsListActivity.pendingIntents = new HashMap<>();
            }
            NotificationsListActivity.pendingIntents.put(id, notification.contentIntent);
        }
        cancelNotification(sbn.getKey());
        NotificationLayoutUpdater.updateNotificationLayout(getApplicationContext(), store);
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("update_listview"));
    }

    private boolean isWhiteListed(String packageName) {
        WhiteListDbHelper whiteList = new WhiteListDbHelper(this);
        SQLiteDatabase db = whiteList.getReadableDatabase();
        Cursor cursor = db.query("WhiteList", new String[] {"AppList_PackageName"},
                "AppList_PackageName = ?", new String[] {packageName}, null, null, null);
        boolean listed = cursor.getCount() > 0;
        cursor.close();
        db.close();
        return listed;
    }

    /** The app's icon as PNG bytes, or null when it has none. */
    private byte[] appIcon(String packageName) {
        try {
            Drawable icon = getPackageManager().getApplicationIcon(packageName);
            int w = Math.max(1, icon.getIntrinsicWidth());
            int h = Math.max(1, icon.getIntrinsicHeight());
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            icon.setBounds(0, 0, w, h);
            icon.draw(new Canvas(bitmap));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return out.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }
}
