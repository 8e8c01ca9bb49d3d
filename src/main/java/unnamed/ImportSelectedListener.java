/*
 * Click handler that imports the checked videos of the current group. It copies every item whose
 * selected flag is set, from the group at index pendingCount of selectedItems, into a new list. If
 * at least one item was gathered, it starts a VideoImportTask2 on that list.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.video.VideoPrivateImportActivity;

import java.util.ArrayList;

public final class ImportSelectedListener
        implements View.OnClickListener {
    public ImportSelectedListener(VideoPrivateImportActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        //Import video
        int size = activity.selectedItems.get(activity.pendingCount).videos.size();
        // An empty group returns at once, so no list or task is created.
        if (size <= 0)
            return;
        ArrayList imageDatas = new ArrayList();
        int i = 0;
        while (i < size) {
            if (activity.selectedItems.get(activity.pendingCount).videos.get(i).selected)
                try {
                    imageDatas.add(activity.selectedItems.get(activity.pendingCount).videos.get(i));
                } catch (Exception e) {
                }
            i++;
        }
        // A non-empty group can still have no checked items, so the task starts only when at least
        // one item was collected.
        if (imageDatas.size() > 0) {
            VideoImportTask2 task = new VideoImportTask2(activity, activity,
                    imageDatas);
            task.execute(imageDatas, null, null);
        }

    }

    final VideoPrivateImportActivity activity;
}
