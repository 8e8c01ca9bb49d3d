/*
 * Closes the dialog passed to the constructor when the view is clicked, for the zip-open screen.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.braverex.safebox.file.FolderZipOpen;

public final class ZipDialogDismissListener implements View.OnClickListener {
    final FolderZipOpen activity;
    final Dialog dialog;

    public ZipDialogDismissListener(FolderZipOpen activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
