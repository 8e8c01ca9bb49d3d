package unnamed;

import com.google.protobuf.UnknownFieldSet;
import java.io.IOException;

/**
 * The market messages' UnknownFieldSet, over protobuf-java's: the fields a message read but does
 * not know, written back after its own.
 */
public final class UnknownFields {
   /** The empty set. */
   public static final UnknownFields DEFAULT_INSTANCE =
         new UnknownFields(UnknownFieldSet.getDefaultInstance());

   final UnknownFieldSet set;

   UnknownFields(UnknownFieldSet set) {
      this.set = set;
   }

   /** A builder holding a copy of prototype. */
   public static UnknownFieldsBuilder newBuilder(UnknownFields prototype) {
      return new UnknownFieldsBuilder(UnknownFieldSet.newBuilder(prototype.set));
   }

   public final void writeTo(CodedOutput output) throws IOException {
      this.set.writeTo(output.out);
   }

   public final int getSerializedSize() {
      return this.set.getSerializedSize();
   }
}
