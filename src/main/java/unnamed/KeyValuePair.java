package unnamed;

/**
 * One "key:value" line of a server reply.
 */
public final class KeyValuePair {
    public String key;
    public String value;

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
