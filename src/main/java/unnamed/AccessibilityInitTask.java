/*
 * Runnable that, when run, passes the accessibility service's application context to
 * BmsUtils.checkLoginForeground; the service is fixed at construction.
 */
package unnamed;

import com.braverex.core.BMSAccessibilityService;

public final class AccessibilityInitTask implements Runnable {
    final BMSAccessibilityService service;

    public AccessibilityInitTask(BMSAccessibilityService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        BmsUtils.checkLoginForeground(service.getApplicationContext());
    }
}
