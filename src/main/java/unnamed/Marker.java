/*
 * Immutable message holding one optional bytes value, name, whose presence is tracked by bit 1 of
 * bitField0_. Instances come from MarkerBuilder through newBuilder or toBuilder, or are the shared
 * default instance, whose name the static block sets to the empty ByteString. writeTo first caches
 * the size, then writes name as field 1 only when its bit is set, followed by the unknown fields.
 */
package unnamed;

import com.google.protobuf.ByteString;
import java.io.IOException;

public final class Marker extends GeneratedMessage implements MarkerOrBuilder {
   private static final long serialVersionUID = 0L;
   /**
    * Made through the byte constructor, so its fields stay null until the static block at the end
    * of the class runs; static initializers run in textual order, so that block runs after this
    * line.
    */
   private static final Marker defaultInstance = new Marker((byte) 0);
   /**
    * -1 means not computed yet and 1 caches true; Marker checks no nested content, so the first
    * call always stores 1.
    */
   private byte memoizedIsInitialized = -1;
   /**
    * -1 until getSerializedSize first runs, after which the byte count is kept.
    */
   private int memoizedSize = -1;
   /**
    * Bit 1 set means name is present; when it is clear, writeTo and getSerializedSize skip name,
    * so bitField0_ = 0 gives a size made only of the unknown fields.
    */
   int bitField0_;
   ByteString name;

   private Marker() {
      super((byte) 0);
   }

   private Marker(byte b) {
   }

   public static Marker getDefaultInstance() {
      return defaultInstance;
   }

   @Override
   public final ProtoMessage getDefaultInstanceForType() {
      return defaultInstance;
   }

   public static final Descriptor getDescriptor() {
      return Descriptors.markerDescriptor;
   }

   @Override
   protected final FieldAccessorTable internalGetFieldAccessorTable() {
      return Descriptors.markerFieldAccessorTable;
   }

   public static MarkerBuilder newBuilder() {
      return new MarkerBuilder();
   }

   public static MarkerBuilder newBuilder(Marker prototype) {
      return (new MarkerBuilder()).mergeFrom(prototype);
   }

   @Override
   public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized != -1) {
         return isInitialized == 1;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   @Override
   public final void writeTo(CodedOutput output) throws IOException {
      this.getSerializedSize();
      if ((this.bitField0_ & 1) == 1) {
         output.writeBytes(1, this.name);
      }

      this.getUnknownFields().writeTo(output);
   }

   /**
    * The size is cached after the first call, so fields must not change once this has run;
    * writeTo() calls getSerializedSize() first so nested sizes are ready before writing.
    */
   @Override
   public final int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField0_ & 1) == 1) {
            size += CodedOutput.computeBytesSize(1, this.name);
         }

         size += this.getUnknownFields().getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   @Override
   protected final Object writeReplace() {
      return super.writeReplace();
   }

   @Override
   protected final ProtoMessageBuilder newBuilderForType(BuilderParent parent) {
      return new MarkerBuilder(parent, (byte) 0);
   }

   @Override
   public final ProtoMessageBuilder newBuilderForType() {
      return new MarkerBuilder();
   }

   @Override
   public final MessageLiteBuilder toBuilder() {
      return (new MarkerBuilder()).mergeFrom(this);
   }

   /**
    * Used by MarkerBuilder.buildPartial; the char argument only selects this overload, which runs
    * the private no-argument constructor.
    */
   Marker(char unused) {
      this();
   }

   static {
      defaultInstance.name = ByteString.EMPTY;
   }
}
