/*
 * Click handler that forwards a tap to the folder-open activity's back-press handling, so a button
 * behaves like the system back key.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.file.FolderPrivateOpenActivity;

public final class BackPressClickListener implements View.OnClickListener {
    final FolderPrivateOpenActivity activity;

    public BackPressClickListener(FolderPrivateOpenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
