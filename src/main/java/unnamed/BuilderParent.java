package unnamed;

/**
 * The market messages' BuilderParent: the builder that a nested field builder tells when its
 * content changes.
 */
public interface BuilderParent {
   void markDirty();
}
