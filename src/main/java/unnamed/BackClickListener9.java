/*
 * Click listener that sends the user home by calling AppLockService.goHome on the service it was
 * built with.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.applock.AppLockService;

public final class BackClickListener9 implements View.OnClickListener {
    final AppLockService service;

    public BackClickListener9(AppLockService service) {
        this.service = service;
    }

    @Override
    public final void onClick(View view) {
        AppLockService.goHome(this.service);
    }
}
