package unnamed;

import android.content.DialogInterface;

import com.braverex.antispam.NotifyPrivateBlockedActivity;

/**
 * Closing the blocked-summary dialog closes its screen.
 */
public final class BlockedDialogDismissListener implements DialogInterface.OnDismissListener {
    final NotifyPrivateBlockedActivity activity;

    public BlockedDialogDismissListener(NotifyPrivateBlockedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
}
