package unnamed;

/**
 * Descriptor of the obfuscated protobuf runtime. The schema the market messages were generated
 * from was not recovered, so a descriptor only names its message type.
 */
public final class chc {
   final String name;

   chc(String name) {
      this.name = name;
   }

   @Override
   public final String toString() {
      return this.name;
   }
}
