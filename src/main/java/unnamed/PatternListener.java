package unnamed;

import java.util.List;

/**
 * Told when the user lifts the finger after drawing a pattern.
 */
public interface PatternListener {
    void onPatternComplete(List<PatternCell> cells);
}
