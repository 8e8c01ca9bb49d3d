package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.LazyStringList;

/**
 * LazyStringList of the market messages: a repeated string field that keeps each element as text
 * or as the bytes it was read as, whichever it was given.
 */
public interface StringList extends LazyStringList {
   /** The element's UTF-8 bytes. */
   ByteString getBytes(int index);

   /** Adds an element as its bytes, decoded when first read as text. */
   void addBytes(ByteString bytes);
}
