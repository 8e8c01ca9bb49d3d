/*
 * Click handler that passes the import activity it was built with to the static returnToGrid
 * helper of that activity; the clicked view is not used.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.video.VideoPrivateImportActivity;

public final class ImportButtonListener
        implements View.OnClickListener {

    final VideoPrivateImportActivity activity;

    public ImportButtonListener(VideoPrivateImportActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        VideoPrivateImportActivity.returnToGrid(activity);

    }
}
