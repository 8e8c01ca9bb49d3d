/*
 * Static helpers for the app-lock feature: deleting lock records matched through the provider's
 * URI matcher, finding the foreground package, looking up application info, starting the lock
 * service and sending the user to the home screen. deleteLockRecords and startLockService both
 * call LockAppDatabaseHelper.getInstance before using that helper. getForegroundPackage picks its
 * data source by SDK level and falls back to an empty string whenever it cannot name a package.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.braverex.safebox.applock.AppLockService;
import com.braverex.safebox.applock.AppLockedProvider;

import java.util.List;

@SuppressLint("InlinedApi")
public final class AppLockHelper {

    public static Dialog dialog;

    /**
     * URI codes 1 and 2 take the same path: delete matching rows from the lockapp table, toast,
     * then schedule a backup job. Any other code throws IllegalArgumentException before anything
     * is deleted.
     */
    public static void deleteLockRecords(Context context, @NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        LockAppDatabaseHelper mOpenHelper = LockAppDatabaseHelper.getInstance(context);
        SQLiteDatabase db = mOpenHelper.getReadableDatabase();
        int table = AppLockedProvider.buildUriMatcher().match(uri);
        switch (table) {
            case 1:
                try {
                    // A failed delete is swallowed together with the toast, but the backup job
                    // below is still scheduled.
                    db.delete("lockapp", selection, selectionArgs);
                    Toast.makeText(context, context.getString(R.string.lock_unlocked_app_provider), Toast.LENGTH_SHORT).show();
                } catch (Exception ex) {
                }
                SafeBoxBackup.startJob1(context);
                break;
            case 2:
                try {
                    db.delete("lockapp", selection, selectionArgs);
                    Toast.makeText(context, context.getString(R.string.lock_unlocked_app_provider), Toast.LENGTH_SHORT).show();
                } catch (Exception ex) {
                }
                SafeBoxBackup.startJob1(context);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    /**
     * Returns "" when the SDK level matches neither source, when no suitable event is found, or
     * when any exception is thrown.
     */
    public static String getForegroundPackage(Context context) {
        String packName = "";
        try {
            // Up to API 19, asks ActivityManager for the single most recent task and takes the
            // package of its top activity.
            if (Build.VERSION.SDK_INT <= 19) {
                ActivityManager am = (ActivityManager) context
                        .getSystemService(Context.ACTIVITY_SERVICE);

                // The first in the list of RunningTasks is always the foreground task.
                final List<ActivityManager.RunningTaskInfo> foregroundTaskInfo = am.
                        getRunningTasks(1);

                // An empty task list throws here; the catch below then leaves the result as "".
                packName = foregroundTaskInfo.get(0).topActivity.getPackageName();
            } else if (Build.VERSION.SDK_INT > 19) {
                UsageStatsManager usm = (UsageStatsManager) context.getSystemService(
                        Context.USAGE_STATS_SERVICE);
                long time = System.currentTimeMillis();
                // API 20 matches neither path and always returns "".
                if (Build.VERSION.SDK_INT >= 21) {

                    // The query window spans 3000 ms on each side of the current time.
                    long TenMinutes = 1000 * 3;

                    UsageEvents uEvents = usm.queryEvents(time - TenMinutes, time + TenMinutes);

                    if (uEvents != null) {

                        // One Event object is reused, and getNextEvent overwrites it on each call,
                        // so after the loop it holds the last event read.
                        UsageEvents.Event event = new UsageEvents.Event();
                        while (uEvents.hasNextEvent()) {
                            uEvents.getNextEvent(event);
                        }

                        uEvents.getNextEvent(event);
                        // A package is returned only if that final event is a move to the
                        // foreground; otherwise the result stays "".
                        if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                            packName = event.getPackageName();
                        }

                    }
                }
            }
        } catch (Exception ex) {
        }
        return packName;
    }

    /**
     * Returns null for a package the package manager doesn't know instead of propagating
     * NameNotFoundException.
     */
    public static ApplicationInfo getAppInfo(PackageManager pm, String packName) {
        ApplicationInfo ai = null;
        try {
            ai = pm.getApplicationInfo(packName, 0);
        } catch (final PackageManager.NameNotFoundException e) {
            ai = null;
        }
        return ai == null ? null : ai;
    }

    public static void startLockService(Context context) {
        LockAppDatabaseHelper.getInstance(context);
        // Starts the service only when hasAnyApp reports true and no instance is already running,
        // so repeated calls send no extra start intents.
        if (LockAppDatabaseHelper.hasAnyApp() && !BmsUtils.isServiceRunning(context, AppLockService.class.getName())) {
            context.startService(new Intent(context, AppLockService.class));
        }
    }

    public static void killAppAndGoHome(Context context,String packageName){

        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Ends the package's background processes, then sets the service's static goingHome flag
        // before the home intent is sent.
        manager.killBackgroundProcesses(packageName);
        AppLockService.goingHome = true;
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        // NEW_TASK lets this start from any Context, not only an Activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);

    }
}
