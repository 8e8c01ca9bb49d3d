/*
 * Finds running user apps, measures their memory and kills them on request. loadCache first prunes
 * a stored list of recently killed packages, then scans processes (ActivityManager's list before
 * API 21, ps output after), skipping listed packages, trusted-signature packages, this app, system
 * apps, and apps with no icon or near-zero memory. The sum of kept sizes goes to totalListener,
 * and killProcesses kills each kept package, records it with a timestamp and calls doneListener.
 * Both listeners must be set before these calls.
 */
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

public final class ProcessScanner {
    /**
     * Preference key of the recently killed list, stored as ";name||millis" entries; loadCache
     * spells the same key out literally.
     */
    private final String cacheKey;
    PackageManager packageManager;
    private Prefs prefs;
    /**
     * Sum of kept processes' PSS in kilobytes, reset by loadCache and by killProcesses.
     */
    double totalSize;
    Context context;
    public TotalListener totalListener;
    public DoneListener doneListener;
    /**
     * Processes kept by the last scan; killProcesses empties it.
     */
    ArrayList<ProcessInfo> processes;

    public ProcessScanner(Context context) {
        this.cacheKey = "pre_lib_package_name_cache";
        this.context = context;
        prefs = Prefs.getInstance(context);
        packageManager = this.context.getPackageManager();
        processes = new ArrayList<>();
    }

    public final void loadCache() {
        totalSize = 0.0d;
        processes.clear();
        String cache = prefs.getString("pre_lib_package_name_cache", "");
        long currentTimeMillis = System.currentTimeMillis();
        if (cache.length() > 0) {
            // A stored string starts with ";", so splitting gives an empty first entry, which has
            // one part and is left alone.
            for (String entry : cache.split(";")) {
                // split takes a regex, so the "||" separator is escaped; parts.length is 2 for a
                // name and timestamp entry.
                String[] parts = entry.split("\\|\\|");
                // 25200000 ms is seven hours. An entry stamped eight hours ago has age 28800000
                // and is removed, while one from six hours ago stays. A non-numeric stamp makes
                // Long.valueOf throw.
                if ((parts.length == 2) && (currentTimeMillis - Long.valueOf(parts[1])) > 25200000L) {
                    // Entries older than seven hours are removed from the stored string.
                    cache = cache.replace(";" + entry, "");
                }
            }
        }
        // The pruned string is written back before the scan reads it, so packages killed long
        // enough ago become eligible again.
        prefs.putString("pre_lib_package_name_cache", cache);
        scanRunningProcesses();
    }

    private void scanRunningProcesses() {
        List<ActivityManager.RunningAppProcessInfo> runningProcesses;
        String text;

        // Before API 21 ActivityManager's own list is used; later levels parse ps output instead.
        if (Build.VERSION.SDK_INT < 21) {
            runningProcesses = ((ActivityManager) context.getSystemService("activity")).getRunningAppProcesses();
        } else {
            runningProcesses = getRunningProcessesFromPs();
        }
        if (runningProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningProcesses) {
                String processName = runningAppProcessInfo.processName;
                if ((processName != null)) {
                    // The match needs ";" + name + "|", so "com.a" cannot match inside
                    // ";com.ab||..." and a name that merely ends with another cannot match either.
                    text = prefs.getString("pre_lib_package_name_cache", "");
                    // Packages signed with a trusted hash are never listed.
                    if ((!text.contains(";" + processName + "|")) && !DeviceUtils.hasMatchingSignature(context, processName)) {
                        String appLabel = getAppLabel(runningAppProcessInfo);
                        Debug.MemoryInfo memoryInfo = ((ActivityManager) context.getSystemService("activity"))
                                .getProcessMemoryInfo(new int[]{runningAppProcessInfo.pid})[0];
                        // PSS fields are in kilobytes and their sum is an integer, so the rounding
                        // leaves it unchanged: 1200 + 300 + 500 gives 2000.
                        double memoryKb = Math.round((memoryInfo.dalvikPss + memoryInfo.otherPss + memoryInfo.nativePss) * 100.0d) / 100L;
                        boolean isSystemApp = isSystemApp(runningAppProcessInfo);
                        Drawable appIcon = getAppIcon(runningAppProcessInfo);

                        // A process is dropped when it is "system" or empty-named, is this app,
                        // uses under 0.01 KB, has no icon, is a system app, or its name ends with
                        // its label. getAppLabel returns "" on failure and every name ends with
                        // "", so unlabeled packages are dropped too.
                        if (((processName.equals("system")) || ((memoryKb < 0.01d)) || (processName.equals(context.getPackageName())) || (appIcon == null) || (processName.equals("")) || (processName.endsWith(appLabel)) || isSystemApp)) {
                        } else {
                            // Added to the total reported below; killProcesses subtracts it again.
                            totalSize += memoryKb;
                            // 2000 KB is shown as "RAM: 2.0 MB" (2000/1024 = 1.95).
                            text = "RAM: " + DeviceUtils.formatSize(memoryKb);
                            ProcessInfo info = ProcessInfo.obtain();
                            info.label = appLabel;
                            info.packageName = processName;
                            info.memoryText = text;
                            info.memoryMb = memoryKb;
                            info.icon = appIcon;
                            info.checked = true;
                            processes.add(info);
                            processes.size();
                        }
                    }
                }
            }
        }
        // Called even when nothing was kept, then with 0.0; an unset totalListener throws
        // NullPointerException here.
        totalListener.onTotal(totalSize);
    }

    private List<ActivityManager.RunningAppProcessInfo> getRunningProcessesFromPs() {
        ArrayList<ActivityManager.RunningAppProcessInfo> found = new ArrayList<>();
        try {
            // Runs ps, and each data line is split on runs of spaces into columns.
            Process process = Runtime.getRuntime().exec("ps -p -P -x -c");
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            try {
            // skip the header line
            bufferedReader.readLine();
            String line = bufferedReader.readLine();
            while (line != null) {
                String[] columns = line.split(" +");
                // The third-to-last column is read as the name and column 1 as the pid, and lines
                // whose first column contains "root" are skipped.
                String name = columns[columns.length - 3];
                if (!(name == null || name.length() <= 0 || name.equals(context.getPackageName()) || columns[0].contains("root"))) {
                    try {
                        if ((packageManager.getPackageInfo(name, 0).applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                            // The next line must be read before continue, or the loop would handle
                            // the same line forever.
                            line = bufferedReader.readLine();
                            continue;
                        }
                        // Only the name and pid are filled, with a null package list; these are
                        // the fields the scan reads.
                        found.add(new ActivityManager.RunningAppProcessInfo(name, Integer.valueOf(columns[1]).intValue(), null));
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                line = bufferedReader.readLine();
            }
            try {
                // Waits for ps to exit once its output has been read to the end.
                process.waitFor();
            } catch (InterruptedException e2) {
                e2.printStackTrace();
            }
            } finally {
                // Closing the reader and destroying the process happen even when parsing throws.
                bufferedReader.close();
                process.destroy();
            }
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        return found;
    }

    /**
     * A package that cannot be looked up counts as non-system and returns false.
     */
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

    /**
     * Returns null when the icon lookup fails, and the scan then drops that process.
     */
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

    /**
     * Returns the empty string on failure, which the label check in scanRunningProcesses turns
     * into a skip.
     */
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
     * Empties the list front to back, killing each package with killBackgroundProcesses, which
     * needs the KILL_BACKGROUND_PROCESSES permission, then recording it so later scans skip it
     * until loadCache prunes it.
     */
    public final void killProcesses() {
        processes.size();
        while (!processes.isEmpty()) {
            ProcessInfo process = processes.remove(0);
            ((ActivityManager) context.getSystemService("activity")).killBackgroundProcesses(process.packageName);
            String packageName = process.packageName;
            // Appends ";name||millis", the format loadCache prunes and the scan matches with ";" +
            // name + "|".
            prefs.putString(cacheKey, prefs.getString(cacheKey, "") + ";" + packageName + "||" + String.valueOf(System.currentTimeMillis()));
            totalSize -= process.memoryMb;
            processes.size();
        }
        // The total is zeroed after the loop, and an empty list still reaches onDone.
        totalSize = 0.0d;
        doneListener.onDone();
    }
}
