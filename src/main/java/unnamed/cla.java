package unnamed;

import com.google.protobuf.UnknownFieldSet;
import java.io.IOException;

/**
 * UnknownFieldSet of the obfuscated protobuf runtime, over protobuf-java's: the fields a message
 * read but does not know, written back after its own.
 */
public final class cla {
   /** The empty set. */
   public static final cla b = new cla(UnknownFieldSet.getDefaultInstance());

   final UnknownFieldSet set;

   cla(UnknownFieldSet set) {
      this.set = set;
   }

   /** newBuilder: a builder holding a copy of prototype. */
   public static clb a(cla prototype) {
      return new clb(UnknownFieldSet.newBuilder(prototype.set));
   }

   public static clb newBuilder(cla prototype) {
      return a(prototype);
   }

   /** writeTo */
   public final void a(CodedOutput output) throws IOException {
      this.set.writeTo(output.out);
   }

   /** getSerializedSize */
   public final int g() {
      return this.set.getSerializedSize();
   }

   public final void writeTo(CodedOutput output) throws IOException {
      a(output);
   }

   public final int getSerializedSize() {
      return g();
   }
}
