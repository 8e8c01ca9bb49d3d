package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the thread import screen and the "no SMS" dialog.
 */
final class ThreadLoadDismissListener implements android.view.View.OnClickListener {

    final ThreadLoadTask task;
    final Dialog dialog;

    ThreadLoadDismissListener(ThreadLoadTask task, Dialog dialog) {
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
