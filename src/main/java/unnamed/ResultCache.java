/*
 * Holds a private string-to-integer HashMap, created empty; the RestrictTo annotation limits its
 * use to the same library group.
 */
package unnamed;

import android.support.annotation.RestrictTo;

import java.util.HashMap;
import java.util.Map;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public final class ResultCache
{

    private Map<String, Integer> cache;

    public ResultCache()
    {
        cache = new HashMap<String, Integer>();
    }
}
