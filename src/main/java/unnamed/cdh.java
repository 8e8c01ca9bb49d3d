package unnamed;

import com.google.protobuf.ByteString;

/**
 * ByteString of the obfuscated protobuf runtime the market messages were built against: an
 * immutable byte sequence over protobuf-java's ByteString.
 */
public final class cdh {
   /** The empty sequence. */
   public static final cdh b = new cdh(ByteString.EMPTY);

   final ByteString bytes;

   cdh(ByteString bytes) {
      this.bytes = bytes;
   }

   /** The UTF-8 bytes of text. */
   public static cdh a(String text) {
      return new cdh(ByteString.copyFromUtf8(text));
   }

   public static cdh copyFromUtf8(String text) {
      return a(text);
   }

   /** The bytes read as UTF-8. */
   public final String e() {
      return this.bytes.toStringUtf8();
   }

   public final String toStringUtf8() {
      return e();
   }

   @Override
   public final boolean equals(Object other) {
      return other instanceof cdh && ((cdh) other).bytes.equals(this.bytes);
   }

   @Override
   public final int hashCode() {
      return this.bytes.hashCode();
   }
}
