/*
 * Static helpers for blocking: posting and refreshing the blocked notifications, checking the call
 * log, packing a file in place, filing numbers under a SPAM contact and arming the end-of-rule
 * alarm. The static counters are shared state. showBlockNotification posts nothing while both are
 * zero, postBlockNotification builds the widget text from them, and NotificationDismisser reads
 * them again. An alert posted under id 1991 is cancelled five minutes later by
 * NotificationDismisser, which then shows the quiet ongoing notification, id 1411, from
 * updateBlockNotification. Slower work goes to threads running DataBackupTask and
 * BlockCountUpdater.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import android.provider.Telephony;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.braverex.antispam.NotifyPrivateAlarmReceiver;
import com.braverex.antispam.SpamDiaryActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.zip.DeflaterOutputStream;

public final class BlockNotifier {
    /**
     * Blocked-SMS total. Together with callBlockedCount it gates showBlockNotification and the
     * dismisser's fallback, and it feeds the widget status text.
     */
    public static int smsBlockedCount;
    public static int callBlockedCount;

    /**
     * Returns at once until at least one block has been counted. Event type 1 is checked against
     * black_list_show_notification and type 2 against content_block_show_notification, both
     * defaulting to on. If the matching one is off, only the quiet ongoing notification is
     * refreshed, with an empty title. Every other case, including any other event type, posts the
     * full alert.
     */
    public static void showBlockNotification(Context context, int event_type, String phone, String content) {
        if (callBlockedCount > 0 || smsBlockedCount > 0) {
            AccessibilityPrefs prefs = AccessibilityPrefs.getInstance(context);
            String notify_text = BmsUtils.toLocalNumber(phone)
                    + ": " + content;

            if (((event_type == 1) && (!prefs.getBoolean("black_list_show_notification", true)))
                    || ((event_type == 2) && (!prefs.getBoolean("content_block_show_notification", true)))) {
                updateBlockNotification(context, "", notify_text);
            } else {
                String notification_title = context.getString(R.string.aSmsBlocked);
                postBlockNotification(context, notification_title, notify_text);
            }
        }
    }

    /**
     * Posts the auto-cancelling alert under id 1991, rebuilds BmsUtils.smsStatusText from the
     * counters and refreshes the widget. It then starts two threads: the dismisser and
     * DataBackupTask. title only sets the collapsed content title, while the custom view always
     * shows the aSmsBlocked string above text.
     */
    public static void postBlockNotification(Context context, String title, String text) {
        AppPrefs prefs = AppPrefs.getInstance(context);
        if (prefs.isDebugMode(false) &&
                prefs.isLoggingEnabled(false)) {
            BmsUtils.appendBmsLog("LOG::SmsReceiver::showBlockNotify()");
        }

        String notify_title = context.getString(R.string.aSmsBlocked);
        String notify_text = notify_title
                + "\n"
                + text;

        Intent notificationIntent = new Intent(context, SpamDiaryActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                .setContentTitle(title)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.sms_blocked)
                .setContentIntent(contentIntent);

        // The builder only records the channel id. The silent channel is created right after, and
        // it must exist before notify runs on platforms that use channels.
        Notification notification = mBuilder
                .setChannelId("bms_notification_channel_silent")
                .build();
        BmsUtils.createSilentNotificationChannel(context);

        RemoteViews remoteView;

        // Uses the Bphone layout when that flag is set, otherwise the standard layout above API 13
        // and the older one below it.
        if (prefs.isBphone(false)) {
            remoteView = new RemoteViews(context.getPackageName(),
                    LayoutIds.notify_bphone);
        } else {
            if (android.os.Build.VERSION.SDK_INT > 13) {
                remoteView = new RemoteViews(context.getPackageName(),
                        LayoutIds.notify);
            } else {
                remoteView = new RemoteViews(context.getPackageName(),
                        LayoutIds.notify_old_version);
            }
        }

        remoteView.setImageViewResource(ResourceIds2.imagenotify,
                R.drawable.sms_blocked_big);

        remoteView.setTextViewText(ResourceIds2.texttitnotify,
                context.getString(R.string.title));

        remoteView.setTextViewText(ResourceIds2.textnotify, notify_text);

        notification.contentView = remoteView;


        final NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager != null) {
            // Id 1991 is the one NotificationDismisser cancels.
            notificationManager.notify(1991, notification);
        }

        // The manager may be null here; the dismisser checks for that. It gets the raw text, not
        // the prefixed notify_text, for the later ongoing notification.
        new Thread(new NotificationDismisser(notificationManager, context, text)).start();

        String thereAre = context.getString(R.string.thereAre);
        String message = context.getString(R.string.message);
        String aCallBlocking = context.getString(R.string.aCallBlocking);

        // Example: with 3 SMS and 1 call blocked this is thereAre + "3" + message + ", " + "1" +
        // aCallBlocking, with the words taken from string resources.
        BmsUtils.smsStatusText = thereAre + smsBlockedCount + message + ", "
                + callBlockedCount + aCallBlocking;
        BmsUtils.updateWidgetView(context, SpamDiaryActivity.class);

        new Thread(new DataBackupTask(context, prefs)).start();
    }

    /**
     * Shows or refreshes the quiet notification under the fixed id 1411, so each call replaces the
     * previous text instead of adding another. On a Bphone it hands everything to
     * BmsUtils.setStatusBarHeader and returns before any notification is built.
     */
    public static void updateBlockNotification(Context context, String title, String text) {
        final AppPrefs prefs = AppPrefs.getInstance(context);
        if (prefs.isDebugMode(false) &&
                prefs.isLoggingEnabled(false)) {
            BmsUtils.appendBmsLog("LOG::SmsReceiver::updateNotify()");
        }

        Intent notificationIntent = new Intent(context, SpamDiaryActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (prefs.isBphone(false)) {
            BmsUtils.setStatusBarHeader(context, notificationIntent,
                    context.getString(R.string.have_spam_message),
                    context.getString(R.string.has_been_blocked), text);
            return;
        }

        PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setContentTitle(title)
                .setSmallIcon(R.drawable.ic_notify_small)
                .setContentIntent(contentIntent);

        Notification notification = builder
                .setChannelId("bms_notification_channel_silent")
                .build();
        BmsUtils.createPhoneNotificationChannel(context);

        RemoteViews remoteView;

        if (prefs.isBphone(false)) {
            remoteView = new RemoteViews(context.getPackageName(),
                    LayoutIds.notify_bphone);
        } else {
            if (android.os.Build.VERSION.SDK_INT > 13) {
                remoteView = new RemoteViews(context.getPackageName(),
                        LayoutIds.notify);
            } else {
                remoteView = new RemoteViews(context.getPackageName(),
                        LayoutIds.notify_old_version);
            }
        }

        remoteView.setImageViewResource(ResourceIds2.imagenotify,
                R.drawable.icon_bms_notify);

        remoteView.setTextViewText(ResourceIds2.texttitnotify,
                context.getString(R.string.title));

        remoteView.setTextViewText(ResourceIds2.textnotify, text);

        notification.contentView = remoteView;

        // Assigning rather than OR-ing leaves FLAG_ONGOING_EVENT as the only flag, so the user
        // can't swipe the notification away.
        notification.flags = Notification.FLAG_ONGOING_EVENT;

        if (Build.VERSION.SDK_INT >= 16) {
            notification.priority = Notification.PRIORITY_MIN;
        }

        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(1411, notification);
    }

    /**
     * Checks whether the newest call-log entry (highest _ID) is an unread call from exactly
     * number, logged within one second of time either way. Numbers match by plain string equality,
     * so differently formatted numbers don't match. Any exception, such as a denied query, yields
     * false. Example: a date of 10,000,500 against a time of 10,000,000 differs by 500 ms, so the
     * call is recent.
     */
    public static boolean isRecentCall(Context context, String number,
                                       long time) {
        boolean result = false;
        try {
            Uri uri = CallLog.Calls.CONTENT_URI;
            String[] projection = new String[]{
                    CallLog.Calls._ID,
                    CallLog.Calls.NUMBER,
                    CallLog.Calls.TYPE,
                    CallLog.Calls.DATE,
                    CallLog.Calls.IS_READ};
            String sortOrder = "Calls._ID DESC";
            Cursor cr = context.getContentResolver().query(uri,
                    projection, null, null, sortOrder);
            if (cr != null) {
                if (cr.getCount() > 0) {
                    cr.moveToFirst();
                    String recentNumber = cr.getString(cr
                            .getColumnIndex(CallLog.Calls.NUMBER));
                    int isRead = cr.getInt(cr
                            .getColumnIndex(CallLog.Calls.IS_READ));
                    long date = cr.getLong(cr
                            .getColumnIndex(CallLog.Calls.DATE));

                    result = recentNumber != null && recentNumber.equals(number) && (isRead != 1)
                            && (Math.abs(date - time) < 1000);
                }
                cr.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    // Returns the package of the default SMS app, or "null" before API 21.
    public static String getDefaultSmsPackage(Context ctx) {
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            return Telephony.Sms.getDefaultSmsPackage(ctx);
        }
        return "null";
    }

    /**
     * Opens the main activity by class name with ACTION_RESET_LOGIN_FROM_NOTIFY set, through the
     * status-bar header helper with empty body text.
     */
    public static void showResetLoginNotification(Context context) {
        Intent iResetLogin = new Intent();
        iResetLogin.setClassName(context, "com.braverex.ui.activity.BMSActivity");
        iResetLogin.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        iResetLogin.putExtra("ACTION_RESET_LOGIN_FROM_NOTIFY", true);

        String title = context.getString(R.string.phone);
        String text = context.getString(R.string.is_protected);

        // The strings are already resolved from the caller's context; only the header helper gets
        // the application context.
        context = context.getApplicationContext();
        BmsUtils.setStatusBarHeader(context, iResetLogin, title, text, "");
    }

    /**
     * Keys and deflates a file in place through a temp file in the app files dir, which is then
     * copied over src_file and deleted. Returns 1 on success and −1 on a missing file or I/O
     * error. The path needs a '.' after its last '/', because that range names the temp file;
     * otherwise substring throws, and that exception is not caught.
     */
    public static int encryptAndCompressFile(Context context, String src_file) {
        String key = "REPLACE_WITH_32_CHAR_XOR_KEY_000";
        byte[] bKey = key.getBytes();

        int result = -1;
        int count = 0;
        try {
            FileInputStream is = new FileInputStream(src_file);

            // Example: /sdcard/logs/report.txt gives filesDir + "/reportcompress.tmp".
            int beginName = src_file.lastIndexOf('/');
            int endName = src_file.lastIndexOf('.');
            String tmp_file_name = context.getFilesDir().getAbsolutePath()
                    + "/"
                    + src_file.substring(beginName + 1, endName)
                    + "compress.tmp";

            File tmp_file = new File(tmp_file_name);
            FileOutputStream os = new FileOutputStream(tmp_file);
            DeflaterOutputStream defOS = new DeflaterOutputStream(os);
            int b = is.read();

            // only the first 77 bytes are XOR-ed with the key
            int j = 0;
            while (b != -1) {
                if (count < 77) {
                    defOS.write(b ^ bKey[j++]);
                    // j wraps at 32, so only the first 32 key bytes are used and the key must have
                    // at least that many. Over 77 bytes the key runs twice, then 13 bytes more.
                    j = j % 32;
                    count++;
                } else {
                    defOS.write(b);
                }
                b = is.read();
            }
            // Closing defOS finishes the deflate stream and closes os as well; the temp file is
            // complete only after this.
            defOS.close();
            is.close();
            os.close();

            FileInputStream is_compress = new FileInputStream(tmp_file);
            FileOutputStream os_compress = new FileOutputStream(src_file);
            byte[] buff = new byte[1024];
            int tmpCount;
            while ((tmpCount = is_compress.read(buff)) > 0) {
                os_compress.write(buff, 0, tmpCount);
            }

            if (tmp_file.exists()) {
                tmp_file.delete();
            }

            is_compress.close();
            os_compress.close();

            result = 1;
        } catch (FileNotFoundException e) {
            e.toString();
        } catch (IOException e) {
            e.toString();
        }

        return result;
    }

    /**
     * Files number under one contact named SPAM. If one exists, its first raw contact gets an
     * extra mobile phone row; if no raw contact is found, a new SPAM contact is created around the
     * number. The method returns early when getContactNameByNumber already reports SPAM for the
     * number, so it isn't added twice.
     */
    public static void addToSpamContacts(Context context, String number) {
        String displayName = BmsUtils.getContactNameByNumber(context, number);
        if (!displayName.equals("") && displayName.equals("SPAM")) return;

        // find the SPAM contact
        long contactId = 0;
        Cursor contactCursor = context.getContentResolver().query(
                ContactsContract.Contacts.CONTENT_URI,
                new String[]{ContactsContract.Contacts._ID},
                ContactsContract.Contacts.DISPLAY_NAME + " =?",
                new String[]{"SPAM"},
                null);

        if (contactCursor != null) {
            while (contactCursor.moveToNext()) {
                long id = contactCursor.getLong(0);
                if (id > 0) {
                    contactId = id;
                    break;
                }
            }
            contactCursor.close();
        }

        // query raw contact id and save it back spam number
        long rawContactId = 0;
        // When no SPAM contact was found, contactId is still 0 and is queried as such. Only a raw
        // contact id above 0 counts as found.
        Cursor rawContactCursor = context.getContentResolver().query(
                RawContacts.CONTENT_URI,
                new String[]{RawContacts._ID},
                RawContacts.CONTACT_ID + " =?",
                new String[]{String.valueOf(contactId)},
                null);
        if (rawContactCursor != null) {
            if (rawContactCursor.moveToFirst()) {
                rawContactId = rawContactCursor.getLong(0);
            }
            rawContactCursor.close();
        }

        if (rawContactId > 0) {
            final ArrayList<ContentProviderOperation> operationList = new ArrayList<>();

            ContentProviderOperation.Builder builder = ContentProviderOperation
                    .newInsert(Data.CONTENT_URI);
            builder.withValue(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
            builder.withValue(ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
            builder.withValue(ContactsContract.CommonDataKinds.Phone.NUMBER,
                    number);
            builder.withValue(ContactsContract.CommonDataKinds.Phone.TYPE,
                    ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
            operationList.add(builder.build());

            // Insert failures are swallowed, so the caller gets no sign of them.
            try {
                context.getContentResolver().applyBatch(
                        ContactsContract.AUTHORITY, operationList);
            } catch (Exception ignored) {
            }
        } else {
            // no SPAM contact yet: create one holding this number
            createSpamContact(context, "SPAM", number);
        }
    }

    /**
     * Builds one batch: a raw contact with no account, then name, mobile number and photo rows.
     * Each row gets the new raw contact's id through back reference 0, the result of the first
     * operation. Returns true if applyBatch succeeds and false on OperationApplicationException or
     * RemoteException; addToSpamContacts ignores the result.
     */
    private static boolean createSpamContact(Context context, String displayName, String number) {
        ArrayList<ContentProviderOperation> operations =
                new ArrayList<>();
        operations
                .add(ContentProviderOperation
                        .newInsert(RawContacts.CONTENT_URI)
                        .withValue(RawContacts.ACCOUNT_TYPE, null)
                        .withValue(RawContacts.ACCOUNT_NAME, null).build());
        operations.add(ContentProviderOperation
                .newInsert(Data.CONTENT_URI)
                .withValueBackReference(
                        ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE,
                        StructuredName.CONTENT_ITEM_TYPE)
                .withValue(StructuredName.DISPLAY_NAME, displayName)
                .build());
        operations
                .add(ContentProviderOperation
                        .newInsert(Data.CONTENT_URI)
                        .withValueBackReference(
                                ContactsContract.Data.RAW_CONTACT_ID, 0)
                        .withValue(ContactsContract.Data.MIMETYPE,
                                Phone.CONTENT_ITEM_TYPE)
                        .withValue(Phone.NUMBER, number)
                        .withValue(Phone.TYPE,
                                ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                        .build());

        // The avatar is a bundled drawable, re-encoded as JPEG at quality 100 for the PHOTO
        // column.
        Bitmap avatar = BitmapFactory.decodeResource(
                context.getResources(),
                R.drawable.ic_spam_contact);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        avatar.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        byte[] avatarByteArray = stream.toByteArray();

        operations
                .add(ContentProviderOperation
                        .newInsert(Data.CONTENT_URI)
                        .withValueBackReference(Photo.RAW_CONTACT_ID, 0)
                        .withValue(ContactsContract.Data.MIMETYPE,
                                Photo.CONTENT_ITEM_TYPE)
                        .withValue(Photo.PHOTO,
                                avatarByteArray).build());
        try {
            context.getContentResolver().applyBatch(ContactsContract.AUTHORITY,
                    operations);
            return true;
        } catch (OperationApplicationException ignored) {
        } catch (RemoteException ignored) {
        }
        return false;
    }

    /**
     * Arms an exact wake-up alarm for one minute after the rule's current window ends, and counts
     * blocks over that window. Times are minutes since midnight. ruleType 1 or 3 is a window
     * within one day, and 2 or 4 one that wraps past midnight. Any other type gives 0 and 0, so
     * the alarm fires in one minute.
     */
    public static void scheduleRuleAlarm(Context context, int event_type, BlockRule rule) {
        new CallFilter();
        int day, start, end;
        day = rule.ruleType;
        start = rule.startTime;
        end = rule.endTime;
        Calendar now = Calendar.getInstance();
        int dayNow = now.get(Calendar.HOUR_OF_DAY) * 60
                + now.get(Calendar.MINUTE);

        // minutes until the rule ends and minutes since it started
        int minutesLeft;
        int minutesPassed;
        // Example: start 540, end 1020, now 600 (10:00) gives 420 minutes left and 60 passed.
        if (day == 1 || day == 3) {
            minutesLeft = end - dayNow;
            minutesPassed = dayNow - start;
        } else if (day == 2 || day == 4) {
            // Overnight example, start 1320 (22:00) and end 360 (06:00). At 23:00 (1380) now is
            // past the end, so left = 1440 − 1380 + 360 = 420 and passed = 60. At 02:00 (120),
            // left = 240 and passed = 1440 − 1320 + 120 = 240.
            if (dayNow > end) {
                minutesLeft = 24 * 60 - dayNow + end;
                minutesPassed = dayNow - start;
            } else {
                minutesLeft = end - dayNow;
                minutesPassed = 24 * 60 - start + dayNow;
            }
        } else {
            minutesLeft = 0;
            minutesPassed = 0;
        }
        Calendar calendar = new GregorianCalendar();
        // The +1 puts the alarm one minute after the end: 420 minutes left fires in 421 × 60,000 =
        // 25,260,000 ms.
        Long time = calendar.getTimeInMillis() + (minutesLeft + 1) * 60 * 1000;
        Intent alarmIntent = new Intent(context, NotifyPrivateAlarmReceiver.class);
        String name = rule.name;
        alarmIntent.putExtra("Rule's mName", name);
        // The fixed request code and same-class intent make every rule share one PendingIntent,
        // since extras don't count for matching. FLAG_UPDATE_CURRENT swaps in the new rule name
        // and cancel drops any earlier alarm, so only one rule alarm is ever pending.
        int requestCode = 1;
        PendingIntent displayIntent = PendingIntent.getBroadcast(context,
                requestCode, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarmManager = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(displayIntent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP,
                    time, displayIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP,
                    time, displayIntent);
        }

        // Passing minutesPassed and minutesLeft makes the count window run from the rule's start
        // to its end.
        new Thread(new BlockCountUpdater(context, event_type, minutesPassed, minutesLeft)).start();
    }
}
