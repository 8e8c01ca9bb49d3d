/*
 * Holds a rule source built by wrapping a LocalRuleProvider in a TranslatedResultProvider that
 * passes every string through ServerStringTranslator, plus a tagged logger. The constructor leaves
 * results unset.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class HeuristicsScanner {
    public  List<CorruptedApkRule> results;
    public TaggedLogger logger;
    public ScanResultProvider source;

    public HeuristicsScanner(Context context) {
        logger = new TaggedLogger("HeuristicsScanUtil");
        this.source = new TranslatedResultProvider(new LocalRuleProvider(context), new ServerStringTranslator());
    }
}
