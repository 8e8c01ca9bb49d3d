/*
 * Ordered lifecycle states. isAtLeast compares declaration order, so RESUMED is at least every
 * state and DESTROYED only itself.
 */
package unnamed;

import android.support.annotation.NonNull;

public enum LifecycleState {
  DESTROYED,
  INITIALIZED,
  CREATED,
  STARTED,
  RESUMED;
  
  public final boolean isAtLeast(@NonNull LifecycleState paramState) {
    return (compareTo(paramState) >= 0);
  }
}
