/*
 * Receives the sizes of one package from getPackageSizeInfo and records the package as an app
 * cache item if its cache is large enough. It always continues the lookup chain by calling
 * scanNextPackage, whether or not an item was added or its details could be read.
 */
package unnamed;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.graphics.drawable.Drawable;
import android.os.Build;

final class PackageCacheObserver extends IPackageStatsObserver.Stub {

    final AppCacheCleaner cleaner;

    PackageCacheObserver(AppCacheCleaner cleaner) {
        this.cleaner = cleaner;
    }

    @Override
    public final void onGetStatsCompleted(PackageStats stats, boolean succeeded) {
        final AppCacheCleaner cleaner = this.cleaner;

        // Below API 16 any cache counts; from 16 on it must exceed 12 * 1024 = 12,288 bytes, so a
        // 10,000-byte cache is ignored there.
        if ((stats.cacheSize > 0 && Build.VERSION.SDK_INT < 16) ||
                (stats.cacheSize > 12 * 1024 && Build.VERSION.SDK_INT >= 16)) {
            try {
                final PackageInfo info = cleaner.packageManager.getPackageInfo(stats.packageName, 0);
                final Drawable iconDrawable =
                        cleaner.packageManager.getApplicationIcon(info.applicationInfo);
                final String appName = cleaner.packageManager.getApplicationLabel(info.applicationInfo).toString();
                JunkItem appCache = JunkItem.obtain();
                final String packageName = stats.packageName;
                // The item's size is truncated to whole KB while the total below keeps the
                // fraction: a 20,000-byte cache shows 19.0 KB but adds 19.53 to appCacheSize.
                final double cacheSizeKb = stats.cacheSize / 1024L;
                appCache.name = appName;
                appCache.packageName = packageName;
                appCache.icon = iconDrawable;
                appCache.size = cacheSizeKb;
                appCache.checked = true;
                cleaner.cachedApps.add(appCache);
                cleaner.appCacheSize += stats.cacheSize / 1024.0;
                cleaner.callback.onFail(cleaner.getAppCount(), cleaner.getAppCacheSize());
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
            }
        }
        cleaner.scanNextPackage();
    }
}
