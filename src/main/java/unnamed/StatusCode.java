package unnamed;

/**
 * Wire enum of StatusMessage's field 1. Only OK, the default, is named by the recovered code; as
 * the default it is the first value, taken here as number 0. forNumber returns null for any other
 * number, which the builder keeps as an unknown field.
 */
public enum StatusCode implements ProtocolMessageEnum {
   OK(0);

   final int number;

   StatusCode(int number) {
      this.number = number;
   }

   public static StatusCode forNumber(int number) {
      return number == 0 ? OK : null;
   }

   @Override
   public final int getNumber() {
      return this.number;
   }
}
