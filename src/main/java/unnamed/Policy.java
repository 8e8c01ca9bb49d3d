/*
 * Immutable message with an optional nested Record2 (field 1, present when bit 1 of bitField0_ is
 * set) and a list of Rule entries (field 2, encoded as groups). PolicyBuilder produces instances,
 * and the static block gives the default instance a default Record2 and an empty list.
 * isInitialized, getSerializedSize and writeTo each walk the same two fields, and the first two
 * memoize their results, so a built Policy must not be changed afterwards.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class Policy extends GeneratedMessage implements AnnotationOrBuilder {
   private static final long serialVersionUID = 0L;
   private static final Policy defaultInstance = new Policy((byte) 0);
   private byte memoizedIsInitialized = -1;
   private int memoizedSize = -1;
   int bitField0_;
   /**
    * Assigned by buildPartial even when bit 1 is clear, so it can hold a Record2 that is neither
    * checked nor written.
    */
   Record2 marker;
   /**
    * Kept in the order the rules were added or read; buildPartial hands over an unmodifiable view
    * of the builder's own list, and the default instance uses the empty list.
    */
   List<Rule> rules;

   private Policy() {
      super((byte) 0);
   }

   private Policy(byte b) {
   }

   public static Policy getDefaultInstance() {
      return defaultInstance;
   }

   @Override
   public final ProtoMessage getDefaultInstanceForType() {
      return defaultInstance;
   }

   public static final Descriptor getDescriptor() {
      return Descriptors.policyDescriptor;
   }

   @Override
   protected final FieldAccessorTable internalGetFieldAccessorTable() {
      return Descriptors.policyFieldAccessorTable;
   }

   public static PolicyBuilder newBuilder() {
      return new PolicyBuilder();
   }

   public final boolean hasMarker() {
      return (this.bitField0_ & 1) == 1;
   }

   @Override
   public final boolean isInitialized() {
      // Memoized tri-state: -1 unknown, 0 false, 1 true; for example, one uninitialized Rule among
      // three stores 0, and later calls return false at once.
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized != -1) {
         return isInitialized == 1;
      } else if (this.hasMarker() && !this.marker.isInitialized()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else {
         for(int i = 0; i < this.rules.size(); ++i) {
            if (!this.rules.get(i).isInitialized()) {
               this.memoizedIsInitialized = 0;
               return false;
            }
         }

         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   /**
    * Marker is written as field 1 and each rule as field 2, in list order, after sizes are cached
    * by getSerializedSize().
    */
   @Override
   public final void writeTo(CodedOutput output) throws IOException {
      this.getSerializedSize();
      if ((this.bitField0_ & 1) == 1) {
         output.writeMessage(1, this.marker);
      }

      for(int i = 0; i < this.rules.size(); ++i) {
         output.writeGroup(2, this.rules.get(i));
      }

      this.getUnknownFields().writeTo(output);
   }

   @Override
   public final int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField0_ & 1) == 1) {
            size += CodedOutput.computeMessageSize(1, this.marker);
         }

         // Each rule adds its group size under field 2, matching the writeGroup call in writeTo.
         for(int i = 0; i < this.rules.size(); ++i) {
            size += CodedOutput.computeGroupSize(2, this.rules.get(i));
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
      return new PolicyBuilder(parent, (byte) 0);
   }

   @Override
   public final ProtoMessageBuilder newBuilderForType() {
      return new PolicyBuilder();
   }

   @Override
   public final MessageLiteBuilder toBuilder() {
      return (new PolicyBuilder()).mergeFrom(this);
   }

   /**
    * Used by PolicyBuilder.buildPartial; the char argument only selects this overload.
    */
   Policy(char unused) {
      this();
   }

   static {
      defaultInstance.marker = Record2.getDefaultInstance();
      defaultInstance.rules = Collections.emptyList();
   }
}
