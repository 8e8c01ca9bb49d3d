/*
 * Watches phone-state broadcasts and posts a custom notification when a call from a number found
 * in ContactDatabase rings and then ends without being answered. A RINGING broadcast stores the
 * stripped incoming number and the matched contact, sets RestoreOptions.restoreContacts and clears
 * restoreLocal. OFFHOOK sets restoreLocal, and IDLE checks both flags and the contact. Each state
 * change arrives in its own onReceive call, so the state that links them lives in static fields of
 * this class and of RestoreOptions. The alert follows the notify, sound and vibrate preferences
 * and is skipped while CallLogPrivateActivity is in the foreground.
 */
package com.braverex.safebox.call;

import com.braverex.mobile.bms.batman.R;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.telephony.TelephonyManager;
import android.widget.RemoteViews;

import com.braverex.safebox.applock.BkavLockActivity;

import java.util.Calendar;

import unnamed.AppPrefs;
import unnamed.BmsUtils;
import unnamed.BmsUtils;
import unnamed.BmsUtils;
import unnamed.ContactDatabase;
import unnamed.ContactRecord;
import unnamed.DrawableIds4;
import unnamed.FlagResetRunnable;
import unnamed.AppPrefs;
import unnamed.ResourceIds8;
import unnamed.RestoreOptions;
import unnamed.SafeCallLogDatabase;
import unnamed.ViewIds5;

public class CallReceiver extends BroadcastReceiver {

    /**
     * Last incoming number with its phone formatting stripped. It is static, so it outlives the
     * RINGING broadcast that set it.
     */
    public static String incomingNumber = "";
    /**
     * Contact matched on RINGING. IDLE requires it to be non-null, and it is cleared once the
     * alert path has run.
     */
    private static ContactRecord matchedContact;
    /**
     * Intent for BkavLockActivity, rebuilt on every broadcast; the posted notification opens it.
     */
    static Intent lockIntent;
    static AppPrefs prefs;
    static Context appContext;

    @Override
    public void onReceive(final Context context, Intent intent) {
        lockIntent = new Intent(context, BkavLockActivity.class);
        appContext = context.getApplicationContext();
        Context appContext = context.getApplicationContext();
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);

        // A broadcast without a phone state carries nothing to act on, so the receiver returns
        // before touching any shared state.
        if (state == null) {
            return;
        }

        prefs = AppPrefs.getInstance(appContext);

        final AppPrefs prefs = AppPrefs.getInstance(appContext);

        final SafeCallLogDatabase callLogDb = SafeCallLogDatabase.getInstance(appContext);

        String action = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        if (action.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
            RestoreOptions.isBackingUp = false;
            // A ringing broadcast may carry a null or empty number. Such a call cannot be matched
            // and is ignored, which leaves the flags from earlier broadcasts unchanged.
            incomingNumber = intent.getExtras().getString(TelephonyManager.EXTRA_INCOMING_NUMBER);
            if (incomingNumber == null) {
                return;
            } else if (incomingNumber.equals("")) {
                return;
            }
            // strip any phone formatting from the number
            incomingNumber = BmsUtils.stripPhoneFormatting(incomingNumber);
            ContactDatabase.getInstance(appContext);
            matchedContact = ContactDatabase.findContact(appContext, incomingNumber);
            // restoreMessages records whether this ringing number belongs to a stored contact.
            if (matchedContact != null) {
                RestoreOptions.restoreMessages = true;
            } else {
                RestoreOptions.restoreMessages = false;
            }
            // Marks a pending ringing call and clears any earlier off-hook mark. IDLE can then
            // tell a missed call (restoreLocal still false) from an answered one.
            RestoreOptions.restoreContacts = true;
            RestoreOptions.restoreLocal = false;
        } else if (action.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
            // Off-hook means the call was picked up or dialled. With restoreLocal true, the next
            // IDLE posts no alert.
            RestoreOptions.restoreLocal = true;
        }
        // else incoming call ended
        else if (action.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
            // Example: RINGING from a stored number followed by IDLE with no OFFHOOK leaves
            // restoreContacts true, restoreLocal false and a contact, so the alert runs. An
            // answered call has restoreLocal true and skips this block, and its flags then stay
            // set until the next RINGING.
            if (RestoreOptions.restoreContacts && !RestoreOptions.restoreLocal && matchedContact != null) {
                // Each of these preferences counts as true when it has never been saved.
                boolean bNotify = prefs.getBoolean(
                        appContext.getString(ResourceIds8.KEY_CHECK_NOTIFY), true);
                boolean bSound = prefs.getBoolean(
                        appContext.getString(ResourceIds8.KEY_CHECK_SOUND), true);
                boolean bVibrator = prefs.getBoolean(
                        appContext.getString(ResourceIds8.KEY_CHECK_VIBRATE), true);
                // restoreServer is set here and is not cleared anywhere in this method. While it
                // stays true, later missed calls skip the whole alert block.
                if (bNotify && !RestoreOptions.restoreServer) {
                    RestoreOptions.restoreServer = true;
                    String sTitle = prefs.getString(appContext.getString(ResourceIds8.KEY_TITLE_NOTIFY_TEXT),
                            "");


                    if (bSound) {
                        BmsUtils.startSoundService(appContext
                                .getApplicationContext());
                    }
                    if (bVibrator) {
                        long[] t = {0, 100, 200, 300};
                        BmsUtils.vibrate2(appContext, t);
                    }


                    // A saved empty or missing title falls back to the setting_new_event string.
                    if (sTitle == null || sTitle.equals("")) {
                        sTitle = appContext.getString(ResourceIds8.setting_new_event);
                    }
                    if (!CallLogPrivateActivity.isForeground) {

                        BmsUtils.prefs = AppPrefs.getInstance(appContext);
                        int customIcon = BmsUtils.prefs.getInt(
                                "custom_icon", DrawableIds4.bpb_favicon);

                        NotificationCompat.Builder notification = new NotificationCompat
                                .Builder(appContext);
                        notification.setChannelId("bms_notification_channel_01");
                        //  notify message received
                        Notification x;
                        // On Lollipop and later, the default icon is swapped for the bpb_favicon2
                        // variant; a user-chosen custom_icon is used unchanged on every version.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && customIcon == DrawableIds4.bpb_favicon) {
                            x = notification.setSmallIcon(DrawableIds4.bpb_favicon2).
                                    getNotification();
                        } else {
                            x = notification.setSmallIcon(customIcon).
                                    getNotification();
                        }

                        BmsUtils.createPhoneNotificationChannel(appContext);

                        RemoteViews contentView = new RemoteViews(appContext.getPackageName(),
                                R.layout.bkav_notification);
                        // When device mode is on, the bphone layout replaces the default
                        // notification layout.
                        if (AppPrefs.getInstance(appContext).isDeviceModeEnabled(false)) {
                            contentView = new RemoteViews(appContext.getPackageName(), R.layout.notify_safe_box_bphone);
                        }


                        if (AppPrefs.getInstance(appContext).isDeviceModeEnabled(false)) {
                            contentView = new RemoteViews(appContext.getPackageName(), R.layout.notify_safe_box_bphone);
                        }

                        contentView.setImageViewResource(ViewIds5.notification_image, customIcon);

                        contentView.setTextViewText(ViewIds5.notification_title, sTitle);
                        String min = "";
                        String vietime = "";
                        Calendar now = Calendar.getInstance();
                        // The hour is not padded but the minutes are. Minute 5 becomes "5", gains
                        // a leading zero and joins "9:" to give "9:05"; 14 and 30 give "14:30".
                        String hours = Integer.toString(now.get(Calendar.HOUR_OF_DAY)) + ":";
                        min = Integer.toString(now.get(Calendar.MINUTE));
                        if (min.length() == 1) {
                            min = "0" + min;
                        }
                        vietime = hours + min;
                        contentView.setTextViewText(ViewIds5.notification_time, vietime);
                        x.contentView = contentView;
                        // Lights are set directly on the Notification; with ledOnMS 1000 and
                        // ledOffMS 300 each blink cycle is 1 s on and 0.3 s off.
                        x.defaults |= Notification.DEFAULT_LIGHTS;
                        x.flags |= Notification.FLAG_SHOW_LIGHTS;
                        x.ledARGB = 0xFF00FF00;
                        x.ledOffMS = 300;
                        x.ledOnMS = 1000;
                        // FLAG_AUTO_CANCEL is added alongside FLAG_SHOW_LIGHTS set above.
                        x.flags |= Notification.FLAG_AUTO_CANCEL;


                        lockIntent.putExtra("open_call", true);
                        lockIntent.putExtra("open_type", 1);
                        lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // FLAG_UPDATE_CURRENT replaces the extras of any pending intent already
                        // held under request code 0 with the ones set above.
                        x.contentIntent = PendingIntent.getActivity(appContext, 0, lockIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                        NotificationManager nm = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
                        // Cancelling the same id first removes a previous alert, so only one stays
                        // shown before the new one is posted.
                        nm.cancel(1993333);
                        nm.notify(1993333, x);

                    }

                }
                // Clearing the flags and the contact stops a later IDLE without a fresh RINGING
                // from alerting again. FlagResetRunnable then runs on a thread of its own.
                RestoreOptions.restoreLocal = false;
                RestoreOptions.restoreContacts = false;
                matchedContact = null;
                Thread thread = new Thread(new FlagResetRunnable());
                thread.start();
            }
        }
    }

}
