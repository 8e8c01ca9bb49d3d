/*
 * Runnable that reads the foreground app package and tells AppLockService when it has switched to
 * a package that is not whitelisted.
 */
package unnamed;

import com.braverex.safebox.applock.AppLockService;

public final class ForegroundPackageTask implements Runnable {
    final AppLockService service;

    public ForegroundPackageTask(AppLockService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        try {
            String foregroundAppPackage = AppLockHelper.getForegroundPackage(AppLockService.appContext);
            // Null, empty, unchanged or whitelisted packages are skipped. This way
            // lastForegroundPackage only advances on a real switch, and one app does not trigger
            // repeated callbacks.
            if (!(foregroundAppPackage == null || foregroundAppPackage.length() <= 0 || foregroundAppPackage.equals(AppLockService.lastForegroundPackage) || BmsUtils.isWhitelistedPackage(AppLockService.appContext, foregroundAppPackage))) {
                AppLockService.lastForegroundPackage = foregroundAppPackage;
                if (AppLockService.appContext != null) {
                    this.service.onForegroundPackageChanged(foregroundAppPackage);
                }
            }
            // This runs on every call, including skipped and null packages.
            BmsUtils.resetLoginIfForeground(this.service.getApplicationContext(), foregroundAppPackage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
