/*
 * Runs when NotifyActiveActivity's handler gets its message. It opens the notification listener
 * settings, starts NotifyActiveService with the layout measurements the activity collected, and
 * finishes the activity.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.braverex.support.tooltip.notifylistener.NotifyActiveActivity;
import com.braverex.support.tooltip.notifylistener.NotifyActiveService;

public final class NotifyActiveHandler implements Handler.Callback {
    final NotifyActiveActivity activity;

    public NotifyActiveHandler(NotifyActiveActivity instance) {
        activity = instance;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        Intent intentSetting = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
        // NEW_TASK and NO_ANIMATION launch the settings screen as its own task, with no
        // transition.
        intentSetting.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intentSetting.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intentSetting);
        Intent intent = new Intent(activity.activity, NotifyActiveService.class);
        // These key strings, spaces included, must match what NotifyActiveService reads, character
        // for character.
        intent.putExtra("Mutils", activity.bkavPosition);
        intent.putExtra(" ActionbarHeight", activity.actionBarHeight);
        intent.putExtra("PrefHeight", activity.spacing);
        intent.putExtra("Screen Height", activity.screenHeight);
        intent.putExtra("Statusbar Height", activity.unusedHeight);
        intent.putExtra("Text Tooltip", activity.notifyAccessExtra);
        activity.startService(intent);
        activity.finish();
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }
}
