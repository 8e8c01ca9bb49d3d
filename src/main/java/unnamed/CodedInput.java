package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.WireFormat;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * The market messages' CodedInputStream, over protobuf-java's. The message builders read without
 * declaring IOException, so a read error comes out as UncheckedIOException.
 */
public final class CodedInput {
   final CodedInputStream in;

   private CodedInput(CodedInputStream in) {
      this.in = in;
   }

   static CodedInput newInstance(byte[] data) {
      return new CodedInput(CodedInputStream.newInstance(data));
   }

   /** The next tag, 0 at the end of the input. */
   public final int readTag() {
      try {
         return this.in.readTag();
      } catch (IOException e) {
         throw new UncheckedIOException(e);
      }
   }

   public final boolean readBool() {
      try {
         return this.in.readBool();
      } catch (IOException e) {
         throw new UncheckedIOException(e);
      }
   }

   public final ByteString readBytes() {
      try {
         return this.in.readBytes();
      } catch (IOException e) {
         throw new UncheckedIOException(e);
      }
   }

   /** Also reads an enum, whose wire form is an int32. */
   public final int readInt32() {
      try {
         return this.in.readInt32();
      } catch (IOException e) {
         throw new UncheckedIOException(e);
      }
   }

   public final long readInt64() {
      try {
         return this.in.readInt64();
      } catch (IOException e) {
         throw new UncheckedIOException(e);
      }
   }

   /** Merges the group's fields into builder up to the group's end tag. */
   public final void readGroup(int fieldNumber, MessageLiteBuilder builder, ExtensionRegistryLite extensionRegistry) {
      builder.mergeFrom(this, extensionRegistry);
      checkLastTagWas(fieldNumber << 3 | WireFormat.WIRETYPE_END_GROUP);
   }

   /** Merges a length-delimited message into builder. */
   public final void readMessage(MessageLiteBuilder builder, ExtensionRegistryLite extensionRegistry) {
      try {
         int length = this.in.readRawVarint32();
         int oldLimit = this.in.pushLimit(length);
         builder.mergeFrom(this, extensionRegistry);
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
}
