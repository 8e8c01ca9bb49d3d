/*
 * Holds one entry of the import list: its type, display name, path, date and size text, plus a
 * checked flag that starts false.
 */
package unnamed;

import com.braverex.safebox.file.FilePrivateImportActivity;

public final class ImportFileItem {
    final FilePrivateImportActivity activity;
    public int fileType;
    public String displayName;
    public String filePath;
    public String dateText;
    public String sizeText;
    boolean checked;

    public ImportFileItem(FilePrivateImportActivity activity) {
        this.activity = activity;
        this.checked = false;
    }
}
