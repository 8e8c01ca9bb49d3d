package unnamed;

import android.app.Dialog;
import android.view.View;

final class BackupCancelListener implements View.OnClickListener {

    final Dialog dialog;

    BackupCancelListener(Dialog dialogRef) {
        dialog = dialogRef;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }

}
