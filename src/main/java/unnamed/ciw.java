package unnamed;

import com.google.protobuf.Internal;

/**
 * Internal helpers of the obfuscated protobuf runtime; the messages ask it whether bytes are
 * valid UTF-8 before they cache the decoded text.
 */
public final class ciw {
   private ciw() {
   }

   public static boolean a(cdh bytes) {
      return Internal.isValidUtf8(bytes.bytes);
   }

   public static boolean isValid(cdh bytes) {
      return a(bytes);
   }
}
