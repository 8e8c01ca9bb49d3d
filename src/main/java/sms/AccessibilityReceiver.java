package sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Telephony;

import unnamed.AccessibilityPrefs;
import unnamed.BmsUtils;
import unnamed.SmsCheckTask;

public class AccessibilityReceiver extends BroadcastReceiver {
    public static boolean launchAllowed = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        // nothing to do before Lollipop
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;

        // nothing to do without the new SMS flag
        if (!AccessibilityPrefs.getInstance(context).getBoolean("KEY_IS_HAVE_NEW_SMS", false))
            return;

        // run the check on a background thread
        new Thread(new SmsCheckTask(this, context)).start();
    }

    /**
     * Open SMS then navigate to Home page
     */
    public static void relaunchSmsThenHome(Context context) {
        String currentApp = AccessibilityPrefs.getInstance(context).getAccessibilityPackage();
        String homePackageName = BmsUtils.getHomePackageName(context);

        // return if current is NOT HOME app
        if (!currentApp.equals(homePackageName)) {
            launchAllowed = false;
            return;
        }

        try {
            // start SMS activity
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(0x30010000);

            // target the default SMS app
            if (Build.VERSION.SDK_INT >= 19) {
                intent.setPackage(Telephony.Sms.getDefaultSmsPackage(context));
            }
            context.getApplicationContext().startActivity(intent);

            // navigate to Home app
            SystemClock.sleep(150);
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(home, PackageManager.MATCH_DEFAULT_ONLY);
            home.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
            home.addFlags(0x30010000);
            context.getApplicationContext().startActivity(home);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
