package unnamed;

import android.content.DialogInterface;

import com.braverex.mobile.bms.batman.ui.AntiTheftFragment;

public final class HandlerDialogClickListener implements DialogInterface.OnClickListener {
    final AntiTheftFragment.AntiTheftFragmentHandler handler;

    public HandlerDialogClickListener(final AntiTheftFragment.AntiTheftFragmentHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {

    }
}
