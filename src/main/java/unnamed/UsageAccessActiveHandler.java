/*
 * Runs when UsageAccessActiveActivity's handler gets its message. It builds a sorted list of the
 * labels of apps that request PACKAGE_USAGE_STATS, finds this app's position in it, starts
 * UsageAccessActiveService with that position and the activity's layout measurements, and finishes
 * the activity. Which packages count depends on the API level: below 23, every package except
 * android and com.android.settings; from 23, updated system apps and non-system apps, plus
 * launcher packages from 24.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.braverex.support.tooltip.usageaccess.UsageAccessActiveActivity;
import com.braverex.support.tooltip.usageaccess.UsageAccessActiveService;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class UsageAccessActiveHandler implements Handler.Callback {
    final UsageAccessActiveActivity activity;

    public UsageAccessActiveHandler(UsageAccessActiveActivity instance) {
        activity = instance;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        UsageAccessActiveActivity instance = activity;
        PackageManager pm = instance.getPackageManager();
        List packages = new ArrayList<PackageInfo>();
        // Flags 0 fetch basic package info only; permissions are loaded per package further down.
        List<PackageInfo> packageList = instance.getPackageManager().getInstalledPackages(0);

        int i;
        for (i = 0; i < packageList.size(); i++) {
            packages.add(packageList.get(i));
        }

        List<String> launcherPackages = instance.getLauncherPackages();
        List packageNames = new ArrayList<String>();

        for (i = 0; i < packages.size(); i++) {
            String name = ((PackageInfo) packages.get(i)).packageName;
            // Below API 23, names are collected in this pass. From 23, this pass only drops the
            // two excluded packages, and the next loop picks the names.
            if (!name.equals("android") && !name.equals("com.android.settings")) {
                if (Build.VERSION.SDK_INT < 23) {
                    packageNames.add(name);
                }
            } else {
                // Removing at i shifts the next entry into i, so i steps back to visit it.
                packages.remove(i);
                // For [android, com.android.settings, x]: at i=0 android is removed and i steps
                // back to 0, then com.android.settings is removed likewise, and x, now at 0, is
                // kept.
                i--;
            }
        }

        if (Build.VERSION.SDK_INT >= 23) {
            for (i = 0; i < packages.size(); i++) {
                PackageInfo packageInfo = (PackageInfo) packages.get(i);
                // On API 23 and above, an updated system app or a non-system app is kept, or from
                // API 24 a launcher package.
                if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0) {
                    packageNames.add(packageInfo.packageName);
                } else if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    packageNames.add(packageInfo.packageName);
                } else if (Build.VERSION.SDK_INT >= 24 && launcherPackages.contains(packageInfo.packageName)) {
                    packageNames.add(packageInfo.packageName);
                }
            }
        }

        for (i = 0; i < packageNames.size(); i++) {
            try {
                // GET_PERMISSIONS is what fills requestedPermissions.
                PackageInfo pkginfo = pm.getPackageInfo((String) packageNames.get(i), PackageManager.GET_PERMISSIONS);
                // A package that requests no permissions leaves this null; the length read then
                // throws, and the generic catch prints it before moving to the next package.
                String[] requestedPermissions = pkginfo.requestedPermissions;

                for (int j = 0; j < requestedPermissions.length; j++) {
                    String permission = requestedPermissions[j];
                    if (permission != null && permission.equals("android.permission.PACKAGE_USAGE_STATS")) {
                        String appName = pkginfo.applicationInfo.loadLabel(activity.getPackageManager()).toString();
                        // The app's label, not its package name, goes into launcherPackages, and
                        // the break adds it at most once per app.
                        activity.launcherPackages.add(appName);
                        break;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (activity.launcherPackages != null) {
            // Collator.getInstance compares by the default locale's rules rather than by raw
            // character codes.
            Collections.sort(activity.launcherPackages, Collator.getInstance());

            for (i = 0; i < activity.launcherPackages.size(); i++) {
                // Each index whose label equals this app's label is added to matchPosition. With a
                // single match at index 3, a starting value of 0 becomes 3; equal labels at
                // several indices are all summed.
                if (activity.launcherPackages.get(i).equals(activity.getApplicationInfo().loadLabel(pm).toString())) {
                    activity.matchPosition += i;
                }
            }
        }

        Intent intent = new Intent(this.activity.activity, UsageAccessActiveService.class);
        // Mutils carries that position. All these keys must match what UsageAccessActiveService
        // reads.
        intent.putExtra("Mutils", this.activity.matchPosition);
        intent.putExtra(" ActionbarHeight", this.activity.actionBarHeight);
        intent.putExtra("PrefHeight", this.activity.spacing);
        intent.putExtra("Screen Height", this.activity.screenHeight);
        intent.putExtra("Statusbar Height", this.activity.unusedHeight);
        intent.putExtra("Text Tooltip", this.activity.usageAccessExtra);
        this.activity.startService(intent);
        this.activity.finish();
        // Returning false lets the Handler's own handleMessage run too.
        return false;
    }
}
