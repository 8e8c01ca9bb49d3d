/*
 * Describes one stored private file: its lookup key, stored path, name, size and thumbnail path.
 * The encryption flag starts false and the mask visibility starts hidden.
 */
package unnamed;

import android.view.View;

public final class PrivateFileEntry {

    /**
     * DeleteImagesTask looks up the database record by this key, then by the key with ".bk"
     * appended.
     */
    String key;

    String filePath;

    String fileName;

    String thumbnailPath;

    private boolean encrypted;

    private int maskVisibility;

    private long size;

    public PrivateFileEntry(String key, String filePath, String fileName, long size, String thumbnailPath) {

        this.key = key;
        
        this.filePath = filePath;

        this.fileName = fileName;

        encrypted = false;

        maskVisibility = View.GONE;

        this.size = size;

        this.thumbnailPath = thumbnailPath;
    }
}
