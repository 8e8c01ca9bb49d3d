package unnamed;

/**
 * One row of a rule list: the number (key) and name of a black- or whitelist entry, or a blocked
 * word; detail is the text shown under it.
 */
public final class RuleItem {
    public String key;
    public String name;
    public String detail;

    public RuleItem(byte unused) {
    }
}
