/*
 * Mutable builder for Marker that holds name and its presence bit, and fills them from another
 * Marker (mergeFrom) or from an encoded stream (mergeFromStream). buildPartial copies them into a
 * new Marker, and build adds the isInitialized check through buildChecked. clone builds a partial
 * Marker from the current state and merges it into a fresh builder.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;

public final class MarkerBuilder extends GeneratedMessageBuilder implements MarkerOrBuilder {
   /**
    * Bit 1 marks name as set; buildPartial copies only this bit into the message.
    */
   private int bitField0_;
   private ByteString name;

   MarkerBuilder() {
      // Starts as the empty ByteString, matching the default Marker's name.
      this.name = ByteString.EMPTY;
      boolean n = Marker.alwaysUseFieldBuilders;
   }

   MarkerBuilder(BuilderParent parent) {
      super(parent);
      this.name = ByteString.EMPTY;
      boolean n = Marker.alwaysUseFieldBuilders;
   }

   @Override
   protected final FieldAccessorTable internalGetFieldAccessorTable() {
      return Descriptors.markerFieldAccessorTable;
   }

   @Override
   public final Descriptor getDescriptorForType() {
      return Marker.getDescriptor();
   }

   @Override
   public final ProtoMessage getDefaultInstanceForType() {
      return Marker.getDefaultInstance();
   }

   /**
    * Fails through newUninitializedMessageException(output) when isInitialized() is false, which
    * for Marker never happens.
    */
   private Marker buildChecked() {
      Marker output = this.buildPartial();
      if (!output.isInitialized()) {
         throw newUninitializedMessageException(output);
      } else {
         return output;
      }
   }

   public final Marker buildPartial() {
      int from_bitField0_ = this.bitField0_;
      int to_bitField0_ = 0;
      // name is copied even when bit 1 is clear, so an unset name carries the builder's current
      // value, at first the empty ByteString.
      Marker output = new Marker('\0');
      if ((from_bitField0_ & 1) == 1) {
         to_bitField0_ |= 1;
      }

      output.name = this.name;
      output.bitField0_ = to_bitField0_;
      this.onBuilt();
      return output;
   }

   @Override
   public final ProtoMessage build() {
      return this.buildChecked();
   }

   @Override
   public final GeneratedMessageBuilder clone() {
      return this.cloneBuilder();
   }

   private MarkerBuilder mergeFromMessage(ProtoMessage other) {
      if (other instanceof Marker) {
         return this.mergeFrom((Marker)other);
      } else {
         super.mergeFrom(other);
         return this;
      }
   }

   public final MarkerBuilder mergeFrom(Marker other) {
      // Identity check: merging the shared default Marker changes nothing, its unknown fields
      // included.
      if (other == Marker.getDefaultInstance()) {
         return this;
      } else {
         // Only a present name overwrites this builder's; merging a Marker whose bit 1 is clear
         // keeps the current name and presence bit.
         if ((other.bitField0_ & 1) == 1) {
            ByteString otherName = other.name;
            // A present name must be non-null; otherwise the merge fails before this builder's
            // state is touched.
            if (otherName == null) {
               throw new NullPointerException();
            }

            this.bitField0_ |= 1;
            this.name = otherName;
            this.onChanged();
         }

         this.mergeUnknownFields(other.getUnknownFields());
         return this;
      }
   }

   /**
    * Reads tags until 0 (end of input) or until an unknown tag parseUnknownField() cannot consume;
    * unknown fields gathered so far are kept in both cases.
    */
   private MarkerBuilder mergeFromStream(CodedInput input, ExtensionRegistryLite extensionRegistry) {
      UnknownFieldsBuilder unknownFieldsBuilder = UnknownFields.newBuilder(this.unknownFields);

      while(true) {
         int tag = input.readTag();
         if (tag == 0) {
            this.setUnknownFields(unknownFieldsBuilder.build());
            this.onChanged();
            return this;
         }

         // Tag 10 is field 1 with the length-delimited wire type, (1 << 3) | 2; a second
         // occurrence replaces the earlier name instead of adding to it.
         if (tag == 10) {
            this.bitField0_ |= 1;
            this.name = input.readBytes();
            continue;
         }

         // Any other tag goes to parseUnknownField, which records it in unknownFieldsBuilder when
         // it returns true.
         if (parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
            continue;
         }

         this.setUnknownFields(unknownFieldsBuilder.build());
         this.onChanged();
         return this;
      }
   }

   private MarkerBuilder cloneBuilder() {
      // Goes through buildPartial, so cloning does not depend on isInitialized; the ByteString is
      // shared by reference, which its immutability allows.
      return (new MarkerBuilder()).mergeFrom(this.buildPartial());
   }

   MarkerBuilder(BuilderParent parent, byte unused) {
      this(parent);
   }

   @Override
   public final AbstractMessageBuilder mergeFrom(ProtoMessage other) {
      return this.mergeFromMessage(other);
   }

   @Override
   public final AbstractMessageBuilder mergeFrom(CodedInput input, ExtensionRegistryLite extensionRegistry) {
      return this.mergeFromStream(input, extensionRegistry);
   }

   @Override
   public final boolean isInitialized() {
      // Marker checks no fields, so this builder always reports itself ready to build.
      return true;
   }
}
