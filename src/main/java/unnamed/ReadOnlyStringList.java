package unnamed;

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
   public final cdh getBytes(int index) {
      return new cdh(getByteString(index));
   }

   @Override
   public final void addBytes(cdh bytes) {
      throw new UnsupportedOperationException();
   }
}
