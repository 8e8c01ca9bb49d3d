package unnamed;

import com.braverex.mobile.bms.batman.ui.AntiTheftFragment;

public final class HandlerMessageRunnable implements Runnable {
    final AntiTheftFragment.AntiTheftFragmentHandler handler;
    final String message;

    public HandlerMessageRunnable(final AntiTheftFragment.AntiTheftFragmentHandler handler, final String message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public final void run() {
        AntiTheftFragment.AntiTheftFragmentHandler.startUpdateTrustedNumber(handler, message);
    }
}
