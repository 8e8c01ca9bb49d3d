package unnamed;

import java.io.IOException;

/**
 * The market messages' MessageLite: a message that writes itself.
 */
public interface MessageLite {
   void writeTo(CodedOutput output) throws IOException;

   int getSerializedSize();
}
