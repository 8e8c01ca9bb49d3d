package unnamed;

/**
 * One condition of a heuristic rule (a row of the rules table: name, data, rule value, raw data).
 */
public final class RuleCondition {
    public String name;
    public String data;
    public String value;
    public String rawData;

    public RuleCondition(String name, String data, String value, String rawData) {
        this.name = name;
        this.data = data;
        this.value = value;
        this.rawData = rawData;
    }

    public RuleCondition(RuleCondition source) {
        this(source.name, source.data, source.value, source.rawData);
    }
}
