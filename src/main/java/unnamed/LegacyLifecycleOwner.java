/*
 * A LifecycleOwner whose getLifecycle is narrowed to return a LifecycleRegistry.
 */
package unnamed;

import android.support.annotation.NonNull;

@Deprecated
public interface LegacyLifecycleOwner extends LifecycleOwner {
    @NonNull
    @Override
    LifecycleRegistry getLifecycle();
}
