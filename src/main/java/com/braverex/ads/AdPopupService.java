package com.braverex.ads;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;

import com.braverex.ui.activity.NotificationPopupActivity;

import java.util.Date;

/**
 * Started by the daily alarm that AdFetchTask sets for a popup ad (type 3): while the ad is in its
 * window, not clicked and has shows left, one show is used and its title and content open in
 * NotificationPopupActivity; otherwise the alarm is cancelled.
 */
public class AdPopupService extends Service {
    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        long now = new Date().getTime();
        boolean show = settings.getInt("ad_popup_id", 0) > 0
                && now - settings.getLong("ad_popup_date_start", 0) > 0
                && settings.getLong("ad_popup_date_end", 0) + 86400000L - now > 0
                && !settings.getBoolean("ad_popup_is_clicked", false)
                && settings.getInt("ad_popup_frequency", 0) > 0;
        if (show) {
            settings.edit().putInt("ad_popup_frequency", settings.getInt("ad_popup_frequency", 0) - 1).commit();
            NotificationPopupActivity.setMessage("<b>" + settings.getString("ad_popup_title", "") + "</b><br/>"
                    + settings.getString("ad_popup_content", ""));
            Intent popup = new Intent(getApplicationContext(), NotificationPopupActivity.class);
            popup.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(popup);
        } else {
            Intent serviceIntent = new Intent(getApplicationContext(), AdPopupService.class);
            PendingIntent alarmSender = PendingIntent.getService(getApplicationContext(), 0, serviceIntent, 0);
            ((AlarmManager) getSystemService(ALARM_SERVICE)).cancel(alarmSender);
        }
        stopSelf();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
