package unnamed;

/**
 * One scan session of the virus diary (a virusdiary row): type 1 a manual or scheduled scan, 2 an
 * SD-card sweep, 3 a scan on install; number is how many detections it stored.
 */
public final class VirusDiarySession {
    public int id = -1;
    public long time;
    public int type;
    public int number;

    public VirusDiarySession(long time, int type, int number) {
        this.time = time;
        this.type = type;
        this.number = number;
    }

    public VirusDiarySession(int id, long time, int type, int number) {
        this(time, type, number);
        this.id = id;
    }
}
