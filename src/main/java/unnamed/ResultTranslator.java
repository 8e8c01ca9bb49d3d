/*
 * Produces a translated copy of a rule. Its name, its type, and each condition's name, data, value
 * and rawData all go through the given translator, and the translated condition copies replace the
 * condition list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ResultTranslator {
    public static CorruptedApkRule translate(CorruptedApkRule source, StringTranslator translator) throws TranslationException {
        // Fields are written on copies only; nothing is assigned to the source rule or its
        // conditions.
        CorruptedApkRule target = new CorruptedApkRule(source);
        target.name = translator.translate(source.name);
        target.type = translator.translate(source.type);
        {
            List<RuleCondition> src = source.conditions;
            List<RuleCondition> dst = new ArrayList<>();
            // Any translator failure propagates, so one bad condition discards the whole rule. An
            // empty condition list yields an empty new list.
            for (RuleCondition x : src) {
                RuleCondition xm = new RuleCondition(x);
                xm.name = translator.translate(x.name);
                xm.data = translator.translate(x.data);
                xm.value = translator.translate(x.value);
                xm.rawData = translator.translate(x.rawData);
                dst.add(xm);
            }
            target.setConditions(dst);
        }
        return target;
    }
}
