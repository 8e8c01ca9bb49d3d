/*
 * Orders running-service entries alphabetically by the class name of each service component.
 */
package unnamed;

import android.app.ActivityManager;

import java.util.Comparator;

final class ServiceNameComparator implements Comparator {
    /**
     * The byte argument is ignored; this constructor only delegates to the no-argument one.
     */
    ServiceNameComparator(byte unused) {
        this();
    }

    ServiceNameComparator() {
    }

    @Override
    public final int compare(Object o1, Object o2) {
        // Both arguments must be RunningServiceInfo; any other type throws ClassCastException.
        ActivityManager.RunningServiceInfo a = (ActivityManager.RunningServiceInfo) o1;
        ActivityManager.RunningServiceInfo b = (ActivityManager.RunningServiceInfo) o2;
        return a.service.getClassName().compareTo(b.service.getClassName());
    }
}
