package unnamed;

import java.io.File;

/**
 * A storage root found by StorageHelper: its folder, and whether the app can write there.
 */
public final class StorageVolume2 {
    public final File file;
    public final boolean available;

    StorageVolume2(File file, boolean available) {
        this.file = file;
        this.available = available;
    }

    public final String getPath() {
        return file.getAbsolutePath();
    }
}
