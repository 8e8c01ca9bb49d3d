/*
 * Cancel button of the lock-mode dialog: it counts this showing by adding 1 to
 * show_fake_dialog_count and closes the dialog without changing the app's lock mode, so the dialog
 * stops appearing once the count reaches 3.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

final class FakeDialogCancelListener implements View.OnClickListener {
    final AppLockToggleListener parent;
    final Dialog dialog;

    FakeDialogCancelListener(AppLockToggleListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        parent.adapter.activity.prefs.putInt("show_fake_dialog_count",
                parent.adapter.activity.prefs.getInt("show_fake_dialog_count", 0) + 1);
        dialog.dismiss();
    }
}
