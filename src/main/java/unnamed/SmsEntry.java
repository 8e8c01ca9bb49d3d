package unnamed;

/**
 * One conversation row of the private SMS list: the other party, its newest message and the
 * thread's message count. selected is the flag the restore and delete actions check.
 */
public final class SmsEntry {
    String number = "";
    String name = "";
    String body;
    int count = 0;
    String dateText = "";
    int read = 0;
    int type = 0;
    int threadId;
    long timestamp = 0L;
    int kind = 0;
    public boolean selected;

    public SmsEntry(String number, String name, String body, int count, String dateText, int read,
                    int type, int threadId, long timestamp, int kind) {
        this.number = number;
        this.name = name;
        this.body = body;
        this.count = count;
        this.dateText = dateText;
        this.read = read;
        this.type = type;
        this.threadId = threadId;
        this.timestamp = timestamp;
        this.kind = kind;
        this.selected = false;
    }
}
