package unnamed;

import android.support.annotation.NonNull;

/**
 * Callback that receives a {@link LinkedMapEntry}.
 *
 * @param <K> the entries' key type
 * @param <V> the entries' value type
 */
interface ResultCallback<K, V> {
    void onResult(@NonNull LinkedMapEntry<K, V> self);
}
