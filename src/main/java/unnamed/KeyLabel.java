package unnamed;

/** A namespace of a binary XML document: its prefix and its URI. */
public final class KeyLabel {
    public static final KeyLabel EMPTY = new KeyLabel(null, null);
    public final String key;
    public final String name;

    public KeyLabel(String key, String name) {
        this.key = key;
        this.name = name;
    }
}
