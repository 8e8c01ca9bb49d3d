/*
 * Wraps another ScanResultProvider. The status queries pass straight through, while getResults
 * translates each source rule and returns only the ones that translate.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TranslatedResultProvider implements ScanResultProvider {
    private ScanResultProvider source;
    private StringTranslator translator;

    public TranslatedResultProvider(ScanResultProvider source, StringTranslator translator) {
        this.source = source;
        this.translator = translator;
    }

    @Override
    public final boolean hasResults() {
        // Reports the source's state, so it can be true even if every rule later fails
        // translation.
        return source.hasResults();
    }

    @Override
    public final boolean isComplete() {
        return source.isComplete();
    }

    @Override
    public final List<CorruptedApkRule> getResults() {
        List<CorruptedApkRule> input = source.getResults();
        List<CorruptedApkRule> output = new ArrayList<>();
        // Order is kept and failures are dropped: for example, three source rules with one failing
        // give a two-element list. A new list is built and translated on every call.
        for (CorruptedApkRule corruptedApkRule : input) {
            try {
                corruptedApkRule = ResultTranslator.translate(corruptedApkRule, translator);
                output.add(corruptedApkRule);
            } catch (TranslationException e) {
                // entries that cannot be translated are skipped
            }
        }
        return output;
    }
}
