package unnamed;

import android.app.Dialog;
import android.view.View;

final class RestoreResultDismissListener implements View.OnClickListener {
    final Dialog dialog;
    final RestoreTask task;

    RestoreResultDismissListener(RestoreTask task, Dialog dialog) {
        this.task = task;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }

}
