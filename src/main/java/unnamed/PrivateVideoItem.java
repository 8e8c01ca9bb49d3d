package unnamed;

/**
 * One row of the video vault's list: the stored file and its original name, thumbnail, date,
 * duration and size, and whether the row is selected.
 */
public final class PrivateVideoItem {
    public String fileName;
    public String originalName;
    public String filePath;
    public String thumbnailPath;
    public long date;
    public String duration;
    public String size;
    public boolean selected;

    public PrivateVideoItem(String fileName, String originalName, String filePath,
            String thumbnailPath, long date, String duration, String size) {
        this.fileName = fileName;
        this.originalName = originalName;
        this.filePath = filePath;
        this.thumbnailPath = thumbnailPath;
        this.date = date;
        this.duration = duration;
        this.size = size;
    }
}
