package unnamed;

/**
 * One row of file.db or folder.db: the old name and where to restore it, the stored name and
 * path in the vault, the date and the size.
 */
public final class FileRecord {
    public String oldName;
    public String storedName;
    public String oldParent;
    public String path;
    public String date;
    public String size;

    public FileRecord() {
    }

    public FileRecord(String oldName, String storedName, String oldParent, String path,
            String date, String size) {
        this.oldName = oldName;
        this.storedName = storedName;
        this.oldParent = oldParent;
        this.path = path;
        this.date = date;
        this.size = size;
    }
}
