package unnamed;

import com.google.protobuf.UnknownFieldSet;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * UnknownFieldSet.Builder of the obfuscated protobuf runtime, over protobuf-java's.
 */
public final class clb {
   private final UnknownFieldSet.Builder builder;

   clb(UnknownFieldSet.Builder builder) {
      this.builder = builder;
   }

   /** build */
   public final cla a() {
      return new cla(this.builder.build());
   }

   public final cla build() {
      return a();
   }

   /** mergeVarintField: keeps a number no enum constant stands for. */
   public final clb a(int fieldNumber, int value) {
      this.builder.mergeVarintField(fieldNumber, value);
      return this;
   }

   /** mergeFrom(UnknownFieldSet) */
   final clb a(cla other) {
      this.builder.mergeFrom(other.set);
      return this;
   }

   /** mergeFieldFrom: reads the field of tag; false for an end-group tag. */
   final boolean a(int tag, CodedInput input) {
      try {
         return this.builder.mergeFieldFrom(tag, input.in);
      } catch (IOException e) {
         throw new UncheckedIOException(e);
      }
   }
}
