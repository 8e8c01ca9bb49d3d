package unnamed;

import android.app.Dialog;
import android.view.View;

final class BackupResultDismissListener implements View.OnClickListener {
    final Dialog dialog;
    final BackupTask task;

    BackupResultDismissListener(BackupTask task, Dialog dialog) {
        this.task = task;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }

}
