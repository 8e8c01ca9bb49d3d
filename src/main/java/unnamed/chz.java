package unnamed;

/**
 * ExtensionRegistry of the obfuscated protobuf runtime. The market messages declare no
 * extensions, so the registry is always empty.
 */
public final class chz {
   private static final chz EMPTY = new chz();

   private chz() {
   }

   public static chz getEmptyRegistry() {
      return EMPTY;
   }
}
