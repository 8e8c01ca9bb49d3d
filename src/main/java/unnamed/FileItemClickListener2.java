/*
 * Handles clicks on rows of the zip folder listing. A file row starts an ExtractTask to extract
 * and open that entry. A folder row starts a new FolderZipOpen activity scoped to that folder.
 */
package unnamed;

import net.lingala.zip4j.exception.ZipException;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.braverex.safebox.file.FolderZipOpen;

public final class FileItemClickListener2 implements AdapterView.OnItemClickListener {

    final FolderZipOpen zipOpen;
    public FileItemClickListener2(FolderZipOpen instance) {
        zipOpen = instance;
    }
    
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!zipOpen.filteredFiles.get(position).directory) {
            try {
                // Extraction starts only when isEncrypted returns true; a ZipException from the
                // check is printed and the click ends.
                if (zipOpen.zipArchive.isEncrypted()) {
                    ExtractTask extractTask = new ExtractTask(zipOpen, zipOpen.context, zipOpen.password, 
                            zipOpen.filteredFiles.get(position));
                    extractTask.execute();
                }
            } catch (ZipException e) {
                e.printStackTrace();
            }
        } else {
            Intent folderZipOpen = new Intent(zipOpen.context, FolderZipOpen.class);
            // The new screen gets the folder's entry name, the same archive path and an extended
            // output path; for example, "/sdcard/out" with folder "docs/" becomes
            // "/sdcard/out/docs/".
            folderZipOpen.putExtra("current_header", zipOpen.filteredFiles.get(position).fileName);
            folderZipOpen.putExtra("zip_file_extra", zipOpen.zipFilePath);
            folderZipOpen.putExtra("old_path", zipOpen.oldPath + "/" + zipOpen.filteredFiles.get(position).fileName);
            folderZipOpen.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            zipOpen.context.startActivity(folderZipOpen  );
        }
    }

    /**
     * The byte argument is ignored; this constructor delegates to the single-argument one.
     */
    public FileItemClickListener2(FolderZipOpen instance, byte p2) {
        this(instance);
    }
    
}
