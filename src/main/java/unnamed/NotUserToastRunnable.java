/*
 * When run, shows a short toast with the lock_lock_not_user string using the provider's context.
 * Toast needs a thread with a Looper to run on.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.widget.Toast;

import com.braverex.safebox.applock.AppLockedProvider;

public final class NotUserToastRunnable implements Runnable {
    final AppLockedProvider provider;

    public NotUserToastRunnable(AppLockedProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void run() {
        Toast.makeText(provider.getContext(), this.provider.getContext().getString(R.string.lock_lock_not_user),
                Toast.LENGTH_SHORT).show();
    }
}
