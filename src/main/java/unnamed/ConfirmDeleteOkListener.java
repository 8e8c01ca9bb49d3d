/*
 * Handles the OK button of the delete confirmation. It collects the file entries of the images
 * selected in the currently open album, hands them to a DeleteImagesTask, then removes them from
 * the activity's image list and closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.braverex.safebox.image.ImagePrivateActivity;

import java.util.ArrayList;

final class ConfirmDeleteOkListener implements View.OnClickListener {
    final Dialog dialog;
    final DeleteConfirmListener listener;
    ConfirmDeleteOkListener(DeleteConfirmListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // When the image list is empty, nothing happens and the dialog stays open.
        if (ImagePrivateActivity.getImageList(listener.activity).size() <= 0) {
            return;
        }
        ArrayList<PrivateFileEntry> array = new ArrayList<PrivateFileEntry>();
        // imageItems and files are read at the same index, so the selected flag of item i picks
        // files entry i.
        for (int i = 0; i < listener.activity.selectedImages.get(listener.activity.selectedCount).imageItems.size(); i++) {
            if (listener.activity.selectedImages.get(listener.activity.selectedCount).imageItems.get(i).selected) {
                array.add(listener.activity.selectedImages.get(listener.activity.selectedCount).files.get(i));
            }
        }
        if (array.size() > 0) {
            new DeleteImagesTask(listener.activity, listener.activity, array).execute();
        }
        // This runs right after the task is started, before the background deletion has finished.
        ImagePrivateActivity.getImageList(listener.activity).removeAll(array);
        dialog.cancel();
    }
    
}
