/*
 * Orders SMS entries by timestamp from newest to oldest: comparing the second argument against the
 * first makes a larger timestamp sort first.
 */
package unnamed;

import java.util.Comparator;

final class SmsDateComparator implements Comparator<SmsEntry> {
    final SmsPrivateLoadTask task;

    SmsDateComparator(SmsPrivateLoadTask task) {
        this.task = task;
    }

    @Override
    public final int compare(SmsEntry first, SmsEntry second) {
        return Long.valueOf(second.timestamp).compareTo(first.timestamp);
    }
}
