package unnamed;

/**
 * One message or call entry; each constructor starts it unselected.
 */
public final class MessageRecord {
    public String address;
    public long timestamp;
    public int status;
    public String body;
    public int priority;
    public int order;
    public int count;
    long id;
    int type;
    boolean selected;
    private long duration;
    private int kind;
    private String contactName;

    /**
     * This form leaves address, order and count unset, so they default to null and 0.
     */
    public MessageRecord(long paramLong1, long paramLong2, int paramInt, String paramString) {
        this.id = paramLong1;
        this.timestamp = paramLong2;
        this.type = 1;
        this.status = paramInt;
        this.body = paramString;
        this.selected = false;
        this.priority = 0;
    }

    /**
     * This form fixes type at 1, status at 2, priority at 0 and order at 1.
     */
    public MessageRecord(long paramLong1, int paramInt, String paramString1, long paramLong2, String paramString2) {
        this.id = paramLong1;
        this.kind = paramInt;
        this.address = paramString1;
        this.timestamp = paramLong2;
        this.type = 1;
        this.status = 2;
        this.body = paramString2;
        this.selected = false;
        this.priority = 0;
        this.order = 1;
    }

    /**
     * This full form takes type, status, duration, priority and order as given; contactName is
     * left null.
     */
    public MessageRecord(long paramLong1, int paramInt1, String paramString1, long paramLong2, int paramInt2, int paramInt3, String paramString2, long paramLong3, int paramInt4, int paramInt5) {
        this.id = paramLong1;
        this.kind = paramInt1;
        this.address = paramString1;
        this.timestamp = paramLong2;
        this.type = paramInt2;
        this.status = paramInt3;
        this.body = paramString2;
        this.selected = false;
        this.duration = paramLong3;
        this.priority = paramInt4;
        this.order = paramInt5;
    }

    /**
     * Same as the full form, plus a contact name.
     */
    public MessageRecord(long paramLong1, int paramInt1, String paramString1, String paramString2, long paramLong2, int paramInt2, int paramInt3, String paramString3, long paramLong3, int paramInt4, int paramInt5) {
        this.id = paramLong1;
        this.kind = paramInt1;
        this.address = paramString1;
        this.contactName = paramString2;
        this.timestamp = paramLong2;
        this.type = paramInt2;
        this.status = paramInt3;
        this.body = paramString3;
        this.selected = false;
        this.duration = paramLong3;
        this.priority = paramInt4;
        this.order = paramInt5;
    }

    /**
     * Takes a count in place of a duration, so duration stays 0 here.
     */
    public MessageRecord(long paramLong1, int paramInt1, String paramString1, String paramString2, long paramLong2, int paramInt2, int paramInt3, String paramString3, int paramInt4, int paramInt5, int paramInt6) {
        this.id = paramLong1;
        this.kind = paramInt1;
        this.address = paramString1;
        this.contactName = paramString2;
        this.timestamp = paramLong2;
        this.type = paramInt2;
        this.status = paramInt3;
        this.body = paramString3;
        this.selected = false;
        this.count = paramInt4;
        this.priority = paramInt5;
        this.order = paramInt6;
    }
}
