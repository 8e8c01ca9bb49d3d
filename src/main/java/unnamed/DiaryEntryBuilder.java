package unnamed;

/**
 * Collects the fields of a DiaryEntry; the type, address and date are required, the rest may be
 * set before build().
 */
public final class DiaryEntryBuilder {
    public final int itemType;
    public final String address;
    public final long date;
    public long id = -1;
    public long threadId;
    public String body = "";
    public int blockType;

    public DiaryEntryBuilder(int itemType, String address, long date) {
        this.itemType = itemType;
        this.address = address;
        this.date = date;
    }

    public DiaryEntry build() {
        DiaryEntry entry = new DiaryEntry();
        entry.id = id;
        entry.itemType = itemType;
        entry.threadId = threadId;
        entry.address = address;
        entry.date = date;
        entry.body = body;
        entry.blockType = blockType;
        entry.timeText = BmsUtils.formatDateTimeMillis(date);
        return entry;
    }
}
