/*
 * Decides whether an incoming call should be blocked and records each block. checkIncomingCall and
 * handleCallBlock2 apply the same checks in the same order: the white list and the private box let
 * the call through, the black list blocks it, a "blukc" value above 4 blocks numbers missing from
 * contacts, and the CallFilter time rules come last. checkIncomingCall only reports and records
 * through recordBlockedCall, while handleCallBlock2 hangs up through endCallAndReport2, which
 * calls endCall and then records. Recording increments BlockNotifier.callBlockedCount, writes
 * report and diary rows and may post a notification. The public static flags blocked and
 * blockedByTrustList hold the latest verdict.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.backup.BackupManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationCompat;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.widget.RemoteViews;

import com.braverex.antispam.SpamDiaryActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Calendar;

public final class CallBlocker {
    static long delayMillis = 10000L;
    static long timeA;
    static long timeB;
    static long timeC;
    static long timeD;

    /**
     * Set false by resetState at the start of each check, and set true once a check decides to
     * block.
     */
    public static boolean blocked;
    static BackupManager backupManager;

    /**
     * Cleared just before the time rules are scanned and set true only when a time rule blocks the
     * call; earlier returns leave its previous value.
     */
    public static boolean blockedByTrustList;
    /**
     * Verbose log lines are written only when both debugEnabled and logEnabled are true.
     */
    public static boolean debugEnabled;
    public static boolean logEnabled;
    public static int callCount;

    /**
     * Clears only blocked; blockedByTrustList is cleared later, once a check reaches the time-rule
     * stage.
     */
    private static void resetState() {
        if (debugEnabled && logEnabled) {
            BmsUtils.appendBmsLog("LOG::CallBlockUltis::initCallBlocked()");
        }
        blocked = false;
    }

    /**
     * Posts the block notification, then refreshes the shared summary text and the widget. With
     * the AppPrefs isEnabled(false) preference on, it hands a count-based message to
     * BmsUtils.setStatusBarHeader; otherwise it builds a notification with a custom layout. The
     * title argument only reaches the builder, because the custom view shows R.string.title and
     * the text argument.
     */
    private static void showBlockNotification(Context context, String title, String text) {
        if (debugEnabled && logEnabled) {
            BmsUtils.appendBmsLog("LOG::CallBlockUltis::showBlockNotify()");
        }

        Intent intent = new Intent(context, SpamDiaryActivity.class);
        intent.setFlags(268468224);

        if (AppPrefs.getInstance(context).isEnabled(false)) {
            // setFlags replaces the flags set above, so this branch launches with
            // FLAG_ACTIVITY_NEW_TASK alone.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Example: with callBlockedCount at 3, the last line is the has_blocked string, " 3 ",
            // the spam_call string, a space and the has_blocked1 string.
            BmsUtils.setStatusBarHeader(context.getApplicationContext(), intent,
                    context.getString(R.string.have_spam_call),
                    context.getString(R.string.has_been_blocked),
                    new StringBuilder()
                            .append(context.getString(R.string.has_blocked))
                            .append(" ")
                            .append(BlockNotifier.callBlockedCount)
                            .append(" ")
                            .append(context.getString(R.string.spam_call))
                            .append(" ")
                            .append(context.getString(R.string.has_blocked1))
                            .toString());
        } else {
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            Notification notification;

            // On SDK 16 and above the notification also gets a priority and the silent channel id;
            // older versions get neither.
            if (Build.VERSION.SDK_INT >= 16) {
                notification = new NotificationCompat.Builder(context)
                        .setContentTitle(title)
                        .setContentText(text)
                        .setSmallIcon(R.drawable.ic_notify_small)
                        .setContentIntent(pendingIntent)
                        .setPriority(-2)
                        .setChannelId("bms_notification_channel_silent")
                        .build();
            } else {
                notification = new NotificationCompat.Builder(context)
                        .setContentTitle(title)
                        .setContentText(text)
                        .setSmallIcon(R.drawable.ic_notify_small)
                        .setContentIntent(pendingIntent)
                        .build();
            }

            // The channel helper runs before notify, whichever builder branch was taken.
            BmsUtils.createPhoneNotificationChannel(context);

            RemoteViews remoteViews;

            if (AppPrefs.getInstance(context).isEnabled(false)) {
                remoteViews = new RemoteViews(context.getPackageName(), LayoutResourceIds2.notify_bphone);
            } else {
                // Uses the regular layout from SDK 14 upward and the old-version layout below
                // that.
                if (Build.VERSION.SDK_INT > 13) {
                    remoteViews = new RemoteViews(context.getPackageName(), LayoutResourceIds2.notify);
                } else {
                    remoteViews = new RemoteViews(context.getPackageName(), LayoutResourceIds2.notify_old_version);
                }
            }

            remoteViews.setImageViewResource(ResourceIds2.imagenotify, R.drawable.icon_bms_notify);
            remoteViews.setTextViewText(ResourceIds2.texttitnotify, context.getString(R.string.title));
            remoteViews.setTextViewText(ResourceIds2.textnotify, text);

            // Replacing contentView means the custom layout is what gets displayed, not the
            // builder's own title and text.
            notification.contentView = remoteViews;
            // Ongoing, so the user cannot swipe the notification away; id 1411 keeps it as a
            // single entry that is replaced each time.
            notification.flags = Notification.FLAG_ONGOING_EVENT;

            NotificationManager manager =
                    (NotificationManager) context.getSystemService("notification");

            manager.notify(1411, notification);
        }

        // Rebuilt in both branches so the shared summary holds the current SMS and call counts
        // before the widget refresh.
        BmsUtils.smsStatusText =
                new StringBuilder()
                        .append(context.getString(R.string.thereAre))
                        .append(BlockNotifier.smsBlockedCount)
                        .append(context.getString(R.string.message))
                        .append(", ")
                        .append(BlockNotifier.callBlockedCount)
                        .append(context.getString(R.string.aCallBlocking))
                        .toString();

        BmsUtils.updateWidgetView(context, SpamDiaryActivity.class);
        // The backup runs on its own thread, so the caller returns without waiting for it.
        new Thread(new DataBackupTask(context, AppPrefs.getInstance(context))).start();
    }

    /**
     * Classifies a call without hanging up. It returns -1 to let the call through, 1 for a
     * black-listed number, 0 for an unknown caller under the "blukc" setting and 2 for a time-rule
     * match. Each block is recorded through recordBlockedCall. Any exception prints its trace and
     * yields -1, so a failure lets the call through.
     */
    public static int checkIncomingCall(Context context, String phoneNumber) {
        try {
            CallFilter callFilter = new CallFilter();

            resetState();

            // Numbers longer than 8 characters go through removeSeparators before matching;
            // shorter ones, such as a 3-digit service number, are matched as given. The raw number
            // is still the one that gets recorded.
            String normalizedNumber = phoneNumber.length() > 8 ? BmsUtils.removeSeparators(phoneNumber) : phoneNumber;

            // The white list and the private box are checked before the black list, so a number
            // that is in both is let through.
            if (CallFilter.isInNhcWhiteList(context, normalizedNumber)) {
                return -1;
            }

            if (callFilter.isInPrivateBoxList(context, normalizedNumber)) {
                return -1;
            }

            if (CallFilter.isInNhcBlackList(context, normalizedNumber)) {
                blocked = true;
                recordBlockedCall(context, 1, phoneNumber);
                return 1;
            }

            // Looked up once and reused by the unknown-caller check and by rule types 1 and 2.
            boolean hasContact = CallFilter.isInContactList(context, normalizedNumber);

            // Blocking unknown callers needs a stored value above 4: a value of 5 blocks a
            // non-contact, while 4 or the default 0 moves on to the time rules. Contacts also move
            // on to the time rules.
            if (AccessibilityPrefs.getInstance(context).getInt("blukc", 0) > 4) {
                if (debugEnabled && logEnabled) {
                    StringBuilder bmsLog = new StringBuilder();
                    bmsLog.append("LOG::CallBlockUltis::handleCallBlock()::BLOCK_UNKNOWN = ");
                    bmsLog.append(AccessibilityPrefs.getInstance(context).getInt("blukc", 0));
                    BmsUtils.appendBmsLog(bmsLog.toString());
                }
                if (!hasContact) {
                    blocked = true;
                    recordBlockedCall(context, 0, phoneNumber);
                    return 0;
                }
            }

            // With no rule list, nothing further can block the call.
            if (CallFilter.getTimeRules() == null) {
                return -1;
            }

            blockedByTrustList = false;

            BlockRule matchedRule = null;
            boolean found = false;

            // Rule types 1 and 2 only apply to numbers that are not in the contacts
            for (int i = 0, size = CallFilter.getTimeRules().size(); i < size; i++) {
                // The loop breaks on the first match, so when found is true matchedRule is the
                // rule that matched. Rule types other than 1 to 4 are ignored.
                matchedRule = CallFilter.getTimeRules().get(i);

                int type = matchedRule.ruleType;
                // Example: with rules [type 1, type 3] and a caller in contacts, the type 1 rule
                // is skipped and the type 3 rule is tested with isInTimeRange; if the time is in
                // range, the call is blocked with code 2.
                if (type == 1 || type == 2) {
                    if (hasContact) {
                        found = false;
                    } else {
                        if (CallFilter.isInTimeRange(context, matchedRule.days, matchedRule.startTime,
                                matchedRule.endTime, matchedRule.ruleType)) {
                            found = true;
                            break;
                        }
                    }
                } else if (type == 3 || type == 4) {
                    if (CallFilter.isInTimeRange(context, matchedRule.days, matchedRule.startTime,
                            matchedRule.endTime, matchedRule.ruleType)) {
                        found = true;
                        break;
                    }
                }
            }

            // Without a match the call passes, even though matchedRule may hold the last rule
            // examined.
            if (!found) {
                return -1;
            }

            blocked = true;
            blockedByTrustList = true;
            // Detail 2 records a diary entry under the contact's name and shows no notification.
            recordBlockedCall(context, 2, phoneNumber);

            if (matchedRule != null) {
                BlockNotifier.scheduleRuleAlarm(context, 1, matchedRule);
            }

            return 2;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Same checks and order as checkIncomingCall, but each block ends the call through
     * endCallAndReport2 instead of returning a code. Black-list and unknown-caller blocks both
     * record with detail 0 and also call startBlockReport; a time-rule block records with detail 2
     * and does not. Exceptions, including ones rethrown by endCallAndReport2, are logged as "Error
     * 0101" and swallowed.
     */
    public static void handleCallBlock2(Context context, String phoneNumber) {
        try {
            CallFilter callFilter = new CallFilter();

            resetState();

            String normalizedNumber = phoneNumber.length() > 8 ? BmsUtils.removeSeparators(phoneNumber) : phoneNumber;

            if (CallFilter.isInNhcWhiteList(context, normalizedNumber)) {
                return;
            }

            if (callFilter.isInPrivateBoxList(context, normalizedNumber)) {
                return;
            }

            if (CallFilter.isInNhcBlackList(context, normalizedNumber)) {
                blocked = true;
                endCallAndReport2(context, 0, phoneNumber);
                // Runs only after endCallAndReport2 has returned, so the hang-up attempt and the
                // recording come first.
                startBlockReport(context, phoneNumber);
                return;
            }

            boolean hasContact = CallFilter.isInContactList(context, normalizedNumber);

            if (AccessibilityPrefs.getInstance(context).getInt("blukc", 0) > 4) {
                if (debugEnabled && logEnabled) {
                    StringBuilder bmsLog = new StringBuilder();
                    bmsLog.append("LOG::CallBlockUltis::handleCallBlock()::BLOCK_UNKNOWN = ");
                    bmsLog.append(AccessibilityPrefs.getInstance(context).getInt("blukc", 0));
                    BmsUtils.appendBmsLog(bmsLog.toString());
                }
                if (!hasContact) {
                    blocked = true;
                    endCallAndReport2(context, 0, phoneNumber);
                    startBlockReport(context, phoneNumber);
                    return;
                }
            }

            if (CallFilter.getTimeRules() == null) {
                return;
            }

            blockedByTrustList = false;

            BlockRule matchedRule = null;
            boolean found = false;

            for (int i = 0, size = CallFilter.getTimeRules().size(); i < size; i++) {
                matchedRule = CallFilter.getTimeRules().get(i);

                int type = matchedRule.ruleType;
                if (type == 1 || type == 2) {
                    if (hasContact) {
                        found = false;
                    } else {
                        if (CallFilter.isInTimeRange(context, matchedRule.days, matchedRule.startTime,
                                matchedRule.endTime, matchedRule.ruleType)) {
                            found = true;
                            break;
                        }
                    }
                } else if (type == 3 || type == 4) {
                    if (CallFilter.isInTimeRange(context, matchedRule.days, matchedRule.startTime,
                            matchedRule.endTime, matchedRule.ruleType)) {
                        found = true;
                        break;
                    }
                }
            }

            if (!found) {
                return;
            }

            blocked = true;
            blockedByTrustList = true;
            // The time-rule path is the only block path that skips startBlockReport.
            endCallAndReport2(context, 2, phoneNumber);

            if (matchedRule != null) {
                BlockNotifier.scheduleRuleAlarm(context, 1, matchedRule);
            }
        } catch (Exception e) {
            BmsUtils.appendBmsLog("Error 0101");
            e.printStackTrace();
        }
    }

    /**
     * Opens the database for this one query and closes it before returning the isNewNumber result
     * unchanged.
     */
    public static boolean isNumberBlacklisted(Context context, String phoneNumber) {
        DatabaseAdapter db = new DatabaseAdapter(context);
        db.open2();
        boolean isNew = db.isNewNumber(phoneNumber);
        db.close();
        return isNew;
    }

    /**
     * Records a block without ending the call. The counter goes up before any text is built, so
     * the notification count includes this call. A detail other than 2 adds a report row and a
     * diary entry keyed by number, and notifies only when insertEntry returns above -1. Detail 2
     * instead writes a type 4 diary entry under the contact name and starts the ContextRunnable
     * and CallLogWriter threads.
     */
    private static void recordBlockedCall(Context context, int reportDetail, String phoneNumber) {
        DatabaseAdapter db = new DatabaseAdapter(context);
        db.open2();
        BlockNotifier.callBlockedCount++;

        long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
        String contactName = BmsUtils.getContactNameByNumber(context.getApplicationContext(), phoneNumber);
        // A null or empty lookup falls back to the raw number; the name is used only by the
        // detail-2 branch.
        if (contactName == null || contactName.length() == 0) {
            contactName = phoneNumber;
        }

        if (reportDetail != 2) {
            db.addReport(2, reportDetail, currentTimeMillis, phoneNumber);

            SpamDiaryDbHelper diary = SpamDiaryDbHelper.getInstance(context);
            diary.open();
            if (diary.insertEntry(new DiaryEntryBuilder(2, phoneNumber, currentTimeMillis).build()) > -1) {
                showBlockNotification(context.getApplicationContext(),
                        context.getString(R.string.aCallBlocking),
                        new StringBuilder()
                                .append(context.getString(R.string.thereAre))
                                .append(BlockNotifier.smsBlockedCount)
                                .append(context.getString(R.string.message))
                                .append(", ")
                                .append(BlockNotifier.callBlockedCount)
                                .append(" ")
                                .append(context.getString(R.string.aCallBlocking))
                                .toString());
            }
        } else {
            SpamDiaryDbHelper diary = SpamDiaryDbHelper.getInstance(context);
            diary.open();
            diary.insertEntry(new DiaryEntryBuilder(4, contactName, currentTimeMillis).build());
            new Thread(new ContextRunnable(context)).start();
            new Thread(new CallLogWriter(context, phoneNumber)).start();
        }

        db.close();
    }

    /**
     * Tries endCall, then records the block in finally, so the record is written even when hanging
     * up throws. RuntimeExceptions are rethrown after the finally block has run; checked
     * exceptions are logged. Recording matches recordBlockedCall, except that in the detail-2
     * branch the call-log task starts only when the AppPrefs isEnabled(false) preference is off.
     */
    private static void endCallAndReport2(Context context, int reportDetail, String phoneNumber) {
        try {
            if (debugEnabled && logEnabled) {
                StringBuilder bmsLog = new StringBuilder();
                bmsLog.append("LOG::CallBlockUltis::endCallAndReport()::reportDetail = ");
                bmsLog.append(reportDetail);
                BmsUtils.appendBmsLog(bmsLog.toString());
            }

            endCall(context);
        } catch (RuntimeException e) {
            // Rethrown unchanged so that the caller's own catch handles it.
            throw e;
        } catch (Exception e) {
            StringBuilder bmsLog = new StringBuilder();
            bmsLog.append("BMS_LOG::CallBlockUltis::endCallAndReport()::Exception = ");
            bmsLog.append(e.getLocalizedMessage());
            BmsUtils.appendBmsLog(bmsLog.toString());
        } finally {
            DatabaseAdapter db = new DatabaseAdapter(context);
            db.open2();
            BlockNotifier.callBlockedCount++;

            long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
            String contactName = BmsUtils.getContactNameByNumber(context.getApplicationContext(), phoneNumber);
            if (contactName == null || contactName.length() == 0) {
                contactName = phoneNumber;
            }

            if (reportDetail != 2) {
                db.addReport(2, reportDetail, currentTimeMillis, phoneNumber);

                SpamDiaryDbHelper diary = SpamDiaryDbHelper.getInstance(context);
                diary.open();
                if (diary.insertEntry(new DiaryEntryBuilder(2, phoneNumber, currentTimeMillis).build()) > -1) {
                    showBlockNotification(context.getApplicationContext(),
                            context.getString(R.string.aCallBlocking),
                            new StringBuilder()
                                    .append(context.getString(R.string.thereAre))
                                    .append(BlockNotifier.smsBlockedCount)
                                    .append(context.getString(R.string.message))
                                    .append(", ")
                                    .append(BlockNotifier.callBlockedCount)
                                    .append(" ")
                                    .append(context.getString(R.string.aCallBlocking))
                                    .toString());
                }
            } else {
                SpamDiaryDbHelper diary = SpamDiaryDbHelper.getInstance(context);
                diary.open();
                diary.insertEntry(new DiaryEntryBuilder(4, contactName, currentTimeMillis).build());
                new Thread(new ContextRunnable(context)).start();

                if (!AppPrefs.getInstance(context).isEnabled(false)) {
                    new Thread(new CallLogInsertTask(context, phoneNumber)).start();
                }
            }

            db.close();
        }
    }

    /**
     * Tries to hang up the current call in up to two ways. From SDK 28, with ANSWER_PHONE_CALLS
     * granted, TelecomManager.endCall is used; the reflective path below then runs as well,
     * whatever the SDK. Reflection failures named in the catches are logged, and any other runtime
     * exception reaches the caller.
     */
    public static void endCall(Context context) {
        if (Build.VERSION.SDK_INT >= 21) {
            TelecomManager telecomManager = (TelecomManager) context.getSystemService("telecom");

            if (Build.VERSION.SDK_INT >= 28 &&
                    ActivityCompat.checkSelfPermission(context, "android.permission.ANSWER_PHONE_CALLS") == 0) {
                telecomManager.endCall();
            }
        }

        // Ends the call through the hidden ITelephony interface via reflection
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");

            Class<?> clazz;
            try {
                // Uses the manager's runtime class, which may be a subclass, because
                // getDeclaredMethod only finds methods declared on that exact class; the plain
                // TelephonyManager class is the fallback.
                clazz = Class.forName(telephonyManager.getClass().getName());
            } catch (ClassNotFoundException e) {
                StringBuilder bmsLog = new StringBuilder();
                bmsLog.append("BMS_LOG::CallBlockUltis::endCallAndReport()::ClassNotFoundException: ");
                bmsLog.append(e.getMessage());
                BmsUtils.appendBmsLog(bmsLog.toString());
                clazz = Class.forName("android.telephony.TelephonyManager");
            }

            Method getITelephonyMethod = null;
            try {
                // Two listed device models are looked up through getITelephonyMSim instead of
                // getITelephony.
                if (!Build.MODEL.equals("S98") && !Build.MODEL.equals("GT-S7562")) {
                    getITelephonyMethod = clazz.getDeclaredMethod("getITelephony");
                } else {
                    getITelephonyMethod = clazz.getDeclaredMethod("getITelephonyMSim");
                }
            } catch (NoSuchMethodException e1) {
                // On a miss, every declared method name is logged, joined by ';', for diagnosis;
                // then getITelephonyMSim is tried before giving up with null.
                Method[] methods = clazz.getDeclaredMethods();
                StringBuffer methodNames = new StringBuffer("");
                for (Method method : methods) {
                    StringBuilder bmsLog = new StringBuilder();
                    bmsLog.append(method.getName());
                    bmsLog.append(";");
                    methodNames.append(bmsLog.toString());
                }
                StringBuilder bmsLog = new StringBuilder();
                bmsLog.append("NoSuchMethodException::Methods of TelephonyManager: ");
                bmsLog.append(methodNames.toString());
                BmsUtils.appendBmsLog(bmsLog.toString());

                try {
                    Method method = clazz.getDeclaredMethod("getITelephonyMSim");
                    getITelephonyMethod = method;
                } catch (NoSuchMethodException e) {
                    BmsUtils.appendBmsLog("NoSuchMethodException::Methods of TelephonyManager: getITelephonyMSim()");
                    getITelephonyMethod = null;
                }
            }

            if (getITelephonyMethod != null) {
                // The getter is not public API, so it has to be made accessible before it can be
                // invoked.
                getITelephonyMethod.setAccessible(true);
                Object telephonyInterface = getITelephonyMethod.invoke(telephonyManager);
                // No telephony service behind the hidden interface: TelecomManager has done all it can.
                if (telephonyInterface == null) {
                    return;
                }
                Class<?> telephonyInterfaceClass =
                        Class.forName(telephonyInterface.getClass().getName());

                Method endCallMethod = null;
                try {
                    if (!Build.MODEL.equals("S98") && !Build.MODEL.equals("GT-S7562")) {
                        endCallMethod = telephonyInterfaceClass.getDeclaredMethod("endCall");
                    } else {
                        // For the two listed models, endCall takes an int and is found with
                        // getMethod, which also sees inherited public methods; it is invoked with
                        // 1 below.
                        endCallMethod = telephonyInterfaceClass.getMethod("endCall", Integer.TYPE);
                    }
                } catch (NoSuchMethodException e) {
                    Method[] methods = telephonyInterfaceClass.getDeclaredMethods();
                    StringBuffer methodNames = new StringBuffer("");
                    for (Method method : methods) {
                        StringBuilder bmsLog = new StringBuilder();
                        bmsLog.append(method.getName());
                        bmsLog.append(";");
                        methodNames.append(bmsLog.toString());
                    }
                    StringBuilder bmsLog = new StringBuilder();
                    bmsLog.append("NoSuchMethodException::Methods of telephonyInterfaceClass: ");
                    bmsLog.append(methodNames.toString());
                    BmsUtils.appendBmsLog(bmsLog.toString());
                }

                // A missing endCall has already been logged above, so nothing more is attempted.
                if (endCallMethod != null) {
                    endCallMethod.setAccessible(true);

                    if (Build.MODEL.equals("S98") || Build.MODEL.equals("GT-S7562")) {
                        endCallMethod.invoke(telephonyInterface, 1);
                    } else {
                        endCallMethod.setAccessible(true);
                        endCallMethod.invoke(telephonyInterface);
                    }
                }
            }
        } catch (ClassNotFoundException e) {
            StringBuilder bmsLog = new StringBuilder();
            bmsLog.append("BMS_LOG::CallBlockUltis::endCallAndReport()::ClassNotFoundException: ");
            bmsLog.append(e.getLocalizedMessage());
            BmsUtils.appendBmsLog(bmsLog.toString());
        } catch (IllegalArgumentException e) {
            StringBuilder bmsLog = new StringBuilder();
            bmsLog.append("BMS_LOG::CallBlockUltis::endCallAndReport()::IllegalArgumentException: ");
            bmsLog.append(e.getLocalizedMessage());
            BmsUtils.appendBmsLog(bmsLog.toString());
        } catch (IllegalAccessException e) {
            StringBuilder bmsLog = new StringBuilder();
            bmsLog.append("BMS_LOG::CallBlockUltis::endCallAndReport()::IllegalAccessException: ");
            bmsLog.append(e.getLocalizedMessage());
            BmsUtils.appendBmsLog(bmsLog.toString());
        } catch (InvocationTargetException e) {
            StringBuilder bmsLog = new StringBuilder();
            bmsLog.append("BMS_LOG::CallBlockUltis::endCallAndReport()::InvocationTargetException: ");
            bmsLog.append(e.getLocalizedMessage());
            BmsUtils.appendBmsLog(bmsLog.toString());
        }
    }

    /**
     * Runs CallLogCleaner for the number on a new thread, so the caller does not wait.
     */
    private static void startBlockReport(Context context, String phoneNumber) {
        new Thread(new CallLogCleaner(phoneNumber, context)).start();
    }
}
