/*
 * Click handler that dismisses the dialog it was constructed with, for a folder-open screen.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.braverex.safebox.file.FolderPrivateOpenActivity;

public final class OpenDialogDismissListener implements View.OnClickListener {
    final FolderPrivateOpenActivity activity;
    final Dialog dialog;

    public OpenDialogDismissListener(FolderPrivateOpenActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
