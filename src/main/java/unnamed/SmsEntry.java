package unnamed;

/**
 * Plain record of one SMS. The constructor overwrites every field default, so null arguments stay
 * null, and read always starts false.
 */
public final class SmsEntry {
    String address = "";
    String subject = "";
    int type = 0;
    String name = "";
    int status = 0;
    int errorCode = 0;
    private int flags = 0;
    long timestamp = 0L;
    String body;
    public boolean read;
    int threadId;

    public SmsEntry(String address, String body, String subject, int type, String name, int status,
                    int flags, int errorCode, long timestamp, int threadId) {
        this.address = address;
        this.body = body;
        this.subject = subject;
        this.type = type;
        this.name = name;
        this.status = status;
        this.errorCode = errorCode;
        this.timestamp = timestamp;
        this.read = false;
        this.flags = flags;
        this.threadId = threadId;
    }
}
