package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.braverex.antispam.NotifyPrivateBlockedActivity;

/**
 * Back on the blocked-summary dialog closes the dialog and its screen.
 */
public final class BlockedDialogKeyListener implements DialogInterface.OnKeyListener {
    final NotifyPrivateBlockedActivity activity;

    public BlockedDialogKeyListener(NotifyPrivateBlockedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            dialog.dismiss();
        }
        return false;
    }
}
