package unnamed;

public final class BackupFileInfo {
    String name;

    long timestamp;

    public BackupFileInfo(String nameStr, long time) {
        name = nameStr;
        timestamp = time;
    }
}
