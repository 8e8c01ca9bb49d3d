/*
 * Click handler for a back control on the import screen: a click runs the activity's own back
 * handling, the same path the system back key takes.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.file.FilePrivateImportActivity;

public final class FileImportBackListener
implements View.OnClickListener {
    final FilePrivateImportActivity activity;

    public FileImportBackListener(FilePrivateImportActivity filePrivateImportActivity) {
        this.activity = filePrivateImportActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
