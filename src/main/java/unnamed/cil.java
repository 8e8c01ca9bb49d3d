package unnamed;

/**
 * FieldAccessorTable of the obfuscated protobuf runtime. Nothing reads fields by reflection here,
 * so the table only holds the descriptor of its message type.
 */
public final class cil {
   final chc descriptor;

   cil(chc descriptor) {
      this.descriptor = descriptor;
   }
}
