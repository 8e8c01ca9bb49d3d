/*
 * Click handler for the video import screen that closes it by finishing the activity, so no
 * selected video is imported.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.video.SendActionVideoImportActivity;

public final class ExitClickListener implements View.OnClickListener {
    final SendActionVideoImportActivity activity;

    public ExitClickListener(SendActionVideoImportActivity sendActionVideoImportActivity) {
        this.activity = sendActionVideoImportActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
