package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the import screen and the "no SMS" dialog.
 */
final class LoadDismissListener implements android.view.View.OnClickListener {

    final SmsLoadTask task;
    final Dialog dialog;

    LoadDismissListener(SmsLoadTask task, Dialog dialog) {
        this.task = task;
        this.dialog = dialog;
    }

    /**
     * Finishes the screen first, then dismisses the dialog so it does not outlive the screen.
     */
    public final void onClick(View view) {
        task.activity.finish();
        dialog.dismiss();
    }
}
