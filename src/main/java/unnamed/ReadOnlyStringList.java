package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.UnmodifiableLazyStringList;

/**
 * UnmodifiableLazyStringList of the market messages: the frozen repeated string field a built
 * message holds, over protobuf-java's.
 */
public final class ReadOnlyStringList extends UnmodifiableLazyStringList implements StringList {
   public ReadOnlyStringList(StringList list) {
      super(list);
   }

   @Override
   public final ByteString getBytes(int index) {
      return getByteString(index);
   }

   @Override
   public final void addBytes(ByteString bytes) {
      throw new UnsupportedOperationException();
   }
}
