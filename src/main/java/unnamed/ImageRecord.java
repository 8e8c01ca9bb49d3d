package unnamed;

/**
 * One row of image.db: the picture's old name and folder, its stored name in the vault, its
 * thumbnail and when it was taken.
 */
public final class ImageRecord {
    public String oldName;
    public String storedName;
    public String oldParent;
    public String thumbPath;
    public long takenTime;
    public String phoneNo;

    public ImageRecord(String oldName, String storedName, String oldParent, String thumbPath,
            long takenTime, String phoneNo) {
        this.oldName = oldName;
        this.storedName = storedName;
        this.oldParent = oldParent;
        this.thumbPath = thumbPath;
        this.takenTime = takenTime;
        this.phoneNo = phoneNo;
    }
}
