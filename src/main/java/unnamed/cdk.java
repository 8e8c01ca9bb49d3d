package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.WireFormat;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * CodedInputStream of the obfuscated protobuf runtime, over protobuf-java's. The message builders
 * read without declaring IOException, so a read error comes out as UncheckedIOException.
 */
public final class cdk {
   final CodedInputStream in;

   private cdk(CodedInputStream in) {
      this.in = in;
   }

   static cdk a(byte[] data) {
      return new cdk(CodedInputStream.newInstance(data));
   }

   /** readTag: 0 at the end of the input. */
   public final int a() {
      try {
         return this.in.readTag();
      } catch (IOException e) {
         throw new UncheckedIOException(e);
      }
   }

   /** readBool */
   public final boolean c() {
      try {
         return this.in.readBool();
      } catch (IOException e) {
         throw new UncheckedIOException(e);
      }
   }

   /** readBytes */
   public final ByteString d() {
      try {
         return this.in.readBytes();
      } catch (IOException e) {
         throw new UncheckedIOException(e);
      }
   }

   /** readInt32, also the wire form of an enum. */
   public final int f() {
      try {
         return this.in.readInt32();
      } catch (IOException e) {
         throw new UncheckedIOException(e);
      }
   }

   /** readInt64 */
   public final long g() {
      try {
         return this.in.readInt64();
      } catch (IOException e) {
         throw new UncheckedIOException(e);
      }
   }

   /** readGroup: merges the group's fields into builder up to the group's end tag. */
   public final void a(int fieldNumber, cjl builder, ExtensionRegistryLite extensionRegistry) {
      builder.b(this, extensionRegistry);
      checkLastTagWas(fieldNumber << 3 | WireFormat.WIRETYPE_END_GROUP);
   }

   /** readMessage: merges a length-delimited message into builder. */
   public final void a(cjl builder, ExtensionRegistryLite extensionRegistry) {
      try {
         int length = this.in.readRawVarint32();
         int oldLimit = this.in.pushLimit(length);
         builder.b(this, extensionRegistry);
         this.in.checkLastTagWas(0);
         this.in.popLimit(oldLimit);
      } catch (IOException e) {
         throw new UncheckedIOException(e);
      }
   }

   /** Fails unless the last tag read was tag, as after a whole message (0) or a group's end. */
   final void checkLastTagWas(int tag) {
      try {
         this.in.checkLastTagWas(tag);
      } catch (IOException e) {
         throw new UncheckedIOException(e);
      }
   }

   public final int readTag() {
      return a();
   }

   public final ByteString readBytes() {
      return d();
   }

   public final int readInt32() {
      return f();
   }

   public final void readGroup(int fieldNumber, cjl builder, ExtensionRegistryLite extensionRegistry) {
      a(fieldNumber, builder, extensionRegistry);
   }

   public final void readMessage(cjl builder, ExtensionRegistryLite extensionRegistry) {
      a(builder, extensionRegistry);
   }
}
