package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A heuristic rule: a scan result code 100 + ruleId names the threat threatPrefix + MD5 prefix.
 */
public final class CorruptedApkRule {
    public int ruleId;
    public String name;
    public String type;
    public String threatPrefix;
    public List<RuleCondition> conditions = new ArrayList<>();

    public CorruptedApkRule(int ruleId, String name, String type, String threatPrefix) {
        this.ruleId = ruleId;
        this.name = name;
        this.type = type;
        this.threatPrefix = threatPrefix;
    }

    public CorruptedApkRule(CorruptedApkRule source) {
        this(source.ruleId, source.name, source.type, source.threatPrefix);
        conditions = new ArrayList<>(source.conditions);
    }

    public final void setConditions(List<RuleCondition> conditions) {
        this.conditions = conditions;
    }
}
