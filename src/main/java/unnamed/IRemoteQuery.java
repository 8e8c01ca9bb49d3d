/*
 * Binder interface with two int-returning lookups, one taking a single string and one taking a key
 * plus a string.
 */
package unnamed;

import android.os.IInterface;

public interface IRemoteQuery extends IInterface {
    int queryKey(String param);

    int queryKeyValue(String key, String param);
}
