/*
 * Comparator that orders PrivateVideoItem objects by their date field, smallest first; the
 * VideoLoadTask passed in is kept but not read by compare.
 */
package unnamed;

import java.util.Comparator;

final class ModifiedDateComparator implements Comparator {

    public int compare(Object o1, Object o2) {
        PrivateVideoItem first = (PrivateVideoItem) o1;
        PrivateVideoItem second = (PrivateVideoItem) o2;
        // Comparing boxed Long values avoids the overflow that subtracting two longs could cause,
        // such as Long.MIN_VALUE against 1.
        return Long.valueOf(first.date).compareTo(Long.valueOf(second.date));
    }

    final VideoLoadTask owner;

    ModifiedDateComparator(VideoLoadTask videoLoadTask) {
        owner = videoLoadTask;
    }
}
