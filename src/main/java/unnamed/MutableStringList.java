package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.LazyStringArrayList;
import java.util.List;

/**
 * LazyStringArrayList of the market messages: a builder's own copy of a repeated string field,
 * over protobuf-java's.
 */
public final class MutableStringList extends LazyStringArrayList implements StringList {
   /** The shared empty list of default instances and new builders. */
   public static final StringList EMPTY = new ReadOnlyStringList(new MutableStringList());

   public MutableStringList() {
   }

   public MutableStringList(List<String> from) {
      super(from);
   }

   @Override
   public final ByteString getBytes(int index) {
      return getByteString(index);
   }

   @Override
   public final void addBytes(ByteString bytes) {
      add(bytes);
   }
}
