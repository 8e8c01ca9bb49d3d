/*
 * Orders Scope objects by calling compareTo on their b fields, exactly as ScopeComparator does.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeUriComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        Scope scope2 = (Scope) obj2;
        return scope.b.compareTo(scope2.b);
    }
}
