package unnamed;

import android.support.annotation.NonNull;

/**
 * Holds a store and a factory together; note the constructor takes them in the opposite order to
 * the fields.
 */
public final class ContentPair {
  public final ViewModelFactory imageSource;
  public final ViewModelStore sourceOptions;

  public ContentPair(@NonNull ViewModelStore viewModelStore,
      @NonNull ViewModelFactory viewModelFactory) {
    this.imageSource = viewModelFactory;
    this.sourceOptions = viewModelStore;
  }
}
