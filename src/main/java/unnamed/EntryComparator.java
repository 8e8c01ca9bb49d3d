package unnamed;

import java.util.Comparator;

/**
 * Orders restored spam-diary entries by date, oldest first, so they are inserted in the order they
 * happened.
 */
final class EntryComparator implements Comparator<DiaryEntry> {
    @Override
    public final int compare(DiaryEntry first, DiaryEntry second) {
        return Long.compare(first.date, second.date);
    }
}
