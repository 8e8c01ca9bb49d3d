package unnamed;

/**
 * ProtocolMessageEnum of the obfuscated protobuf runtime: an enum with a wire number. The enums
 * name the getter ap_() or getNumber(); each gives one and the other answers the same.
 */
public interface cjv {
   default int ap_() {
      return getNumber();
   }

   default int getNumber() {
      return ap_();
   }
}
