/*
 * A BasePreferences subclass bound to the store name "heuristics_preferences"; only code in this
 * package can construct it.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;

public final class HeuristicsPreferences extends BasePreferences {
    HeuristicsPreferences(@NonNull Context context) {
        super(context, "heuristics_preferences");
    }
}
