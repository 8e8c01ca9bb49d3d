package unnamed;

/**
 * BuilderParent of the obfuscated protobuf runtime: the builder that a nested field builder tells
 * when its content changes.
 */
public interface cig {
   /** markDirty */
   void a();
}
