package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;
import java.io.IOException;

/**
 * The market messages' CodedOutputStream, over protobuf-java's: the writers and the static size
 * counters the messages call. Nested messages and groups are written here,
 * because protobuf-java's own writers take only its own message type.
 */
public final class CodedOutput {
   final CodedOutputStream out;

   CodedOutput(CodedOutputStream out) {
      this.out = out;
   }

   public final void writeBytes(int fieldNumber, ByteString value) throws IOException {
      this.out.writeBytes(fieldNumber, value);
   }

   public final void writeInt32(int fieldNumber, int value) throws IOException {
      this.out.writeInt32(fieldNumber, value);
   }

   /** Writes the message's fields between a start and an end tag. */
   public final void writeGroup(int fieldNumber, MessageLite value) throws IOException {
      this.out.writeTag(fieldNumber, WireFormat.WIRETYPE_START_GROUP);
      value.writeTo(this);
      this.out.writeTag(fieldNumber, WireFormat.WIRETYPE_END_GROUP);
   }

   public final void writeInt64(int fieldNumber, long value) throws IOException {
      this.out.writeInt64(fieldNumber, value);
   }

   public final void writeBool(int fieldNumber, boolean value) throws IOException {
      this.out.writeBool(fieldNumber, value);
   }

   public final void writeEnum(int fieldNumber, int value) throws IOException {
      this.out.writeEnum(fieldNumber, value);
   }

   /** Writes the message's size, then its fields. */
   public final void writeMessage(int fieldNumber, MessageLite value) throws IOException {
      this.out.writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
      this.out.writeRawVarint32(value.getSerializedSize());
      value.writeTo(this);
   }

   public static int computeBytesSize(int fieldNumber, ByteString value) {
      return CodedOutputStream.computeBytesSize(fieldNumber, value);
   }

   public static int computeInt32Size(int fieldNumber, int value) {
      return CodedOutputStream.computeInt32Size(fieldNumber, value);
   }

   public static int computeInt64Size(int fieldNumber, long value) {
      return CodedOutputStream.computeInt64Size(fieldNumber, value);
   }

   public static int computeTagSize(int fieldNumber) {
      return CodedOutputStream.computeTagSize(fieldNumber);
   }

   public static int computeEnumSize(int fieldNumber, int value) {
      return CodedOutputStream.computeEnumSize(fieldNumber, value);
   }

   public static int computeGroupSize(int fieldNumber, MessageLite value) {
      return CodedOutputStream.computeTagSize(fieldNumber) * 2 + value.getSerializedSize();
   }

   public static int computeMessageSize(int fieldNumber, MessageLite value) {
      int size = value.getSerializedSize();
      return CodedOutputStream.computeTagSize(fieldNumber) + CodedOutputStream.computeRawVarint32Size(size) + size;
   }

   public static int computeBytesSizeNoTag(ByteString value) {
      return CodedOutputStream.computeBytesSizeNoTag(value);
   }
}
