/*
 * Runnable that waits three seconds and then deletes the SMS whose address and body match the
 * stored title and path. It then clears RestoreOptions.isBackingUp, which is reset even when the
 * sleep is interrupted and no delete happens.
 */
package unnamed;

import android.content.Context;

final class DelayedCall implements Runnable {
    final Context context;
    final String title;
    final String path;

    DelayedCall(Context context, String title, String path) {
        this.context = context;
        this.title = title;
        this.path = path;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(3000L);
            SafeBoxSmsUtils.deleteSmsByAddressAndBody(this.context, this.title, this.path);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        RestoreOptions.isBackingUp = false;
    }
}
