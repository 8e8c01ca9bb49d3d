/*
 * Background service that alerts the user about a new private event each time it is handed an
 * intent. If notifications are enabled (default on), it plays a sound and vibrates according to
 * their preferences and picks a title. When an address is given, it shows an SMS notification
 * through BmsUtils, unless the message thread screen is in the foreground. With no address, it
 * builds a custom call-event notification, unless the private call log screen is in the
 * foreground. That notification has its own layout, the current time, LED settings and
 * auto-cancel. It opens the supplied notify_intent with open_type 1.
 */
package com.braverex.safebox.message;

import com.braverex.mobile.bms.batman.R;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.braverex.safebox.call.CallLogPrivateActivity;

import java.util.Calendar;

import unnamed.BmsUtils;
import unnamed.BmsUtils;
import unnamed.AppPrefs;
import unnamed.BmsUtils;
import unnamed.AppPrefs;
import unnamed.DrawableIds4;
import unnamed.ViewIds5;
import unnamed.ResourceIds8;

public class ShowNotifySafeBoxService extends IntentService {

    public ShowNotifySafeBoxService() {
        super("ShowNotifySafeBoxService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Context context = getApplicationContext();
        // -1 when no SMS id is passed; only a non-empty address chooses the message path.
        int smsId = intent.getIntExtra("sms_id", -1);
        String address = intent.getStringExtra("address");
        // Used on both paths. On the call path it gets extra fields and a flag added, and it must
        // be non-null there or putExtra fails.
        Intent notifyIntent = intent
                .getParcelableExtra("notify_intent");
        AppPrefs preferences = AppPrefs.getInstance(context);

        // Sound and vibration depend on this master switch as well as their own preferences, all
        // of which default to true.
        boolean notify = preferences.getBoolean(
                context.getString(ResourceIds8.KEY_CHECK_NOTIFY), true);

        if (notify) {
            if (preferences.getBoolean(
                    context.getString(ResourceIds8.KEY_CHECK_SOUND), true)) {
                BmsUtils.startSoundService(context);

            }
            if (preferences.getBoolean(
                    context.getString(ResourceIds8.KEY_CHECK_VIBRATE), true)) {
                long[] pattern = {0, 100, 200, 300};
                BmsUtils.vibrate2(context, pattern);
            }
            String titleNotify = preferences.getString(
                    context.getString(ResourceIds8.KEY_TITLE_NOTIFY_TEXT), "");
            int iconTphone;
            // A null or empty stored title falls back to the default event string.
            if (TextUtils.isEmpty(titleNotify)) {
                titleNotify = context.getString(ResourceIds8.setting_new_event);
            }

            //1. Notification có smsId và address -> có tin nhắn mới
            if (address != null && address.length() > 0) {
                //1.1 Nếu đang ở trong tin nhắn thì thôi
                //1.2 Còn ko thì hiện Notification
                if (!BkavMessageActivity.isForeground) {
                    BmsUtils.showNotification(context, smsId, address,
                            titleNotify, notifyIntent);
                }
            } else {//2. Notification ko có thì hiện sự kiện cuộc gọi nhỡ
                if (!CallLogPrivateActivity.isForeground) {
                    // Sets BmsUtils.prefs, a shared static, before reading the custom icon
                    // preference.
                    BmsUtils.prefs = AppPrefs
                            .getInstance(context);
                    iconTphone = BmsUtils.prefs.getInt(
                            "custom_icon",
                            DrawableIds4.bpb_favicon);

                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
                    builder.setChannelId("bms_notification_channel_01");
                    Notification notification;
                    // On API 21+ the default icon is replaced by its second variant for the status
                    // bar, while a custom icon is used as it is. The layout image below always
                    // uses iconTphone.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && iconTphone == DrawableIds4.bpb_favicon) {
                        notification = builder.setSmallIcon(DrawableIds4.bpb_favicon2).build();
                    } else
                        notification = builder.setSmallIcon(iconTphone).build();

                    // The channel id is set on the builder above; the channel itself is created
                    // here before the notify call.
                    BmsUtils.createPhoneNotificationChannel(context);
                    RemoteViews remoteView = new RemoteViews(
                            context.getPackageName(), R.layout.bkav_notification);
                    // The alternate layout replaces the default one when this device check returns
                    // true.
                    if (AppPrefs.getInstance(context).isBphoneDevice(false)) {
                        remoteView = new RemoteViews(context.getPackageName(),
                                R.layout.notify_safe_box_bphone);
                    }
                    remoteView.setImageViewResource(ViewIds5.notification_image,
                            iconTphone);
                    remoteView.setTextViewText(ViewIds5.notification_title,
                            titleNotify);
                    Calendar now = Calendar.getInstance();
                    // Builds the time as hour, colon and two-digit minute. 9:05 becomes "9:05"
                    // because only the minute is zero-padded, and 14:30 becomes "14:30".
                    String currentTimeStr = Integer.toString(now
                            .get(Calendar.HOUR_OF_DAY))
                            + ":";

                    String minuteString = Integer.toString(now
                            .get(Calendar.MINUTE));
                    if (minuteString.length() == 1) {
                        minuteString = '0' + minuteString;
                    }
                    currentTimeStr += minuteString;
                    remoteView.setTextViewText(ViewIds5.notification_time,
                            currentTimeStr);

                    // The custom layout is set directly as the notification's content view.
                    notification.contentView = remoteView;
                    notification.defaults |= Notification.DEFAULT_LIGHTS;
                    notification.flags |= Notification.FLAG_SHOW_LIGHTS;
                    // LED blinks green, 1000 ms on and 300 ms off.
                    notification.ledOffMS = 300;
                    notification.ledOnMS = 1000;
                    notification.ledARGB = Color.GREEN;
                    // |= keeps FLAG_SHOW_LIGHTS set above and adds
                    // FLAG_AUTO_CANCEL.
                    notification.flags |= Notification.FLAG_AUTO_CANCEL;

                    // These extras go on the caller's intent, so anything that reuses that Intent
                    // object sees them too.
                    notifyIntent.putExtra("open_call", true);
                    notifyIntent.putExtra("open_type", 1);
                    notifyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    // Request code 0 with FLAG_UPDATE_CURRENT reuses any matching PendingIntent
                    // and replaces its extras with these.
                    PendingIntent pnotification = PendingIntent
                            .getActivity(context, 0, notifyIntent,
                                    PendingIntent.FLAG_UPDATE_CURRENT);

                    notification.contentIntent = pnotification;

                    NotificationManager notificationManager = (NotificationManager) context
                            .getSystemService(Context.NOTIFICATION_SERVICE);
                    // Uses a fixed id, cancelled and then posted again, so a newer call event
                    // replaces the earlier one instead of stacking.
                    notificationManager.cancel(1993333);
                    notificationManager.notify(1993333,
                            notification);

                }
            }
        }

    }

}
