/*
 * For any broadcast it receives, posts an account-setup notification that opens BMSActivity. The
 * notification uses a custom RemoteViews layout. Afterwards it clears BmsUtils.smsStatusText and
 * refreshes the widget.
 */
package com.braverex.setup;

import com.braverex.mobile.bms.batman.R;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.braverex.ui.activity.BMSActivity;

import unnamed.BmsUtils;

public class SetupAccountNotifyReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {

		// The application context ties the PendingIntent and the notification to the app rather
		// than to the receiver's short-lived context.
		Context realContext = context.getApplicationContext();
		String notificationText = context.getString(R.string.setting_account);
		// khoi tao intent cho pendingintent
		Intent launchIntent = new Intent(realContext, BMSActivity.class);
		// SINGLE_TOP reuses a BMSActivity already at the top instead of stacking another one.
		launchIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		PendingIntent contentIntent = PendingIntent.getActivity(realContext, 0,
				launchIntent, 0);
		// tao notification
		NotificationCompat.Builder builder = new NotificationCompat.Builder(
				realContext).setContentTitle("") // default title empty
				.setContentText(notificationText)
				.setSmallIcon(R.drawable.notification_icon)
				.setChannelId("bms_notification_channel_01")
				.setContentIntent(contentIntent);

		Notification notification = builder.build();

		// The channel must exist before notify; on API 26 and above a notification posted to a
		// missing channel is not shown.
		BmsUtils.createPhoneNotificationChannel(realContext);

		RemoteViews remoteView = null;
		// API levels above 13 get notification_layout; lower levels get notification_layout_14.
		if (Build.VERSION.SDK_INT > 13) {
			remoteView = new RemoteViews(realContext.getPackageName(),
					R.layout.notification_layout);
		} else {
			remoteView = new RemoteViews(realContext.getPackageName(),
					R.layout.notification_layout_14);
		}

		remoteView.setImageViewResource(R.id.icon, R.drawable.app_icon);
		remoteView.setTextViewText(R.id.notification_title,
				realContext.getString(R.string.thong_bao));
		remoteView.setTextViewText(R.id.content, notificationText);

		// The custom view and contentIntent are set on the built Notification itself, replacing
		// the builder's content view.
		notification.contentView = remoteView;

		// AUTO_CANCEL removes the notification once it is tapped.
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.contentIntent = contentIntent;

		NotificationManager notificationManager = (NotificationManager) realContext
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Fixed id, so a repeated broadcast replaces the earlier notification instead of adding a
		// second one.
		notificationManager.notify(1412, notification);

		BmsUtils.smsStatusText = "";
		BmsUtils.updateWidgetView(realContext, BMSActivity.class);
	}
}
