package unnamed;

import java.util.Comparator;

/**
 * Orders video items by ascending date; it casts its arguments, so it takes only PrivateVideoItem.
 */
final class ModifiedDateComparator implements Comparator {

    public int compare(Object arg0, Object arg1) {
        PrivateVideoItem i1 = (PrivateVideoItem) arg0;
        PrivateVideoItem i2 = (PrivateVideoItem) arg1;
        return Long.valueOf(i1.date).compareTo(Long.valueOf(i2.date));
    }

    final VideoLoadTask owner;

    ModifiedDateComparator(VideoLoadTask videoLoadTask) {
        owner = videoLoadTask;
    }
}
