package unnamed;

/**
 * The market messages' ProtocolMessageEnum: an enum with a wire number.
 */
public interface ProtocolMessageEnum {
   int getNumber();
}
