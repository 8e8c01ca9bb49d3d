package unnamed;

import android.support.annotation.NonNull;

/**
 * Thành phần cung cấp đối tượng vòng đời của nó.
 */
public interface LifecycleOwner {
    @NonNull
    Broadcaster getLifecycle();
}
