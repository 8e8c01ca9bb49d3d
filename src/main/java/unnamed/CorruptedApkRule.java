package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A heuristic rule: a scan result code 100 + ruleId names the threat type + MD5 prefix.
 */
public final class CorruptedApkRule {
    public int ruleId;
    public String name;
    public String type;
    public List<RuleCondition> conditions = new ArrayList<>();

    public CorruptedApkRule(int ruleId, String name, String type) {
        this.ruleId = ruleId;
        this.name = name;
        this.type = type;
    }

    public CorruptedApkRule(CorruptedApkRule source) {
        this(source.ruleId, source.name, source.type);
        conditions = new ArrayList<>(source.conditions);
    }

    public final void setConditions(List<RuleCondition> conditions) {
        this.conditions = conditions;
    }
}
