package unnamed;

/**
 * The market messages' Descriptor. The schema the messages were generated from was not recovered,
 * so a descriptor only names its message type.
 */
public final class Descriptor {
   final String name;

   Descriptor(String name) {
      this.name = name;
   }

   @Override
   public final String toString() {
      return this.name;
   }
}
