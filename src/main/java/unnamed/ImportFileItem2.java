/*
 * Holds one import-list entry: display strings, a path, a type code read by the adapter, and a
 * checked flag that starts false.
 */
package unnamed;

import com.braverex.safebox.file.FolderPrivateImportActivity;

public final class ImportFileItem2 {
    public String dateText;
    public String name;
    public String path;
    public String sizeText;
    public int type;
    final FolderPrivateImportActivity activity;
    boolean checked;
    
    public ImportFileItem2(FolderPrivateImportActivity folderPrivateImportActivity)
    {
        this.activity = folderPrivateImportActivity;
        checked = false;
    }
}
