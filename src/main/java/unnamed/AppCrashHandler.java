/*
 * Uncaught-exception handler that forwards each throwable it receives to the static
 * BkavApplication.logUncaughtException, whichever thread threw it.
 */
package unnamed;

import com.braverex.core.BkavApplication;

public final class AppCrashHandler implements Thread.UncaughtExceptionHandler {
    final BkavApplication application;

    public AppCrashHandler(BkavApplication application) {
        this.application = application;
    }

    @Override
    public final void uncaughtException(Thread t, Throwable e) {
        BkavApplication.logUncaughtException(e);
    }
}
