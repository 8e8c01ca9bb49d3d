package unnamed;

import com.google.protobuf.ExtensionRegistryLite;

/**
 * Builder of StatusMessage (no file of it was recovered): status (enum, field 1), code (field 2),
 * message (text, field 3) and count (field 4), with the same presence bits as the message.
 */
public final class StatusMessageBuilder extends GeneratedMessageBuilder implements StatusMessageOrBuilder {
   private int bitField0;
   private StatusCode status = StatusCode.OK;
   private int code;
   private Object message = "";
   private int count;

   StatusMessageBuilder() {
   }

   StatusMessageBuilder(BuilderParent parent) {
      super(parent);
   }

   StatusMessageBuilder(BuilderParent parent, byte unused) {
      this(parent);
   }

   static StatusMessageBuilder create() {
      return new StatusMessageBuilder();
   }

   @Override
   protected final FieldAccessorTable internalGetFieldAccessorTable() {
      return Descriptors.statusMessageFieldAccessorTable;
   }

   @Override
   public final Descriptor getDescriptorForType() {
      return StatusMessage.getDescriptor();
   }

   @Override
   public final ProtoMessage getDefaultInstanceForType() {
      return StatusMessage.getDefaultInstance();
   }

   @Override
   public final boolean isInitialized() {
      return true;
   }

   public final StatusMessage buildPartial() {
      StatusMessage result = new StatusMessage('\0');
      result.status = this.status;
      result.code = this.code;
      result.message = this.message;
      result.count = this.count;
      result.bitField0 = this.bitField0;
      this.onBuilt();
      return result;
   }

   public final StatusMessage build() {
      StatusMessage result = this.buildPartial();
      if (!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      }
      return result;
   }

   public final StatusMessageBuilder mergeFrom(StatusMessage other) {
      if (other == StatusMessage.getDefaultInstance()) {
         return this;
      }
      if ((other.bitField0 & 1) == 1) {
         this.status = other.status;
      }
      if ((other.bitField0 & 2) == 2) {
         this.code = other.code;
      }
      if ((other.bitField0 & 4) == 4) {
         this.message = other.message;
      }
      if ((other.bitField0 & 8) == 8) {
         this.count = other.count;
      }
      this.bitField0 |= other.bitField0 & 15;
      this.onChanged();
      this.mergeUnknownFields(other.getUnknownFields());
      return this;
   }

   private StatusMessageBuilder mergeFromMessage(ProtoMessage other) {
      if (other instanceof StatusMessage) {
         return this.mergeFrom((StatusMessage) other);
      }
      super.mergeFrom(other);
      return this;
   }

   /** Reads tags until 0 or an end-group tag; a status number StatusCode lacks stays unknown. */
   private StatusMessageBuilder mergeFromStream(CodedInput input, ExtensionRegistryLite extensionRegistry) {
      UnknownFieldsBuilder unknownFields = UnknownFields.newBuilder(this.unknownFields);
      while (true) {
         int tag = input.readTag();
         switch (tag) {
            case 0:
               this.setUnknownFields(unknownFields.build());
               this.onChanged();
               return this;
            case 8: {
               int number = input.readInt32();
               StatusCode value = StatusCode.forNumber(number);
               if (value == null) {
                  unknownFields.mergeVarintField(1, number);
               } else {
                  this.bitField0 |= 1;
                  this.status = value;
               }
               break;
            }
            case 16:
               this.bitField0 |= 2;
               this.code = input.readInt32();
               break;
            case 26:
               this.bitField0 |= 4;
               this.message = input.readBytes();
               break;
            case 32:
               this.bitField0 |= 8;
               this.count = input.readInt32();
               break;
            default:
               if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                  this.setUnknownFields(unknownFields.build());
                  this.onChanged();
                  return this;
               }
         }
      }
   }

   private StatusMessageBuilder copyBuilder() {
      return new StatusMessageBuilder().mergeFrom(this.buildPartial());
   }

   @Override
   public final AbstractMessageBuilder mergeFrom(CodedInput input, ExtensionRegistryLite extensionRegistry) {
      return this.mergeFromStream(input, extensionRegistry);
   }

   @Override
   public final AbstractMessageBuilder mergeFrom(ProtoMessage other) {
      return this.mergeFromMessage(other);
   }

   @Override
   public final GeneratedMessageBuilder clone() {
      return this.copyBuilder();
   }

}
