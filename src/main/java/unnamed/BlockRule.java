package unnamed;

/**
 * A private-mode time rule, one row of nhcTimesBlock. days is the weekday mask (bit 0 Monday to
 * bit 6 Sunday), startTime and endTime are minutes from midnight, ruleType is 1/3 for a same-day
 * window and 2/4 for one that runs into the next day (1 and 2 spare contacts); a negative type is a
 * disabled rule.
 */
public final class BlockRule {
    public final String name;
    public final int days;
    public final int startTime;
    public final int endTime;
    public final int ruleType;

    public BlockRule(String name, int days, int startTime, int endTime, int ruleType) {
        this.name = name;
        this.days = days;
        this.startTime = startTime;
        this.endTime = endTime;
        this.ruleType = ruleType;
    }
}
