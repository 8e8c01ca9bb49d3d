/*
 * Checks the licence and the backup reminder each time the service handles an intent. It advances
 * 'timer server' by one day, then compares the device clock with 'date_end' to set 'experied' and
 * sets BmsUtils.cacheTimeoutSeconds to the number of days left. For an active account it may show
 * the renewal popup, at most once per day band. Afterwards it can extend date_end by 30 days when
 * the SMS renewal flag is set, forces active on full_active, and posts an ongoing backup
 * notification once more than 30 days have passed since last_time_backup.
 */
package com.braverex.core;

import com.braverex.mobile.bms.batman.R;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.braverex.license.GiaHanBMSPopupActivity;
import com.braverex.ui.activity.BMSActivity;

import java.util.Calendar;

import unnamed.AppPrefs;
import unnamed.BmsUtils;

public class DateEndProcesser extends IntentService {
	AppPrefs prefs = null;

	public DateEndProcesser() {
		super("DateEndProcesser");
	} /* Default constructor */

	@Override
	protected void onHandleIntent(Intent intent) {
		prefs = AppPrefs.getInstance(getApplicationContext());

		// A missing 'timer server' defaults to now, so the first run stores now plus one day. The
		// expiry check below uses the device clock, not this value.
		long timeNow = prefs.getLong("timer server", Calendar.getInstance().getTimeInMillis());
		prefs.putLong("timer server", timeNow + (24 * 60 * 60 * 1000)); // cong
																// them 1 ngay
																// vao
		Calendar calendar = Calendar.getInstance();
		long timeServer = calendar.getTimeInMillis();
		// Only location code 3 sets vietnam_user.
		int locate = prefs.getInt("Account's Location", 0);
		boolean vietnam_user = false;
		if (locate == 3) {
			vietnam_user = true;
		}

		// A missing date_end (-1) skips the whole licence block, including the 30-day SMS renewal.
		if (prefs.getLong("date_end", -1) == -1) {
		} else {
			// The licence counts as expired when the clock is past date_end, or whenever
			// User_dang_ky_voi_so_khac is set, whatever the date.
			if(timeServer > prefs.getLong("date_end", 0) || prefs.getBoolean("User_dang_ky_voi_so_khac", false)){
				//expired license.
				if (vietnam_user) {
					// With Renewed ThaiLand set, date_end gains 30 days instead of the account
					// being marked expired, and cacheTimeoutSeconds becomes 30.
					if (prefs.getBoolean("Renewed ThaiLand", false)) {
						prefs.putLong("date_end", prefs.getLong("date_end", 0) + (30L * 24 * 60 * 60 * 1000));
						BmsUtils.cacheTimeoutSeconds = 30;
						prefs.putBoolean("experied", false);
					} else {
						prefs.putBoolean("experied", true);
						prefs.putLong("user_begin_expired_liesence", System.currentTimeMillis());
						BmsUtils.cacheTimeoutSeconds = 0;
					}
				} else {
					prefs.putBoolean("experied", true);
					prefs.putLong("user_begin_expired_liesence", System.currentTimeMillis());
					BmsUtils.cacheTimeoutSeconds = 0;
				}
			} else {
				prefs.putBoolean("experied", false);
				// Whole days left are rounded down, then one is added unless the result is zero.
				// For example, 5.5 days gives 5 and then 6, while 0.5 days gives 0 and stays 0.
				BmsUtils.cacheTimeoutSeconds = (prefs.getLong("date_end", 0) - timeServer) / (24 * 60 * 60 * 1000);
				if (BmsUtils.cacheTimeoutSeconds != 0) {
					BmsUtils.cacheTimeoutSeconds += 1;
				}
				if((prefs.getBoolean("active", false) && prefs.getString("HavePhoneNumber", "").length() > 0 && prefs.getString("MD5Pass", "").length() > 0 )) {
					// Under 7 days or over 30, all popup flags are cleared. Each of the bands 7-9,
					// 10-20, 21-25 and 26-30 may show the popup once. IS_CHAGE_GIA_HAN_TIME flips
					// when days enter the 21-25, 10-20 and 7-9 bands, and each flip clears
					// IS_SHOW_GIA_HAN_POPUP to re-arm the popup. The 26-30 band relies on the
					// clearing done above 30. IS_GIA_HAN_OK suppresses the popup in every band.
					if (BmsUtils.cacheTimeoutSeconds < 7) {
						prefs.putBoolean("IS_SHOW_GIA_HAN_POPUP", false);
						prefs.putBoolean("IS_CHAGE_GIA_HAN_TIME", false);
						prefs.putBoolean("IS_GIA_HAN_OK", false);
					} else if (BmsUtils.cacheTimeoutSeconds >= 7 && BmsUtils.cacheTimeoutSeconds < 10){
						if(!prefs.getBoolean("IS_CHAGE_GIA_HAN_TIME", false)) {
							prefs.putBoolean("IS_CHAGE_GIA_HAN_TIME", true);
							prefs.putBoolean("IS_SHOW_GIA_HAN_POPUP", false);
						}
						if(!prefs.getBoolean("IS_SHOW_GIA_HAN_POPUP", false)) {
							if(!prefs.getBoolean("IS_GIA_HAN_OK", false)) {
								Intent intent1 = new Intent(getApplicationContext(), GiaHanBMSPopupActivity.class);
								// A service context needs FLAG_ACTIVITY_NEW_TASK to start an
								// activity.
								intent1.addFlags(Intent.FLAG_FROM_BACKGROUND);
								intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								startActivity(intent1);
								// Marking the popup as shown right after starting it stops later
								// runs in the same band from opening it again.
								prefs.putBoolean("IS_SHOW_GIA_HAN_POPUP", true);
							}
						}
					} else if ( BmsUtils.cacheTimeoutSeconds >=10 && BmsUtils.cacheTimeoutSeconds <= 20){
						if(prefs.getBoolean("IS_CHAGE_GIA_HAN_TIME", false)) {
							prefs.putBoolean("IS_CHAGE_GIA_HAN_TIME", false);
							prefs.putBoolean("IS_SHOW_GIA_HAN_POPUP", false);
						}
						if(!prefs.getBoolean("IS_SHOW_GIA_HAN_POPUP", false)) {
							if(!prefs.getBoolean("IS_GIA_HAN_OK", false)) {
								Intent intent1 = new Intent(getApplicationContext(), GiaHanBMSPopupActivity.class);
								intent1.addFlags(Intent.FLAG_FROM_BACKGROUND);
								intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								startActivity(intent1);
								prefs.putBoolean("IS_SHOW_GIA_HAN_POPUP", true);
							}
						}
					} else if (BmsUtils.cacheTimeoutSeconds > 20 && BmsUtils.cacheTimeoutSeconds <= 25) {
						if(!prefs.getBoolean("IS_CHAGE_GIA_HAN_TIME", false)) {
							prefs.putBoolean("IS_CHAGE_GIA_HAN_TIME", true);
							prefs.putBoolean("IS_SHOW_GIA_HAN_POPUP", false);
						}
						if(!prefs.getBoolean("IS_SHOW_GIA_HAN_POPUP", false)) {
							if(!prefs.getBoolean("IS_GIA_HAN_OK", false)) {
								Intent intent1 = new Intent(getApplicationContext(), GiaHanBMSPopupActivity.class);
								intent1.addFlags(Intent.FLAG_FROM_BACKGROUND);
								intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								startActivity(intent1);
								prefs.putBoolean("IS_SHOW_GIA_HAN_POPUP", true);
							}
						}
					} else if (BmsUtils.cacheTimeoutSeconds > 25 && BmsUtils.cacheTimeoutSeconds <=30) {
						if(!prefs.getBoolean("IS_SHOW_GIA_HAN_POPUP", false)) {
							if(!prefs.getBoolean("IS_GIA_HAN_OK", false)) {
								Intent intent1 = new Intent(getApplicationContext(), GiaHanBMSPopupActivity.class);
								intent1.addFlags(Intent.FLAG_FROM_BACKGROUND);
								intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								startActivity(intent1);
								prefs.putBoolean("IS_SHOW_GIA_HAN_POPUP", true);
							}
						}
					} else {
						prefs.putBoolean("IS_SHOW_GIA_HAN_POPUP", false);
						prefs.putBoolean("IS_CHAGE_GIA_HAN_TIME", false);
						prefs.putBoolean("IS_GIA_HAN_OK", false);
					}
				}
			}
			// This runs even when the licence was just judged expired. When the flag is set and
			// more than 30 days have passed since the stored renew date, date_end gains 30 days
			// and the renew date becomes now. A missing renew date (0) passes this check at once.
			if ((prefs.getBoolean("VIETTEL_SMS_FLAG", false))
					&& ((timeServer - prefs.getLong("VIETTEL_SMS_DATE_RENEW", 0)) > (1000L * 60 * 60 * 24 * 30))) {
				prefs.putLong("VIETTEL_SMS_DATE_RENEW", timeServer);
				prefs.putLong("date_end", prefs.getLong("date_end", 0) + (30L * 24 * 60 * 60 * 1000));
				BmsUtils.cacheTimeoutSeconds += 30;
				prefs.putBoolean("experied", false);
			}
		}
		// full_active overrides everything above, forcing active to true and experied to false.
		if (prefs.getBoolean("full_active", false)) {
			prefs.putBoolean("active", true);
			prefs.putBoolean("experied", false);			
		}

		// show the backup reminder notification and update the widget status text
		long currentTime = System.currentTimeMillis();
		// A missing last_time_backup defaults to now, so the reminder cannot fire until some time
		// has been stored.
		long lastTimeBackup = prefs.getLong("last_time_backup",
				currentTime);
		long timeLoop = 2592000000L; // 30 days
		long currentTimer = currentTime - lastTimeBackup;
		if (currentTimer > timeLoop) {
			Intent intent2 = new Intent(getApplicationContext(),
					BMSActivity.class);
			intent2.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

			PendingIntent contentIntent = PendingIntent.getActivity(
					getApplicationContext(), 0,
					intent2,
					PendingIntent.FLAG_CANCEL_CURRENT
							| PendingIntent.FLAG_UPDATE_CURRENT);

			prefs.putBoolean(
					"CAN_SHOW_BACKUP", true);
			String NOTIFICATION_CHANNEL_ID = "bms_notification_channel_01";
			NotificationCompat.Builder builderCompat = null;
			Notification notification;
			// Before Jelly Bean the builder sets no priority or channel. The channel itself is
			// created only after the notification is built.
			if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
				builderCompat = new NotificationCompat.Builder(
						getApplicationContext());
				notification = builderCompat
						.setContentTitle(
								getString(2131625146))
						.setContentText(
								getString(2131624086))
						.setSmallIcon(2131165524)
						.setContentIntent(contentIntent).build();
			} else {
				builderCompat = new NotificationCompat.Builder(
						getApplicationContext())
						.setContentTitle(
								getString(2131625146))
						.setContentText(
								getString(2131624086))
						.setSmallIcon(2131165524)
						.setPriority(Notification.PRIORITY_MIN)
						.setChannelId(NOTIFICATION_CHANNEL_ID)
						.setContentIntent(contentIntent);
				notification = builderCompat.build();
			}
			BmsUtils.createPhoneNotificationChannel(getApplicationContext());

			RemoteViews contentView;
			// The two layouts, chosen by API level, are filled through the same imagenotify,
			// texttitnotify and textnotify view ids.
			if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.HONEYCOMB_MR2) {
				contentView = new RemoteViews(getApplicationContext()
						.getPackageName(), 2131362031);
			} else {
				contentView = new RemoteViews(getApplicationContext()
						.getPackageName(), 2131362035);
			}
			contentView.setImageViewResource(R.id.imagenotify,
					2131165540);
			contentView.setTextViewText(R.id.texttitnotify,
					getString(2131625146));
			contentView.setTextViewText(R.id.textnotify,
					getString(2131624086));

			notification.contentView = contentView;
			// Assigning flags replaces any others with FLAG_ONGOING_EVENT, so the user cannot
			// dismiss the notification.
			notification.flags = Notification.FLAG_ONGOING_EVENT;
			notification.contentIntent = contentIntent;

			NotificationManager notificationManager = (NotificationManager) this
					.getSystemService(Context.NOTIFICATION_SERVICE);

			// The fixed id 1411 makes a repeated reminder replace the earlier one instead of
			// stacking.
			notificationManager.notify(1411,
					notification);

			BmsUtils.smsStatusText = getString(2131625212);
			BmsUtils.updateWidgetView(getApplicationContext(), BMSActivity.class);
			// Storing the current time restarts the 30-day window for the next reminder.
			prefs.putLong(
					"last_time_backup",
					System.currentTimeMillis());
		}

	}

}
