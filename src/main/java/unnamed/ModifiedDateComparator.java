package unnamed;

import java.util.Comparator;

/**
 * Orders video items by ascending date; it casts its arguments, so it takes only PrivateVideoItem.
 */
final class ModifiedDateComparator implements Comparator {

    public int compare(Object arg0, Object arg1) {
        PrivateVideoItem first = (PrivateVideoItem) arg0;
        PrivateVideoItem second = (PrivateVideoItem) arg1;
        return Long.valueOf(first.date).compareTo(Long.valueOf(second.date));
    }

    final VideoLoadTask owner;

    ModifiedDateComparator(VideoLoadTask videoLoadTask) {
        owner = videoLoadTask;
    }
}
