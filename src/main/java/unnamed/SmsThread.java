package unnamed;

/**
 * One system SMS conversation offered for import: its newest message and the other party.
 */
public final class SmsThread {
    int threadId;
    int messageCount;
    String body;
    String number;
    String name;
    boolean selected;

    public SmsThread(int threadId, int messageCount, String body, String number, String name) {
        this.threadId = threadId;
        this.messageCount = messageCount;
        this.body = body;
        this.number = number;
        this.name = name;
    }
}
