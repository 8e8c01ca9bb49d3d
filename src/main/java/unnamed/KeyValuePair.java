package unnamed;

/**
 * One "key:value" line of a server reply.
 */
public final class ResponseEntry {
    public String key;
    public String value;

    public ResponseEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
