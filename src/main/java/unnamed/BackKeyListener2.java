/*
 * Key listener that calls AppLockService.goHome when the back key is reported.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.braverex.safebox.applock.AppLockService;

public final class BackKeyListener2 implements View.OnKeyListener {
    final AppLockService service;

    public BackKeyListener2(AppLockService service) {
        this.service = service;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppLockService.goHome(this.service);
        }
        // Returning false leaves the event unconsumed, so other handlers still receive it after
        // going home.
        return false;
    }
}
