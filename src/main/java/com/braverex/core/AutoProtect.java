/*
 * Runs as a long-lived Android service that keeps a status-bar notification up, registers the
 * app's SMS, phone-state, storage-media, call-log, package and memory listeners, and arms its
 * daily and weekly alarms; static helpers post the status, login, license and security
 * notifications. onCreate posts the starting-up notification under id 1411 and resets login state.
 * Each later onStartCommand promotes that notification to foreground on Android O and above and
 * registers the listeners again, dropping the earlier instance first. The listener fields are the
 * state shared between onStartCommand and onDestroy; onDestroy unregisters each one and then
 * starts the service again. The status and login helpers also write BmsUtils.smsStatusText and
 * refresh the widget, so the widget shows the latest status text.
 */
package com.braverex.core;

import com.braverex.mobile.bms.batman.R;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.LauncherApps;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.provider.CallLog;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.RemoteViews;

import com.braverex.antivirus.receiver.SDCardBroadcastReceiver;
import com.braverex.backup.BackupScheduleService;
import com.braverex.license.BuyRequestActivity;
import com.braverex.license.LicenseExpiredActivity;
import com.braverex.mobile.bms.batman.AntiTheftReceiver;
import com.braverex.receiver.CallReceiver;
import com.braverex.receiver.SmsReceiver;
import com.braverex.ui.activity.BMSActivity;

import java.util.Calendar;

import unnamed.AppLockHelper;
import unnamed.AppPrefs;
import unnamed.AutoProtectMemoryCallbacks;
import unnamed.BackupPreferences;
import unnamed.BmsUtils;
import unnamed.CallLogObserver;
import unnamed.ContentUriObserver;
import unnamed.InviteTask;
import unnamed.PackageCallback;
import unnamed.RemoteNoticeThread;
import unnamed.SecurityNotifyThread;

/**
 * Keeps each registered listener in a field so that a later start or onDestroy can unregister the
 * exact object that was registered, because Android unregisters receivers and content observers by
 * instance.
 */
public class AutoProtect extends Service {

    /**
     * SMS receiver registered with this service's context in onStartCommand and replaced on every
     * start.
     */
    private SmsReceiver mSMSReceiver;

    /**
     * Phone-state receiver, recreated on every start with the application context.
     */
    private CallReceiver mPhoneCallReceiver;

    /**
     * Observer of BmsUtils.smsUri, recreated on every start.
     */
    private ContentUriObserver mContentUriObserver;

    /**
     * Registered through LocalBroadcastManager rather than the system, so it must also be
     * unregistered there.
     */
    private AntiTheftReceiver mAntiTheftReceiver;

    /**
     * Call-log observer; unlike the receivers it is created once and kept across starts, because
     * onStartCommand only creates it while the field is null.
     */
    private CallLogObserver mCallLogObserver;

    /**
     * Storage-media receiver, recreated on every start.
     */
    private SDCardBroadcastReceiver mSDMountedReceiver;

    /**
     * Component callbacks for memory trimming; only registered on API 14 and above, so the field
     * stays null on older systems.
     */
    private AutoProtectMemoryCallbacks mTrimMemoryCallbacks;

    /**
     * LauncherApps callback; it stays null below API 26, and onDestroy's null check relies on
     * that.
     */
    private PackageCallback mPackageCallback;

    /**
     * Runs once per service instance before the first onStartCommand, so the ongoing notification
     * appears even on systems where onStartCommand does not call startForeground.
     */
    @Override
    public void onCreate() {
        // tao kenh thong bao
        BmsUtils.createPhoneNotificationChannel(getApplicationContext());

        // A tap reopens the main activity; SINGLE_TOP reuses it if it is already on top, and the
        // extra marks the launch as coming from this notification.
        Intent intent = new Intent(this, BMSActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("ACTION_RESET_LOGIN_FROM_NOTIFY", true);
        // Request code 0 with flags 0 means a matching existing PendingIntent is returned as is,
        // without its extras being updated.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, 0);

        RemoteViews contentView = new RemoteViews(getPackageName(),
                R.layout.notify_status_bar_custom_2);
        contentView.setImageViewResource(R.id.noti_icon, R.drawable.ic_bb);
        contentView.setTextViewText(R.id.content_title, getString(R.string.message_noti_manhinhchinh));
        contentView.setTextViewText(R.id.notify_content,
                getString(R.string.msg_noti_dang_khoi_dong));
        Notification notification;
        // On O and above a notification is tied to a channel id, which is why the channel is
        // created first; older systems get the legacy public fields instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder builder = new Notification.Builder(getApplicationContext(),
                    "bms_notification_channel_01").setSmallIcon(R.drawable.status)
                    .setContentIntent(contentIntent)
                    .setCustomContentView(contentView);
            notification = builder.build();
            // Assigning flags replaces whatever the builder set, leaving only the ongoing flag so
            // the user cannot swipe the notification away.
            notification.flags = Notification.FLAG_ONGOING_EVENT;
        } else {
            notification = new Notification();
            notification.contentView = contentView;
            notification.contentIntent = contentIntent;
            notification.icon = R.drawable.status;
            notification.flags = Notification.FLAG_ONGOING_EVENT;

            // PRIORITY_MIN exists only from Jelly Bean; it places the notification at the bottom
            // of the shade.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                notification.priority = Notification.PRIORITY_MIN;
            }
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(
                this.NOTIFICATION_SERVICE);
        // Id 1411 is shared with startForeground in onStartCommand and with showLoginNotification,
        // so each of those replaces this same notification rather than adding a new one.
        notificationManager.notify(1411, notification);

        // The widget reads this static text, so it is set before the widget refresh below.
        BmsUtils.smsStatusText = getString(R.string.msg_noti_dang_khoi_dong);
        try {
            // The activity class is looked up by name; if the lookup fails, the widget refresh is
            // skipped and only a stack trace is printed.
            Class<?> clazz = Class.forName("com.braverex.ui.activity.BMSActivity");
            BmsUtils.updateWidgetView(getApplicationContext(), clazz);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        AppPrefs prefs = AppPrefs.getInstance(getApplicationContext());
        // With a default of true, the load below runs only when Unlocked has been stored as false
        // and MD5Pass is missing or empty.
        if (!prefs.getBoolean("Unlocked", true)) {
            if (prefs.getString("MD5Pass", "").length() == 0) {
                BmsUtils.loadNs4File(getApplicationContext());
            }
        }

        // Every new service instance starts with LoginOk reset to 0.
        prefs.putInt("LoginOk", 0);
        AppPrefs.getInstance(getApplicationContext()).putInt("LoginOk",
                0);
    }

    /**
     * Returning null means clients can only start this service, never bind to it.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Can run many times for one instance, once per start call, including the restart issued from
     * onDestroy; each block tears down its earlier registration first so repeated starts do not
     * stack duplicate listeners, and each block has its own try so one failure does not stop the
     * rest.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        BmsUtils.createPhoneNotificationChannel(getApplicationContext());
        Intent notificationIntent = new Intent(this, BMSActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        notificationIntent.putExtra("ACTION_RESET_LOGIN_FROM_NOTIFY", true);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);

        RemoteViews contentView = new RemoteViews(getPackageName(),
                R.layout.notify_status_bar_custom_2);
        contentView.setImageViewResource(R.id.noti_icon, R.drawable.ic_bb);
        contentView.setTextViewText(R.id.content_title, getString(R.string.message_noti_manhinhchinh));
        contentView.setTextViewText(R.id.notify_content,
                getString(R.string.msg_noti_dang_khoi_dong));
        // startForeground is only called on O and above, where a service started through
        // startForegroundService must call it shortly after starting; earlier systems keep the
        // plain ongoing notification posted in onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder builder = new Notification.Builder(getApplicationContext(),
                    "bms_notification_channel_01").setSmallIcon(R.drawable.status)
                    .setContentIntent(pendingIntent)
                    .setCustomContentView(contentView);
            Notification notification = builder.build();
            notification.flags = Notification.FLAG_ONGOING_EVENT;
            startForeground(1411, notification);
        }

        // Register the SmsReceiver
        try {
            // The previous receiver is unregistered before the field is replaced, so only one
            // instance stays registered; if anything in this block throws, the new receiver is not
            // registered either.
            if (mSMSReceiver != null) {
                unregisterReceiver(mSMSReceiver);
            }
            mSMSReceiver = new SmsReceiver();
            IntentFilter intentFilter = new IntentFilter();
            // Devices whose model string contains the checked word get priority 1000 and all
            // others get Integer.MAX_VALUE; a higher priority lets the receiver see ordered SMS
            // broadcasts before lower-priority receivers.
            if(Build.MODEL.contains("Lenovo")){
                intentFilter.setPriority(1000);
            } else {
                intentFilter.setPriority(Integer.MAX_VALUE);
            }
            intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
            intentFilter.addAction("bkav.btalk.SMS_RECEIVED_ACTION");
            // Only a sender holding BROADCAST_SMS (the system's SMS delivery) reaches the filter.
            registerReceiver(mSMSReceiver, intentFilter, "android.permission.BROADCAST_SMS", null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Register the IncomingCallReceiver
        try {
            if (mPhoneCallReceiver != null) {
                unregisterReceiver(mPhoneCallReceiver);
            }
            // Built with the application context rather than this service and registered with no
            // sender permission.
            mPhoneCallReceiver = new CallReceiver(getApplicationContext());
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.intent.action.PHONE_STATE");
            filter.setPriority(Integer.MAX_VALUE);
            registerReceiver(mPhoneCallReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Register the AntiTheftReceiver
        try {
            // Unregistered and registered through the same LocalBroadcastManager, so only
            // broadcasts sent inside this process reach it.
            if (mAntiTheftReceiver != null) {
                LocalBroadcastManager.getInstance(getApplicationContext())
                        .unregisterReceiver(mAntiTheftReceiver);
            }
            mAntiTheftReceiver = new AntiTheftReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.braverex.backup.action.BACKUP_COMPLETE");
            LocalBroadcastManager.getInstance(getApplicationContext())
                    .registerReceiver(mAntiTheftReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Register SDCardBroadcastReceiver
        try {
            if (mSDMountedReceiver != null) {
                unregisterReceiver(mSDMountedReceiver);
            }
            mSDMountedReceiver = new SDCardBroadcastReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.intent.action.MEDIA_REMOVED");
            filter.addAction("android.intent.action.MEDIA_EJECT");
            filter.addAction("android.intent.action.MEDIA_UNMOUNTED");
            filter.addAction("android.intent.action.MEDIA_MOUNTED");
            filter.addAction("android.intent.action.MEDIA_BAD_REMOVAL");
            filter.addAction("android.intent.action.MEDIA_SCANNER_FINISHED");
            filter.addAction("android.intent.action.UMS_DISCONNECTED");
            // The media broadcasts carry the mount point as a file: URI; without the scheme none matches.
            filter.addDataScheme("file");
            registerReceiver(mSDMountedReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Register mContentUriObserver
        try {
            if (mContentUriObserver != null) {
                this.getContentResolver().unregisterContentObserver(mContentUriObserver);
            }
            // new Handler() binds to the calling thread's looper; onStartCommand runs on the main
            // thread, so onChange callbacks arrive there. The true argument also reports changes
            // to URIs below BmsUtils.smsUri.
            mContentUriObserver = new ContentUriObserver(this.getApplicationContext(), new Handler());
            if (mContentUriObserver != null) {
                this.getContentResolver().registerContentObserver(BmsUtils.smsUri, true,
                        mContentUriObserver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Only registered while the field is still null, so the first observer stays for the
            // life of the instance; any failure here is silently ignored.
            if (mCallLogObserver == null) {
                mCallLogObserver = new CallLogObserver(this);
                if (mCallLogObserver != null) {
                    this.getContentResolver().registerContentObserver(CallLog.Calls.CONTENT_URI, true,
                            mCallLogObserver);
                }
            }
        } catch (Exception ex) {

        }
        try {
            // LauncherApps package callbacks are only registered on API 26 and above. One
            // callback object is kept for the life of the service.
            if (android.os.Build.VERSION.SDK_INT >= 26 && mPackageCallback == null) {
                LauncherApps launcher = (LauncherApps) this.getSystemService(Context.LAUNCHER_APPS_SERVICE);
                mPackageCallback = new PackageCallback(AutoProtect.this);
                launcher.registerCallback(mPackageCallback);
            }
        } catch (Exception ex) {

        }

        try {
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                // Unregistering before registering keeps a single callbacks object; component
                // callbacks for trimming exist from API 14.
                if (mTrimMemoryCallbacks != null) {
                    unregisterComponentCallbacks(mTrimMemoryCallbacks);
                }
                mTrimMemoryCallbacks = new AutoProtectMemoryCallbacks(this);
                registerComponentCallbacks(mTrimMemoryCallbacks);
            }
        } catch (Exception ex) {
        }

        try {
            // Every start re-arms a daily repeating alarm for DateEndProcesser whose first trigger
            // is now. Because the PendingIntent is equal each time (same request code and intent),
            // setRepeating replaces the earlier alarm instead of adding another, and each start
            // also makes it fire promptly.
            Intent i = new Intent(getApplicationContext(), DateEndProcesser.class);
            PendingIntent pi = PendingIntent.getService(getApplicationContext(), 0, i, 0);
            AlarmManager mng = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            mng.setRepeating(AlarmManager.RTC_WAKEUP, Calendar.getInstance().getTimeInMillis(),
                    AlarmManager.INTERVAL_DAY, pi);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Weekly backup is rearmed only when it is enabled; see scheduleWeeklyBackup.
        scheduleWeeklyBackup();
        AppLockHelper.startLockService(this);

        BmsUtils.createPhoneNotificationChannel(getApplicationContext());
        BmsUtils.createSilentNotificationChannel(getApplicationContext());

        // On KitKat and above, BmsUtils reads this package's app-op mode and then sets it to
        // allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            BmsUtils.getAppOpMode(getApplicationContext(),getPackageName());
            BmsUtils.setAppOpAllowed(getApplicationContext(),getPackageName());
        }
        // Returns the base Service default start mode, which governs whether the system recreates
        // the service after killing it.
        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * Arms a weekly alarm for BackupScheduleService only when weekly_SMS_backup is true and a
     * positive nextTimeAutoBackupWeekly is stored; otherwise nothing is scheduled. A past time is
     * rolled forward in whole weeks, so the alarm keeps the stored weekday and time of day.
     * Example: a time stored 10 days ago gets 7 days added (still 3 days ago) and then 7 more,
     * landing 4 days ahead.
     */
    private void scheduleWeeklyBackup() {
        try {
            long nextTime = BackupPreferences.getInstance(getApplicationContext()).getLong("nextTimeAutoBackupWeekly",0);
            boolean isAutoSMSWeekly = BackupPreferences.getInstance(getApplicationContext()).getBoolean("weekly_SMS_backup",false);
            if(isAutoSMSWeekly && nextTime > 0){
                if (nextTime < System.currentTimeMillis()){
                    long currentTime = System.currentTimeMillis();
                    // 604800 seconds is one week. 604800*1000 = 604,800,000 ms is computed in int,
                    // still fits, and is widened to long when added. The rolled value is only used
                    // for this alarm and is not written back.
                    while (nextTime <  currentTime){
                        nextTime += 604800*1000;
                    }
                }
                Intent intent = new Intent(getApplicationContext(),BackupScheduleService.class);
                // Request code 0 with an equal intent makes a later call replace this alarm rather
                // than add a second one.
                PendingIntent pendingIntent = PendingIntent.getService(getApplicationContext(),0,intent,0);
                AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                // The repeat interval is seven days.
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,nextTime,AlarmManager.INTERVAL_DAY*7,pendingIntent);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Each listener is unregistered in its own try, so a failure on one does not stop the
        // others.
        try {
            if (mSMSReceiver != null) {
                unregisterReceiver(mSMSReceiver);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            if (mPhoneCallReceiver != null) {
                unregisterReceiver(mPhoneCallReceiver);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            if (mAntiTheftReceiver != null) {
                LocalBroadcastManager.getInstance(getApplicationContext()).
                        unregisterReceiver(mAntiTheftReceiver);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            if (mSDMountedReceiver != null) {
                unregisterReceiver(mSDMountedReceiver);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            if (mContentUriObserver != null) {
                this.getContentResolver().unregisterContentObserver(mContentUriObserver);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            if (mCallLogObserver != null) {
                this.getContentResolver().unregisterContentObserver(mCallLogObserver);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            // The callback is only non-null if it was registered on API 26 and above, so
            // LauncherApps is only touched on those versions.
            if (mPackageCallback != null) {
                ((LauncherApps) getSystemService(Context.LAUNCHER_APPS_SERVICE))
                        .unregisterCallback(mPackageCallback);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            if (mTrimMemoryCallbacks != null) {
                unregisterComponentCallbacks(mTrimMemoryCallbacks);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // After teardown the service starts itself again. On API 26 and above this goes through
        // startForegroundService, which is why onStartCommand calls startForeground on those
        // versions; the new instance runs onCreate and onStartCommand and registers everything
        // afresh.
        super.onDestroy();
        Intent intent = new Intent(this, AutoProtect.class);
        if (Build.VERSION.SDK_INT >= 26) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }

    /**
     * Hien thi thong bao status bar
     */
    public static void showStatusNotification(Context context, String smsStatus, String appStatus) {
        // Posts the status notification under id 1412, separate from the service's 1411, and then
        // hands smsStatus to the widget; appStatus becomes the body text and also decides where a
        // tap leads.
        Intent notificationIntent;

        // When appStatus equals the SIM-lock message exactly, a tap opens the store page for this
        // package through the market: scheme; any other status opens the main activity.
        if (appStatus.equals(context.getString(R.string.msg_bi_khoa_sim))) {
            notificationIntent = new Intent(Intent.ACTION_VIEW);
            notificationIntent.setData(Uri.parse("market://details?id="
                    + context.getPackageName()));
        } else {
            // Click vao thong bao thi toi man hinh chinh
            notificationIntent = new Intent(context, BMSActivity.class);
            // NEW_TASK is set because the caller's context may not be an activity, and starting an
            // activity from a non-activity context requires it.
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);

        RemoteViews contentView = new RemoteViews(context.getPackageName(),
                R.layout.notify_status_bar_custom_2);
        contentView.setImageViewResource(R.id.noti_icon, R.drawable.ic_bb);
        contentView.setTextViewText(R.id.content_title, context.getString(R.string.message_noti_manhinhchinh));
        contentView.setTextViewText(R.id.notify_content, appStatus);
        Notification notification = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder builder = new Notification.Builder(context,
                    "bms_notification_channel_01").setContentIntent(contentIntent)
                    .setCustomContentView(contentView).setSmallIcon(R.drawable.status);
            notification = builder.build();
        } else {
            notification = new Notification();
            notification.contentView = contentView;
            notification.contentIntent = contentIntent;
            notification.icon = R.drawable.status;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                notification.priority = Notification.PRIORITY_MIN;
            }
        }

        // The notification is ongoing only when active is true and experied is false; both default
        // to false when missing, so without stored values it is auto-cancel and disappears on tap.
        if (AppPrefs.getInstance(context).getBoolean("active", false) &&
                !AppPrefs.getInstance(context).getBoolean("experied", false)) {
            notification.flags = Notification.FLAG_ONGOING_EVENT;
        } else {
            notification.flags = Notification.FLAG_AUTO_CANCEL;
        }

        notification.contentIntent = contentIntent;
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(1412, notification);

        // Set before the refresh so the widget shows this smsStatus.
        BmsUtils.smsStatusText = smsStatus;
        Class<?> clazz = BMSActivity.class;
        BmsUtils.updateWidgetView(context, clazz);
    }

    /**
     * Hien thi thong bao status bar
     */
    public static void showLoginNotification(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context);

        // Click vao thong bao thi toi man hinh chinh
        Intent notificationIntent = new Intent(context, BMSActivity.class);
        notificationIntent
                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                notificationIntent, 0);

        RemoteViews contentView = new RemoteViews(context.getPackageName(),
                R.layout.notify_status_bar_custom_2);
        contentView.setImageViewResource(R.id.noti_icon, R.drawable.ic_bb);
        contentView.setTextViewText(R.id.content_title, context.getString(R.string.message_noti_manhinhchinh));

        // Shows the same starting-up text that onCreate uses.
        contentView.setTextViewText(R.id.notify_content,
                context.getString(R.string.msg_noti_dang_khoi_dong));

        Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder builder = new Notification.Builder(context,
                    "bms_notification_channel_01").setSmallIcon(R.drawable.status)
                    .setContentIntent(contentIntent)
                    .setCustomContentView(contentView);
            notification = builder.build();
            notification.flags = Notification.FLAG_ONGOING_EVENT;
        } else {
            notification = new Notification();
            notification.contentView = contentView;
            notification.contentIntent = contentIntent;
            notification.icon = R.drawable.status;
            notification.flags = Notification.FLAG_ONGOING_EVENT;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                notification.priority = Notification.PRIORITY_MIN;
            }
        }
        BmsUtils.createPhoneNotificationChannel(context);
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting under 1411 replaces the service's own notification, restoring its ongoing
        // starting-up look with a tap that reopens the main activity without the reset-login
        // extra.
        notificationManager.notify(1411, notification);

        BmsUtils.smsStatusText = context
                .getString(R.string.msg_noti_dang_khoi_dong);
        Class<?> clazz = BMSActivity.class;
        BmsUtils.updateWidgetView(context, clazz);
    }

    /**
     * Records the purchase context before posting under id 1151: order_type becomes 04 when
     * experied is set and 03 otherwise, and the current time is stored as
     * MOI_MUA_LAST_DATE_MILISECOND.
     */
    public static void showLicenseNotification(Context context, String title, String content) {

        AppPrefs appPrefs = AppPrefs.getInstance(context);

        if (appPrefs.getBoolean("experied", false)) {
            appPrefs.putString("order_type",
                    "04");
        } else {
            appPrefs.putString("order_type",
                    "03");
        }
        appPrefs.putLong("MOI_MUA_LAST_DATE_MILISECOND",
                System.currentTimeMillis());

        Intent notificationIntent;
        // Account's Location equal to 1 sends the tap to BuyRequestActivity; any other value,
        // including the default 0 when unset, sends it to LicenseExpiredActivity.
        if (appPrefs.getInt("Account's Location", 0) == 1)
            notificationIntent = new Intent(context, BuyRequestActivity.class);
        else
            notificationIntent = new Intent(context,
                    LicenseExpiredActivity.class);

        // The two targets differ, so each gets its own PendingIntent; FLAG_UPDATE_CURRENT
        // refreshes the data of an existing one instead of reusing stale extras.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        BmsUtils.createPhoneNotificationChannel(context);
        Notification notification = null;
        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.notify_status_bar_custom_3);
        contentView.setImageViewResource(R.id.noti_icon, R.drawable.status_experied);
        // The title takes one of two forms in each location branch: an empty stored value for the
        // key read here selects a fixed resource, a different one per branch, and any other value
        // is appended to the main title after " - ". A missing key yields the non-empty default,
        // so the appended form is used.
        if (appPrefs.getInt("Account's Location", 0) == 1) {
            if (appPrefs.getString("BKAV_SALEOFF_NOTIFY", "\u0110\u1eb7t mua").equals("")) {
                contentView.setTextViewText(R.id.content_title, context.getString(R.string.message_noti_manhinhchinhly_khoi));
            } else {
                contentView.setTextViewText(R.id.content_title, context.getString(R.string.message_noti_manhinhchinh) + " - " + appPrefs.getString("BKAV_SALEOFF_NOTIFY", "\u0110\u1eb7t mua"));
            }
        } else {
            if (appPrefs.getString("BKAV_SALEOFF_NOTIFY", "\u0110\u1eb7t mua").equals("")) {
                contentView.setTextViewText(R.id.content_title, context.getString(R.string.message_noti_manhinhchinhly_tmp));
            } else {
                contentView.setTextViewText(R.id.content_title, context.getString(R.string.message_noti_manhinhchinh) + " - " + appPrefs.getString("BKAV_SALEOFF_NOTIFY", "\u0110\u1eb7t mua"));
            }
        }
        contentView.setTextViewText(R.id.notify_content, content);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder builder = new Notification.Builder(context, "bms_notification_channel_01")
                    .setContentTitle(title).setSmallIcon(R.drawable.exp_status).setCustomContentView(contentView)
                    .setContentIntent(contentIntent);
            notification = builder.build();
        } else {
            // Below O, NotificationCompat builds the base, and the custom view and intent are then
            // set directly on the legacy fields.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                    .setContentTitle(title)
                    .setSmallIcon(R.drawable.exp_status).setChannelId("bms_notification_channel_01")
                    .setContentIntent(contentIntent);
            notification = builder.build();
            notification.contentView = contentView;
            notification.contentIntent = contentIntent;
        }
        // Auto-cancel only, so the license notice disappears once it is tapped.
        notification.flags = Notification.FLAG_AUTO_CANCEL;

        NotificationManager mNotificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.notify(1151, notification);
    }

    public static void startInviteTask(Context context) {
        // Starts a new InviteTask thread on every call; nothing here tracks or limits running
        // instances.
        new InviteTask(context).start();
    }

    public static void startRemoteNoticeThread(Context context) {
        // Starts a new RemoteNoticeThread on every call, with no tracking of earlier ones.
        new RemoteNoticeThread(context).start();
    }

    public static void startSecurityNotifyThread(String json) {
        // Starts a new SecurityNotifyThread for the given JSON text on every call.
        new SecurityNotifyThread(json).start();
    }

    /**
     * Hien thi thong bao status bar
     */
    public static void showSecurityNotification(Context context, String smsStatus,
                                                String appStatus) {
        // Builds through NotificationCompat on every version, then sets the icon, content view,
        // flags and intent directly on the built Notification; posting under id 20121 keeps it
        // from replacing the other notifications.
        AppPrefs appPrefs = AppPrefs.getInstance(context);
        Intent notificationIntent;
        notificationIntent = new Intent(context, BMSActivity.class);


        PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification = new NotificationCompat.Builder(context)
                .setChannelId("bms_notification_channel_01")
                .setContentTitle(smsStatus)
                .setContentIntent(contentIntent)
                .build();

        RemoteViews contentView = new RemoteViews(context.getPackageName(),
                R.layout.notify_status_bar_custom_2);
        // The type defaults to 1 when unset; 1, 2 and 3 each pick a matching pair of status-bar
        // and layout icons, and for any other value this code sets neither icon.
        int notifyType = appPrefs.getInt("showSecurityNotifyType", 1);
        if (notifyType == 1) {
            notification.icon = R.drawable.news_allow_money;
            contentView.setImageViewResource(R.id.noti_icon, R.drawable.news_allow_money_2);
        } else if (notifyType == 2) {
            notification.icon = R.drawable.news_money_allowed;
            contentView.setImageViewResource(R.id.noti_icon, R.drawable.news_money_allowed_2);
        } else if (notifyType == 3) {
            notification.icon = R.drawable.news_leangoodie;
            contentView.setImageViewResource(R.id.noti_icon, R.drawable.news_leangoodie_2);
        }
        contentView.setTextViewText(R.id.content_title, context.getString(R.string.message_noti_manhinhchinh));
        // smsStatus went to the builder as the title, while appStatus is the body text of the
        // custom layout.
        contentView.setTextViewText(R.id.notify_content, appStatus);
        notification.contentView = contentView;
        // Assigning flags drops anything the builder set and leaves auto-cancel as the only flag.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notification.contentIntent = contentIntent;
        NotificationManager mNotificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.notify(20121, notification);
    }
}
