/*
 * Click handler that closes the video import screen: any click finishes the activity given to the
 * constructor, and the clicked view is ignored.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.video.VideoPrivateImportActivity;

public final class CancelClickListener3
        implements View.OnClickListener {

    final VideoPrivateImportActivity activity;

    public CancelClickListener3(VideoPrivateImportActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        activity.finish();
    }
}
