package unnamed;

import java.util.List;

/**
 * Counts the entries of a vCard file.
 */
public final class VCardDataHandler implements VCardListener {
    int count = 0;

    @Override
    public void onEntryStarted() {
    }

    @Override
    public void onProperty(String name, List<String> params, String value) {
    }

    @Override
    public void onEntryEnded() {
        count++;
    }
}
