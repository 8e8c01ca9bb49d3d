/*
 * Immutable message with six optional nested messages, each with its own presence bit in
 * bitField0_ and written in ascending field-number order. SettingsBuilder creates instances, and
 * the static block fills every field of the default instance with that type's default.
 * getSerializedSize memoizes the byte count that writeTo computes first, and isInitialized
 * memoizes whether the one checked field, extra, is complete.
 */
package unnamed;

import java.io.IOException;

public final class Rule extends GeneratedMessage implements SettingsOrBuilder2 {
   private static final long serialVersionUID = 0L;
   /**
    * Made through the byte constructor; its fields are filled in by the static block at the end of
    * the class, which runs after this initializer.
    */
   private static final Rule defaultInstance = new Rule((byte) 0);
   /**
    * -1 unknown, 0 false, 1 true; set on the first isInitialized call and reused from then on.
    */
   private byte memoizedIsInitialized = -1;
   private int memoizedSize = -1;
   /**
    * Presence bits: 1 key, 2 value, 4 extra, 8 flags, 16 ranges, 32 comment. A field whose bit is
    * clear is neither sized nor written, even when it is non-null.
    */
   int bitField0_;
   AppEvent key;
   PageRequest value;
   NameValue2 extra;
   Image flags;
   EmptyMessage ranges;
   EmptyMessage comment;

   private Rule() {
      super((byte) 0);
   }

   private Rule(byte b) {
   }

   public static Rule getDefaultInstance() {
      return defaultInstance;
   }

   @Override
   public final ProtoMessage getDefaultInstanceForType() {
      return defaultInstance;
   }

   public static final Descriptor getDescriptor() {
      return Descriptors.ruleDescriptor;
   }

   @Override
   protected final FieldAccessorTable internalGetFieldAccessorTable() {
      return Descriptors.ruleFieldAccessorTable;
   }

   public static SettingsBuilder newBuilder() {
      return new SettingsBuilder();
   }

   /**
    * Bit 4 is the presence bit of extra, and isInitialized relies on it.
    */
   public final boolean hasExtra() {
      return (this.bitField0_ & 4) == 4;
   }

   @Override
   public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized != -1) {
         return isInitialized == 1;
      } else if (this.hasExtra() && !this.extra.isInitialized()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   @Override
   public final void writeTo(CodedOutput output) throws IOException {
      // Caches the sizes before anything is written; the fields then follow in field order 4, 5,
      // 10, 11, 14 and 21.
      this.getSerializedSize();
      if ((this.bitField0_ & 1) == 1) {
         output.writeMessage(4, this.key);
      }

      if ((this.bitField0_ & 2) == 2) {
         output.writeMessage(5, this.value);
      }

      if ((this.bitField0_ & 4) == 4) {
         output.writeMessage(10, this.extra);
      }

      if ((this.bitField0_ & 8) == 8) {
         output.writeMessage(11, this.flags);
      }

      if ((this.bitField0_ & 16) == 16) {
         output.writeMessage(14, this.ranges);
      }

      if ((this.bitField0_ & 32) == 32) {
         output.writeMessage(21, this.comment);
      }

      this.getUnknownFields().writeTo(output);
   }

   /**
    * The cached size must match what writeTo() writes, so both use the same presence bits and
    * field numbers.
    */
   @Override
   public final int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField0_ & 1) == 1) {
            size += CodedOutput.computeMessageSize(4, this.key);
         }

         if ((this.bitField0_ & 2) == 2) {
            size += CodedOutput.computeMessageSize(5, this.value);
         }

         // For example, bitField0_ = 5 (bits 1 and 4) counts only key (field 4) and extra (field
         // 10), plus the unknown fields.
         if ((this.bitField0_ & 4) == 4) {
            size += CodedOutput.computeMessageSize(10, this.extra);
         }

         if ((this.bitField0_ & 8) == 8) {
            size += CodedOutput.computeMessageSize(11, this.flags);
         }

         if ((this.bitField0_ & 16) == 16) {
            size += CodedOutput.computeMessageSize(14, this.ranges);
         }

         if ((this.bitField0_ & 32) == 32) {
            size += CodedOutput.computeMessageSize(21, this.comment);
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
      return new SettingsBuilder(parent, (byte) 0);
   }

   @Override
   public final ProtoMessageBuilder newBuilderForType() {
      return new SettingsBuilder();
   }

   @Override
   public final MessageLiteBuilder toBuilder() {
      return (new SettingsBuilder()).mergeFrom(this);
   }

   /**
    * The char argument only selects this overload, which runs the private no-argument constructor.
    */
   Rule(char unused) {
      this();
   }

   static {
      // Gives all six fields of the default instance non-null default messages, so reading any of
      // them on the default instance does not return null.
      defaultInstance.key = AppEvent.getDefaultInstance();
      defaultInstance.value = PageRequest.getDefaultInstance();
      defaultInstance.extra = NameValue2.getDefaultInstance();
      defaultInstance.flags = Image.getDefaultInstance();
      defaultInstance.ranges = EmptyMessage.getDefaultInstance();
      defaultInstance.comment = EmptyMessage.getDefaultInstance();
   }
}
