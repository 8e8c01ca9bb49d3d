/*
 * Holds models by key. clearAll calls onCleared on each model before emptying the map, so
 * onCleared must not add or remove entries here while the iteration runs.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;

public final class ModelRegistry {
    public final HashMap<String, ClearableModel> viewModels = new HashMap<>();

    public final void clearAll() {
        Iterator<ClearableModel> iterator = viewModels.values().iterator();
        while (iterator.hasNext()) {
            iterator.next().onCleared();
        }
        viewModels.clear();
    }
}
