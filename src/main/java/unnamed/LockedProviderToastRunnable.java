/*
 * When run, shows a short toast with the lock_locked_app_provider string using the provider's
 * context. Toast needs a thread with a Looper to run on.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.widget.Toast;

import com.braverex.safebox.applock.AppLockedProvider;

public final class LockedProviderToastRunnable implements Runnable {
    final AppLockedProvider provider;

    public LockedProviderToastRunnable(AppLockedProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void run() {
        Toast.makeText(this.provider.getContext(), this.provider.getContext().getString(R.string.lock_locked_app_provider),
                Toast.LENGTH_SHORT).show();
    }
}
