package unnamed;

/**
 * The market messages' FieldAccessorTable. Nothing reads fields by reflection here, so the table
 * only holds the descriptor of its message type.
 */
public final class FieldAccessorTable {
   final Descriptor descriptor;

   FieldAccessorTable(Descriptor descriptor) {
      this.descriptor = descriptor;
   }
}
