/*
 * Button listener for the dialog LoadAppsTask2 shows when no apps are listed: it finishes the
 * selection activity and then dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

final class LoadAppsErrorListener implements View.OnClickListener {
    final Dialog dialog;
    final LoadAppsTask2 task;

    LoadAppsErrorListener(LoadAppsTask2 task, Dialog dialog) {
        this.task = task;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        task.selectActivity.finish();
        dialog.dismiss();
    }
}
