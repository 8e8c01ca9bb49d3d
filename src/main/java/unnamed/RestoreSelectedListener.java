/*
 * Handles the restore button by collecting the file entries of images selected in the currently
 * open album. It starts RestoreTask3 on them and removes them from the activity's image list.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.image.ImagePrivateActivity;

import java.util.ArrayList;

public final class RestoreSelectedListener implements View.OnClickListener{

    final ImagePrivateActivity activity;

    public RestoreSelectedListener(ImagePrivateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Nothing happens when the image list is empty.
        if (ImagePrivateActivity.getImageList(activity).size() <= 0) {
            return;
        }
        ArrayList<PrivateFileEntry> array = new ArrayList<PrivateFileEntry>();
        // imageItems and files share indexes, so item i's selected flag picks files entry i.
        for (int i = 0; i < activity.selectedImages.get(activity.selectedCount).imageItems.size(); i++) {
            if (activity.selectedImages.get(activity.selectedCount).imageItems.get(i).selected) {
                array.add(activity.selectedImages.get(activity.selectedCount).files.get(i));
            }
        }
        if (array.size() > 0) {
            new RestoreTask3(activity, activity, array).execute();
        }
        // Removal happens right after the task starts, before it finishes; with nothing selected
        // it removes nothing.
        ImagePrivateActivity.getImageList(activity).removeAll(array);
    }
    
}
