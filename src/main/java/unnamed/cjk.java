package unnamed;

import java.io.IOException;

/**
 * MessageLite of the obfuscated protobuf runtime: a message that writes itself.
 */
public interface cjk {
   /** writeTo */
   void a(CodedOutput output) throws IOException;

   /** getSerializedSize */
   int g();
}
