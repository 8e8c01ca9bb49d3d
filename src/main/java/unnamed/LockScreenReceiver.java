/*
 * Reacts to four broadcasts on behalf of AppLockService and updates its static lock state. A
 * recent-apps close-system-dialogs broadcast clears the current package and resets state, unless
 * the named accessibility service is running. Screen-on refreshes the lock state and may show the
 * lock screen for the foreground app. Screen-off resets state, may reset the lock timer and stops
 * lock checks. The lock-app action forwards a package name to the service's handler.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewCompat;

import com.braverex.safebox.applock.AppLockService;
import com.braverex.safebox.setting.SafeBoxSettingActivity;

public final class LockScreenReceiver extends BroadcastReceiver {
    final AppLockService service;
    /**
     * The reason extra is read with reasonKey and compared with recentAppsReason.
     */
    final String reasonKey;
    final String globalActionsReason;
    final String recentAppsReason;
    final String homeKeyReason;

    public LockScreenReceiver(AppLockService service) {
        this.service = service;
        this.reasonKey = "reason";
        this.globalActionsReason = "globalactions";
        this.recentAppsReason = "recentapps";
        this.homeKeyReason = "homekey";
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Null or empty actions are ignored.
        if (action != null && action.length() > 0) {
            // recent apps key
            if (action.equals("android.intent.action.CLOSE_SYSTEM_DIALOGS")) {
                String reason = intent.getStringExtra(this.reasonKey);
                if (reason != null && reason.equals(this.recentAppsReason)
                        && !BmsUtils.isServiceRunning(this.service.getApplicationContext(), "com.braverex.core.BMSAccessibilityService")) {
                    AppLockService.currentPackage = "";
                    AppLockService.resetState(this.service);
                }
            } else if (action.equals("android.intent.action.SCREEN_ON")) {
                this.service.refreshLockState();
                String currentPkg = AppLockService.currentPackage;
                // Both null and empty mean no current app, so the screen-on path shows nothing.
                if (currentPkg != null) {
                    try {
                        if (currentPkg.length() > 0) {
                            LockAppDatabaseHelper.getInstance(AppLockService.appContext);
                            // A null result means the package is not in the lock database, so
                            // nothing is shown.
                            AppInfo3 appLockInfo = LockAppDatabaseHelper.getApp(AppLockService.appContext, currentPkg);
                            if (appLockInfo != null) {
                                // A lock view already attached to a window means a lock screen is
                                // up, and returning here avoids showing a second one.
                                if (this.service.lockView != null && ViewCompat.isAttachedToWindow(this.service.lockView)) {
                                    return;
                                }

                                // Any one condition is enough: the lock-on-screen-off preference,
                                // a lock time equal to the screen-off setting, the service
                                // reporting the package locked, or the static unlocked flag being
                                // false.
                                if (this.service.prefs.getBoolean(this.service.getString(R.string.KEY_LOCK_WHEN_SCREEN_OFF), false)
                                        || this.service.prefs.getInt(this.service.getString(R.string.key_setting_lock_app_time_int), 0) == SafeBoxSettingActivity.KEY_LOCK_APP_SCREEN_OFF
                                        || this.service.isPackageLocked(currentPkg)
                                        || !AppLockService.unlocked) {
                                    this.service.showLockScreen(appLockInfo);
                                }
                            }
                        }
                    } catch (Exception e1) {
                        // Exceptions from the database lookup or the display are printed and
                        // swallowed, so the receiver still returns normally.
                        e1.printStackTrace();
                    }
                }
            } else if (action.equals("android.intent.action.SCREEN_OFF")) {
                AppLockService.resetState(this.service);

                // getInt falls back to 0 when the setting has never been stored.
                int timeLock = this.service.prefs.getInt(this.service.getString(R.string.key_setting_lock_app_time_int), 0);
                if (timeLock == SafeBoxSettingActivity.KEY_LOCK_APP_SCREEN_OFF) {
                    AppLockService.resetLockTimer(context);
                }

                AppLockService.stopLockChecks();
            } else if (action.equals("bms.intent.action.LOCK_APP")) {
                String lockedPackageName = intent.getStringExtra("package_name");
                Bundle extras = new Bundle();
                // Only this exact value copies the intent's extras. Any other package name gets a
                // new empty Bundle.
                if (lockedPackageName != null && lockedPackageName.equals("content://com.braverex.bms.applocked/locked_app")) {
                    extras = intent.getExtras();
                }

                extras.putCharSequence("data_package_name", lockedPackageName);
                Message message1 = new Message();
                // Message code 1 carries the package name under data_package_name to the service's
                // handler.
                message1.what = 1;
                message1.setData(extras);
                this.service.handler.sendMessage(message1);
            }
        }
    }
}
