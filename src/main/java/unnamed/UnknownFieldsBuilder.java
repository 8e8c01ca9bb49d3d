package unnamed;

import com.google.protobuf.UnknownFieldSet;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * The market messages' UnknownFieldSet.Builder, over protobuf-java's.
 */
public final class UnknownFieldsBuilder {
   private final UnknownFieldSet.Builder builder;

   UnknownFieldsBuilder(UnknownFieldSet.Builder builder) {
      this.builder = builder;
   }

   public final UnknownFields build() {
      return new UnknownFields(this.builder.build());
   }

   /** Keeps a number no enum constant stands for. */
   public final UnknownFieldsBuilder mergeVarintField(int fieldNumber, int value) {
      this.builder.mergeVarintField(fieldNumber, value);
      return this;
   }

   final UnknownFieldsBuilder mergeFrom(UnknownFields other) {
      this.builder.mergeFrom(other.set);
      return this;
   }

   /** Reads the field of tag; false for an end-group tag. */
   final boolean mergeFieldFrom(int tag, CodedInput input) {
      try {
         return this.builder.mergeFieldFrom(tag, input.in);
      } catch (IOException e) {
         throw new UncheckedIOException(e);
      }
   }
}
