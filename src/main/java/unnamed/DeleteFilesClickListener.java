package unnamed;

import net.lingala.zip4j.exception.ZipException;

import android.view.View;

import com.braverex.safebox.file.FolderPrivateOpenActivity;

public final class DeleteFilesClickListener implements View.OnClickListener {
    final FolderPrivateOpenActivity activity;

    public DeleteFilesClickListener(FolderPrivateOpenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = 0;
        while (i < this.activity.checkedStates.size()) {
            if (this.activity.checkedStates.get(i) == true) {
                try {
                    this.activity.zipArchive.removeFile(this.activity.filteredFiles.get(i));
                    this.activity.filteredFiles.remove(i);
                    this.activity.checkedStates.remove(i);
                    // the next item has moved into this index
                    i--;
                } catch (ZipException e) {
                    e.printStackTrace();
                }
            }
            i++;
        }
        this.activity.adapter.notifyDataSetChanged();
    }
}
