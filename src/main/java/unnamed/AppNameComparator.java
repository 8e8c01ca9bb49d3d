/*
 * Orders AppItem entries by their AppInfo3 labels using String.compareTo, so the order is
 * case-sensitive; LoadAppsTask sorts the loaded app list with it.
 */
package unnamed;

import java.util.Comparator;

final class AppNameComparator implements Comparator {
    final LoadAppsTask parent;

    AppNameComparator(LoadAppsTask parent) {
        this.parent = parent;
    }

    @Override
    public final int compare(Object a, Object b) {
        AppItem itemA = (AppItem) a;
        AppItem itemB = (AppItem) b;
        AppInfo3 infoA = (AppInfo3) itemA.info;
        AppInfo3 infoB = (AppInfo3) itemB.info;
        return infoA.label.compareTo(infoB.label);
    }
}
