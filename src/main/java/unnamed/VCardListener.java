package unnamed;

import java.util.List;

/**
 * Receives what a VCardParser reads: each entry's start and end, and each property between them
 * with its parameters (e.g. "CELL", "CHARSET=UTF-8") and decoded value.
 */
public interface VCardListener {
    void onEntryStarted();

    void onProperty(String name, List<String> params, String value);

    void onEntryEnded();
}
