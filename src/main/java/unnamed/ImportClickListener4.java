/*
 * Import button handler for videos: it copies the items flagged selected out of the activity's
 * list and starts a VideoImportTask. The activity is passed as both of the task's first two
 * arguments, and the selection is passed as the first execute parameter.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.video.SendActionVideoImportActivity;

import java.util.ArrayList;

public final class ImportClickListener4 implements View.OnClickListener {
    final SendActionVideoImportActivity activity;

    public ImportClickListener4(SendActionVideoImportActivity sendActionVideoImportActivity) {
        this.activity = sendActionVideoImportActivity;
    }

    @Override
    public final void onClick(View view) {
        ArrayList selectedVideos = new ArrayList<>();
        for (PrivateItem video : this.activity.selectedVideos) {
            if (video.selected) {
                selectedVideos.add(video);
            }
        }

        // With nothing selected, no task is started and the click does nothing.
        if (selectedVideos.size() > 0) {
            (new VideoImportTask(this.activity, this.activity, selectedVideos)).execute(new ArrayList[]{selectedVideos, null, null});
        }
    }
}
