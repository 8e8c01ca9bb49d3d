package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;
import java.io.IOException;

/**
 * CodedOutputStream of the obfuscated protobuf runtime, over protobuf-java's: the writers and the
 * static size counters the market messages call. Nested messages and groups are written here,
 * because protobuf-java's own writers take only its own message type.
 */
public final class cdm {
   final CodedOutputStream out;

   cdm(CodedOutputStream out) {
      this.out = out;
   }

   /** writeBytes */
   public final void a(int fieldNumber, ByteString value) throws IOException {
      this.out.writeBytes(fieldNumber, value);
   }

   /** writeInt32 */
   public final void a(int fieldNumber, int value) throws IOException {
      this.out.writeInt32(fieldNumber, value);
   }

   /** writeGroup: the message's fields between a start and an end tag. */
   public final void a(int fieldNumber, cjk value) throws IOException {
      this.out.writeTag(fieldNumber, WireFormat.WIRETYPE_START_GROUP);
      value.a(this);
      this.out.writeTag(fieldNumber, WireFormat.WIRETYPE_END_GROUP);
   }

   /** writeInt64 */
   public final void a(int fieldNumber, long value) throws IOException {
      this.out.writeInt64(fieldNumber, value);
   }

   /** writeBool */
   public final void a(int fieldNumber, boolean value) throws IOException {
      this.out.writeBool(fieldNumber, value);
   }

   /** writeEnum */
   public final void b(int fieldNumber, int value) throws IOException {
      this.out.writeEnum(fieldNumber, value);
   }

   /** writeMessage: the message's size, then its fields. */
   public final void b(int fieldNumber, cjk value) throws IOException {
      this.out.writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
      this.out.writeRawVarint32(value.g());
      value.a(this);
   }

   /** computeBytesSize */
   public static int c(int fieldNumber, ByteString value) {
      return CodedOutputStream.computeBytesSize(fieldNumber, value);
   }

   /** computeInt32Size */
   public static int c(int fieldNumber, int value) {
      return CodedOutputStream.computeInt32Size(fieldNumber, value);
   }

   /** computeInt64Size */
   public static int b(int fieldNumber, long value) {
      return CodedOutputStream.computeInt64Size(fieldNumber, value);
   }

   /** computeTagSize */
   public static int d(int fieldNumber) {
      return CodedOutputStream.computeTagSize(fieldNumber);
   }

   /** computeEnumSize */
   public static int d(int fieldNumber, int value) {
      return CodedOutputStream.computeEnumSize(fieldNumber, value);
   }

   /** computeGroupSize */
   public static int d(int fieldNumber, cjk value) {
      return CodedOutputStream.computeTagSize(fieldNumber) * 2 + value.g();
   }

   /** computeMessageSize */
   public static int e(int fieldNumber, cjk value) {
      int size = value.g();
      return CodedOutputStream.computeTagSize(fieldNumber) + CodedOutputStream.computeRawVarint32Size(size) + size;
   }

   public final void writeBytes(int fieldNumber, ByteString value) throws IOException {
      a(fieldNumber, value);
   }

   public final void writeInt32(int fieldNumber, int value) throws IOException {
      a(fieldNumber, value);
   }

   public final void writeEnum(int fieldNumber, int value) throws IOException {
      b(fieldNumber, value);
   }

   public final void writeBool(int fieldNumber, boolean value) throws IOException {
      a(fieldNumber, value);
   }

   public final void writeInt64(int fieldNumber, long value) throws IOException {
      a(fieldNumber, value);
   }

   public static int computeBytesSize(int fieldNumber, ByteString value) {
      return c(fieldNumber, value);
   }

   public static int computeBytesSizeNoTag(ByteString value) {
      return CodedOutputStream.computeBytesSizeNoTag(value);
   }

   public static int computeInt32Size(int fieldNumber, int value) {
      return c(fieldNumber, value);
   }

   public static int computeInt64Size(int fieldNumber, long value) {
      return b(fieldNumber, value);
   }

   public static int computeEnumSize(int fieldNumber, int value) {
      return d(fieldNumber, value);
   }

   public static int computeTagSize(int fieldNumber) {
      return d(fieldNumber);
   }
}
