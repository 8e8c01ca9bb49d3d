/*
 * Home-screen widget provider that gives every widget instance the same layout. Tapping it opens
 * BMSActivity with the configure action, and its status text shows BmsUtils.smsStatusText as read
 * at update time. onReceive handles deletion broadcasts itself and forwards everything else to the
 * standard dispatch.
 */
package com.braverex.util;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import unnamed.BmsUtils;
import unnamed.LayoutIds;
import unnamed.ViewIds;

public class Widget extends AppWidgetProvider {

	// widget actions
	public static String configureAction = "ConfigureWidget";
	public static String actionReceiverAction = "ActionReceiverWidget";

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
				LayoutIds.widgetlayout);

		Intent configureIntent = new Intent();
		configureIntent.setComponent(new ComponentName(context,
				"com.braverex.ui.activity.BMSActivity"));
		configureIntent.setAction(configureAction);
		// With request code 0 and no flags, an existing matching pending intent is reused as it
		// is.
		PendingIntent configurePendingIntent = PendingIntent.getActivity(
				context, 0, configureIntent, 0);
		remoteViews.setOnClickPendingIntent(ViewIds.widget_layout,
				configurePendingIntent);

		// The text is copied when onUpdate runs, so later changes to smsStatusText appear only
		// after the next update.
		remoteViews.setTextViewText(ViewIds.status_widget,
				BmsUtils.smsStatusText);

		// Request update for widgets.
		appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);

	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(intent.getAction())) {
			final int appWidgetId = intent.getExtras().getInt(
					AppWidgetManager.EXTRA_APPWIDGET_ID,
					AppWidgetManager.INVALID_APPWIDGET_ID);
			// Only a valid id is passed to onDeleted, as a one-element array. A deletion broadcast
			// without the extra is dropped rather than forwarded to the superclass.
			if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
				this.onDeleted(context, new int[] { appWidgetId });
			}
		} else
			super.onReceive(context, intent);
	}
}
