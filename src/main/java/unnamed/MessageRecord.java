/*
 * Plain data holder for one message row, built through five constructors that differ in which
 * columns they take and what they fix by default. Every constructor sets selected to false. Fields
 * a form does not take keep their Java defaults of null or 0. Other code reads the public fields
 * directly, while id, read and selected are package-private.
 */
package unnamed;

public final class MessageRecord {
    public String address;
    public long timestamp;
    public int messageType;
    public String body;
    public int dataType;
    public int sendStatus;
    public int userId;
    long id;
    int read;
    boolean selected;
    /**
     * encrypt, threadId and contactName have no accessors here and are only assigned in the
     * constructors.
     */
    private long encrypt;
    private int threadId;
    private String contactName;

    /**
     * This form leaves address, sendStatus and userId unset, so they default to null and 0.
     */
    public MessageRecord(long id, long timestamp, int messageType, String body) {
        // read is fixed at 1 and dataType at 0; threadId, encrypt and contactName also stay at
        // their defaults in this form.
        this.id = id;
        this.timestamp = timestamp;
        this.read = 1;
        this.messageType = messageType;
        this.body = body;
        this.selected = false;
        this.dataType = 0;
    }

    /**
     * This form fixes read at 1, messageType at 2, dataType at 0 and sendStatus at 1.
     */
    public MessageRecord(long id, int threadId, String address, long timestamp, String body) {
        // contactName, encrypt and userId stay at their defaults in this form.
        this.id = id;
        this.threadId = threadId;
        this.address = address;
        this.timestamp = timestamp;
        this.read = 1;
        this.messageType = 2;
        this.body = body;
        this.selected = false;
        this.dataType = 0;
        this.sendStatus = 1;
    }

    /**
     * This full form takes read, messageType, encrypt, dataType and sendStatus as given;
     * contactName is left null.
     */
    public MessageRecord(long id, int threadId, String address, long timestamp, int read, int messageType, String body, long encrypt, int dataType, int sendStatus) {
        // userId stays 0 in this form.
        this.id = id;
        this.threadId = threadId;
        this.address = address;
        this.timestamp = timestamp;
        this.read = read;
        this.messageType = messageType;
        this.body = body;
        this.selected = false;
        this.encrypt = encrypt;
        this.dataType = dataType;
        this.sendStatus = sendStatus;
    }

    /**
     * This form and the next one differ only in the type of the ninth parameter. An int argument
     * such as 5 selects the userId form, while a long such as 5L selects this encrypt form, so the
     * argument type at the call site decides which field gets set.
     */
    public MessageRecord(long id, int threadId, String address, String contactName, long timestamp, int read, int messageType, String body, long encrypt, int dataType, int sendStatus) {
        this.id = id;
        this.threadId = threadId;
        this.address = address;
        this.contactName = contactName;
        this.timestamp = timestamp;
        this.read = read;
        this.messageType = messageType;
        this.body = body;
        this.selected = false;
        this.encrypt = encrypt;
        this.dataType = dataType;
        this.sendStatus = sendStatus;
    }

    /**
     * Takes a user id in place of the encrypt flag, so encrypt stays 0 here.
     */
    public MessageRecord(long id, int threadId, String address, String contactName, long timestamp, int read, int messageType, String body, int userId, int dataType, int sendStatus) {
        this.id = id;
        this.threadId = threadId;
        this.address = address;
        this.contactName = contactName;
        this.timestamp = timestamp;
        this.read = read;
        this.messageType = messageType;
        this.body = body;
        this.selected = false;
        this.userId = userId;
        this.dataType = dataType;
        this.sendStatus = sendStatus;
    }
}
