package unnamed;

import android.app.AlertDialog;
import android.view.View;

/**
 * Cancel button of the time picker dialog: closes it without changing the chosen times.
 */
final class TimeDialogCancelClick implements View.OnClickListener {
    final SpamBlockFragment fragment;
    final AlertDialog dialog;

    TimeDialogCancelClick(SpamBlockFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
