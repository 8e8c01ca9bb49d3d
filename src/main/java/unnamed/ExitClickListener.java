package unnamed;

import android.view.View;

import com.braverex.safebox.video.SendActionVideoImportActivity;

/**
 * Closes the video import screen.
 */
public final class ExitClickListener implements View.OnClickListener {
    final SendActionVideoImportActivity activity;

    public ExitClickListener(SendActionVideoImportActivity paramBkavPrivateVideoListActivity) {
        this.activity = paramBkavPrivateVideoListActivity;
    }

    @Override
    public final void onClick(View paramView) {
        this.activity.finish();
    }
}
