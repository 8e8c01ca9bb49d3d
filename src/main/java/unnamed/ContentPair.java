/*
 * Bundles a ViewModelStore with a ViewModelProvider.Factory in two final fields fixed at
 * construction; imageSource holds the factory and sourceOptions holds the store.
 */
package unnamed;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelStore;
import android.support.annotation.NonNull;

public final class ContentPair {
  public final ViewModelProvider.Factory imageSource;
  public final ViewModelStore sourceOptions;

  public ContentPair(@NonNull ViewModelStore viewModelStore,
      @NonNull ViewModelProvider.Factory viewModelFactory) {
    this.imageSource = viewModelFactory;
    this.sourceOptions = viewModelStore;
  }
}
