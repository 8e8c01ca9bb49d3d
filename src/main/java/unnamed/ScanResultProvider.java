/*
 * A source of rules that callers can ask whether results exist, whether loading is complete, and
 * for the list itself; TranslatedResultProvider wraps one.
 */
package unnamed;

import java.util.List;

public interface ScanResultProvider {

	boolean hasResults();

	boolean isComplete();

	List<CorruptedApkRule> getResults();
}
