package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Debug;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds user processes worth killing and sums their memory, skipping recently killed packages.
 */
public final class ProcessScanner {
    private final String cacheKey;
    PackageManager packageManager;
    private Prefs prefs;
    double totalSize;
    Context context;
    public TotalListener totalListener;
    public DoneListener doneListener;
    ArrayList<ProcessInfo> processes;

    public ProcessScanner(Context context) {
        this.cacheKey = "pre_lib_package_name_cache";
        this.context = context;
        prefs = Prefs.getInstance(context);
        packageManager = this.context.getPackageManager();
        processes = new ArrayList<>();
    }

    /**
     * Clears the previous results, then rewrites the cache string and scans; always ends with the
     * onTotal callback.
     */
    public final void loadCache() {
        totalSize = 0.0d;
        processes.clear();
        String string = prefs.getString("pre_lib_package_name_cache", "");
        long currentTimeMillis = System.currentTimeMillis();
        if (string.length() > 0) {
            for (String entry : string.split(";")) {
                // split takes a regex, so the "||" separator is escaped; parts.length is 2 for a
                // name and timestamp entry.
                String[] parts = entry.split("\\|\\|");
                if ((parts.length == 2) && (currentTimeMillis - Long.valueOf(parts[1])) > 25200000L) {
                    // Entries older than seven hours are removed from the stored string.
                    string = string.replace(";" + entry, "");
                }
            }
        }
        prefs.putString("pre_lib_package_name_cache", string);
        scanRunningProcesses();
    }

    private void scanRunningProcesses() {
        List<ActivityManager.RunningAppProcessInfo> runningProcessesFromPs;
        String replace;

        // Below API 21 getRunningAppProcesses is used; from API 21 on, the output of ps is parsed
        // instead.
        if (Build.VERSION.SDK_INT < 21) {
            runningProcessesFromPs = ((ActivityManager) context.getSystemService("activity")).getRunningAppProcesses();
        } else {
            runningProcessesFromPs = getRunningProcessesFromPs();
        }
        if (runningProcessesFromPs != null) {
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningProcessesFromPs) {
                String str = runningAppProcessInfo.processName;
                if ((str != null)) {
                    replace = prefs.getString("pre_lib_package_name_cache", "");
                    // The cache is reread on each pass; a package appears in it as ";name|", which
                    // skips anything killed earlier.
                    if ((!replace.contains(";" + str + "|")) && !DeviceUtils.hasMatchingSignature(context, str)) {
                        String appLabel = getAppLabel(runningAppProcessInfo);
                        Debug.MemoryInfo memoryInfo = ((ActivityManager) context.getSystemService("activity"))
                                .getProcessMemoryInfo(new int[]{runningAppProcessInfo.pid})[0];
                        // The PSS figures are in KB; the sum is multiplied by 100 and then divided
                        // by the long 100, so the fraction is lost, e.g. 1234.56 KB becomes 123456
                        // / 100 = 1234.0.
                        double round = Math.round((memoryInfo.dalvikPss + memoryInfo.otherPss + memoryInfo.nativePss) * 100.0d) / 100L;
                        boolean isSystemApp = isSystemApp(runningAppProcessInfo);
                        Drawable appIcon = getAppIcon(runningAppProcessInfo);

                        // Skips system entries, this app, processes with no icon or under 0.01 KB,
                        // names ending in their label, and system apps.
                        if (((str.equals("system")) || ((round < 0.01d)) || (str.equals(context.getPackageName())) || (appIcon == null) || (str.equals("")) || (str.endsWith(appLabel)) || isSystemApp)) {
                        } else {
                            totalSize += round;
                            replace = "RAM: " + DeviceUtils.formatSize(round);
                            ProcessInfo obtain = ProcessInfo.obtain();
                            obtain.label = appLabel;
                            obtain.packageName = str;
                            obtain.memoryText = replace;
                            obtain.memoryMb = round;
                            obtain.icon = appIcon;
                            obtain.checked = true;
                            processes.add(obtain);
                            processes.size();
                        }
                    }
                }
            }
        }
        // Always called, even with an empty list, so the cleaner never waits forever.
        totalListener.onTotal(totalSize);
    }

    /**
     * Keeps non-root, non-system packages, taking the name from the third-to-last column and the
     * pid from the second.
     */
    private List<ActivityManager.RunningAppProcessInfo> getRunningProcessesFromPs() {
        ArrayList<ActivityManager.RunningAppProcessInfo> arrayList = new ArrayList<>();
        try {
            Process exec = Runtime.getRuntime().exec("ps -p -P -x -c");
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(exec.getInputStream()));
            try {
            // skip the header line
            bufferedReader.readLine();
            String readLine = bufferedReader.readLine();
            while (readLine != null) {
                // A line with fewer than three columns, or a non-numeric pid, throws outside the
                // IOException handler.
                String[] split = readLine.split(" +");
                String name = split[split.length - 3];
                if (!(name == null || name.length() <= 0 || name.equals(context.getPackageName()) || split[0].contains("root"))) {
                    try {
                        if ((packageManager.getPackageInfo(name, 0).applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                            readLine = bufferedReader.readLine();
                            continue;
                        }
                        arrayList.add(new ActivityManager.RunningAppProcessInfo(name, Integer.valueOf(split[1]).intValue(), null));
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                readLine = bufferedReader.readLine();
            }
            try {
                exec.waitFor();
            } catch (InterruptedException e2) {
                e2.printStackTrace();
            }
            } finally {
                bufferedReader.close();
                exec.destroy();
            }
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        return arrayList;
    }

    private boolean isSystemApp(ActivityManager.RunningAppProcessInfo runningAppProcessInfo) {
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(runningAppProcessInfo.processName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (Exception unused) {
            return false;
        }
        return (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    private Drawable getAppIcon(ActivityManager.RunningAppProcessInfo runningAppProcessInfo) {
        try {
            return packageManager.getApplicationIcon(runningAppProcessInfo.processName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (Exception ignore) {
        }
        return null;
    }

    private String getAppLabel(ActivityManager.RunningAppProcessInfo runningAppProcessInfo) {
        try {
            return (String) packageManager.getApplicationLabel(packageManager.getApplicationInfo(runningAppProcessInfo.processName, 0));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        } catch (Exception ignore) {
        }
        return "";
    }

    /**
     * Empties the list, appending each killed package with a timestamp to the cache so that later
     * scans skip it.
     */
    public final void killProcesses() {
        processes.size();
        while (!processes.isEmpty()) {
            ProcessInfo remove = processes.remove(0);
            ((ActivityManager) context.getSystemService("activity")).killBackgroundProcesses(remove.packageName);
            String str = remove.packageName;
            prefs.putString(cacheKey, prefs.getString(cacheKey, "") + ";" + str + "||" + String.valueOf(System.currentTimeMillis()));
            totalSize -= remove.memoryMb;
            processes.size();
        }
        totalSize = 0.0d;
        doneListener.onDone();
    }
}
