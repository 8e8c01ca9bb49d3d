/*
 * Handler that passes commands to AppLockService by message code. Code 1 shows the lock screen for
 * a package, code 2 unlocks a package, and code 3 hides the lock screen after handling any pending
 * package. The package travels in the data_package_name extra.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.os.Handler;
import android.os.Message;

import com.braverex.safebox.applock.AppLockService;

public final class ServiceMessageHandler2 extends Handler {
    final AppLockService service;

    /**
     * The no-argument Handler constructor binds to the Looper of the creating thread, so that
     * thread must have one.
     */
    public ServiceMessageHandler2(AppLockService service) {
        this.service = service;
    }

    @Override
    public final void handleMessage(Message message) {
        boolean fakeApp = false;
        // The default means an absent or null extra yields an empty string.
        String dataPackageName = message.getData().getString("data_package_name", "");
        switch (message.what) {
            case 3:
                // The pending package is processed and then cleared, so it is handled once. After
                // that the flag is reset and the screen hidden.
                if (AppLockService.pendingPackage.length() > 0) {
                    AppLockService.processPendingPackage(this.service, AppLockService.pendingPackage);
                    AppLockService.pendingPackage = "";
                }
                AppLockService.isLockShowing = false;
                AppLockService.hideLockScreen(this.service);
                break;
            case 1:
                // Selection and arguments are stored even when no package name arrives.
                service.lockSelection = message.getData().getString("lock_selection", "");
                service.lockSelectionArgs = message.getData().getStringArray("lock_selectionArgs");
                if (dataPackageName != null && dataPackageName.length() > 0) {
                    String lockType = service.prefs.getString(service.getString(R.string.key_preference_lock_type), "Password");
                    // For this one URI, fakeApp stays false and the extra is not read.
                    if (!dataPackageName.equals("content://com.braverex.bms.applocked/locked_app")) {
                        fakeApp = message.getData().getBoolean("data_fake_app", false);
                    }
                    AppLockService.showLockScreen(service, service.getApplicationContext(), dataPackageName, lockType, fakeApp);
                }
                break;
            case 2:
                // A missing package name reaches unlockPackage as an empty string.
                AppLockService.unlockPackage(service, dataPackageName);
                break;
            default:
                break;
        }
        super.handleMessage(message);
    }
}
