/*
 * Click handler that closes the zip-open activity by calling finish, with no confirmation or
 * cleanup of its own.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.file.FolderZipOpen;

public final class FinishClickListener implements View.OnClickListener {
    final FolderZipOpen activity;

    public FinishClickListener(FolderZipOpen activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
