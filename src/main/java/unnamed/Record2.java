package unnamed;

import com.google.protobuf.ByteString;
import java.io.IOException;

/**
 * Message built by OptionBuilder (no file of it was recovered): eleven optional fields with the
 * numbers and types OptionBuilder reads, the first four required. Bit n of bitField0 marks field
 * n+1 as present. A text field holds a String or the bytes it was read as.
 */
public final class Record2 extends GeneratedMessage implements OptionOrBuilder {
   private static final long serialVersionUID = 0L;
   private static final Record2 defaultInstance = new Record2((byte) 0);
   private byte memoizedIsInitialized = -1;
   private int memoizedSize = -1;
   int bitField0;
   Object name = "";
   boolean enabled;
   int count;
   Object title = "";
   Object subtitle = "";
   Object author = "";
   Object summary = "";
   Object url = "";
   Object path = "";
   Object token = "";
   Object label = "";

   private Record2() {
      super((byte) 0);
   }

   private Record2(byte b) {
   }

   Record2(char unused) {
      this();
   }

   public static Record2 getDefaultInstance() {
      return defaultInstance;
   }

   public static final Descriptor getDescriptor() {
      return Descriptors.record2Descriptor;
   }

   public static OptionBuilder newBuilder() {
      return OptionBuilder.create();
   }

   public static OptionBuilder newBuilder(Record2 prototype) {
      return OptionBuilder.create().mergeFrom(prototype);
   }

   public final boolean hasName() {
      return (this.bitField0 & 1) == 1;
   }

   public final boolean hasEnabled() {
      return (this.bitField0 & 2) == 2;
   }

   public final boolean hasCount() {
      return (this.bitField0 & 4) == 4;
   }

   public final boolean hasTitle() {
      return (this.bitField0 & 8) == 8;
   }

   @Override
   public final ProtoMessage getDefaultInstanceForType() {
      return defaultInstance;
   }

   @Override
   protected final FieldAccessorTable internalGetFieldAccessorTable() {
      return Descriptors.record2FieldAccessorTable;
   }

   /** Fields 1 to 4 are required. */
   @Override
   public final boolean isInitialized() {
      if (this.memoizedIsInitialized == -1) {
         this.memoizedIsInitialized = (byte) ((this.bitField0 & 15) == 15 ? 1 : 0);
      }
      return this.memoizedIsInitialized == 1;
   }

   private static ByteString bytes(Object text) {
      return text instanceof String ? ByteString.copyFromUtf8((String) text) : (ByteString) text;
   }

   /** The text fields 4 to 11, in field order. */
   private Object[] textFields() {
      return new Object[] {this.title, this.subtitle, this.author, this.summary, this.url, this.path, this.token, this.label};
   }

   @Override
   public final void writeTo(CodedOutput output) throws IOException {
      this.getSerializedSize();
      if ((this.bitField0 & 1) == 1) {
         output.writeBytes(1, bytes(this.name));
      }
      if ((this.bitField0 & 2) == 2) {
         output.writeBool(2, this.enabled);
      }
      if ((this.bitField0 & 4) == 4) {
         output.writeInt32(3, this.count);
      }
      Object[] texts = this.textFields();
      for (int i = 0; i < texts.length; i++) {
         if ((this.bitField0 & (8 << i)) != 0) {
            output.writeBytes(4 + i, bytes(texts[i]));
         }
      }
      this.getUnknownFields().writeTo(output);
   }

   @Override
   public final int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      }
      size = 0;
      if ((this.bitField0 & 1) == 1) {
         size += CodedOutput.computeBytesSize(1, bytes(this.name));
      }
      if ((this.bitField0 & 2) == 2) {
         // a bool takes one byte after its tag
         size += CodedOutput.computeTagSize(2) + 1;
      }
      if ((this.bitField0 & 4) == 4) {
         size += CodedOutput.computeInt32Size(3, this.count);
      }
      Object[] texts = this.textFields();
      for (int i = 0; i < texts.length; i++) {
         if ((this.bitField0 & (8 << i)) != 0) {
            size += CodedOutput.computeBytesSize(4 + i, bytes(texts[i]));
         }
      }
      size += this.getUnknownFields().getSerializedSize();
      this.memoizedSize = size;
      return size;
   }

   @Override
   protected final ProtoMessageBuilder newBuilderForType(BuilderParent parent) {
      return new OptionBuilder(parent, (byte) 0);
   }

   @Override
   public final ProtoMessageBuilder newBuilderForType() {
      return OptionBuilder.create();
   }

   @Override
   public final MessageLiteBuilder toBuilder() {
      return OptionBuilder.create().mergeFrom(this);
   }
}
