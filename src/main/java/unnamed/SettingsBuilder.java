package unnamed;

import com.google.protobuf.ExtensionRegistryLite;

/**
 * Builder of Rule (no file of it was recovered): six optional message fields, key (AppEvent, field
 * 4), value (PageRequest, 5), extra (NameValue2, 10), flags (Image, 11), ranges (14) and comment
 * (21), with the same presence bits as the message. A set field that is set or read again is
 * merged with the value it holds, as protobuf merges message fields.
 */
public final class SettingsBuilder extends GeneratedMessageBuilder implements SettingsOrBuilder2 {
   private int bitField0_;
   private AppEvent key = AppEvent.getDefaultInstance();
   private PageRequest value = PageRequest.getDefaultInstance();
   private NameValue2 extra = NameValue2.getDefaultInstance();
   private Image flags = Image.getDefaultInstance();
   private EmptyMessage ranges = EmptyMessage.getDefaultInstance();
   private EmptyMessage comment = EmptyMessage.getDefaultInstance();

   SettingsBuilder() {
   }

   SettingsBuilder(BuilderParent parent) {
      super(parent);
   }

   SettingsBuilder(BuilderParent parent, byte unused) {
      this(parent);
   }

   @Override
   protected final FieldAccessorTable internalGetFieldAccessorTable() {
      return Descriptors.ruleFieldAccessorTable;
   }

   @Override
   public final Descriptor getDescriptorForType() {
      return Rule.getDescriptor();
   }

   @Override
   public final ProtoMessage getDefaultInstanceForType() {
      return Rule.getDefaultInstance();
   }

   /** As Rule's own check: only a set extra can leave a Rule uninitialized. */
   @Override
   public final boolean isInitialized() {
      return (this.bitField0_ & 4) != 4 || this.extra.isInitialized();
   }

   public final SettingsBuilder setAppEvent(AppEvent value) {
      if (value == null) {
         throw new NullPointerException();
      }
      this.key = value;
      this.bitField0_ |= 1;
      this.onChanged();
      return this;
   }

   public final Rule buildPartial() {
      Rule result = new Rule('\0');
      result.key = this.key;
      result.value = this.value;
      result.extra = this.extra;
      result.flags = this.flags;
      result.ranges = this.ranges;
      result.comment = this.comment;
      result.bitField0_ = this.bitField0_;
      this.onBuilt();
      return result;
   }

   public final Rule build() {
      Rule result = this.buildPartial();
      if (!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      }
      return result;
   }

   /** current with value merged into it; an unset (default) current is replaced. */
   @SuppressWarnings("unchecked")
   private static <M extends GeneratedMessage> M merged(M current, M value) {
      if (current == current.getDefaultInstanceForType()) {
         return value;
      }
      ProtoMessageBuilder builder = current.newBuilderForType();
      builder.mergeFrom(current);
      builder.mergeFrom(value);
      return (M) builder.buildPartial();
   }

   /** Reads a length-delimited message into a builder that already holds current. */
   @SuppressWarnings("unchecked")
   private static <M extends GeneratedMessage> M read(CodedInput input, M current, ExtensionRegistryLite extensionRegistry) {
      ProtoMessageBuilder builder = current.newBuilderForType();
      builder.mergeFrom(current);
      input.readMessage(builder, extensionRegistry);
      return (M) builder.buildPartial();
   }

   public final SettingsBuilder mergeFrom(Rule other) {
      if (other == Rule.getDefaultInstance()) {
         return this;
      }
      if ((other.bitField0_ & 1) == 1) {
         this.key = merged(this.key, other.key);
      }
      if ((other.bitField0_ & 2) == 2) {
         this.value = merged(this.value, other.value);
      }
      if ((other.bitField0_ & 4) == 4) {
         this.extra = merged(this.extra, other.extra);
      }
      if ((other.bitField0_ & 8) == 8) {
         this.flags = merged(this.flags, other.flags);
      }
      if ((other.bitField0_ & 16) == 16) {
         this.ranges = merged(this.ranges, other.ranges);
      }
      if ((other.bitField0_ & 32) == 32) {
         this.comment = merged(this.comment, other.comment);
      }
      this.bitField0_ |= other.bitField0_ & 63;
      this.onChanged();
      this.mergeUnknownFields(other.getUnknownFields());
      return this;
   }

   private SettingsBuilder mergeFromMessage(ProtoMessage other) {
      if (other instanceof Rule) {
         return this.mergeFrom((Rule) other);
      }
      super.mergeFrom(other);
      return this;
   }

   /** Reads tags until 0 or an end-group tag; each message field is length-delimited. */
   private SettingsBuilder mergeFromStream(CodedInput input, ExtensionRegistryLite extensionRegistry) {
      UnknownFieldsBuilder unknownFields = UnknownFields.newBuilder(this.unknownFields);
      while (true) {
         int tag = input.readTag();
         switch (tag) {
            case 0:
               this.setUnknownFields(unknownFields.build());
               this.onChanged();
               return this;
            case 34:
               this.key = read(input, this.key, extensionRegistry);
               this.bitField0_ |= 1;
               break;
            case 42:
               this.value = read(input, this.value, extensionRegistry);
               this.bitField0_ |= 2;
               break;
            case 82:
               this.extra = read(input, this.extra, extensionRegistry);
               this.bitField0_ |= 4;
               break;
            case 90:
               this.flags = read(input, this.flags, extensionRegistry);
               this.bitField0_ |= 8;
               break;
            case 114:
               this.ranges = read(input, this.ranges, extensionRegistry);
               this.bitField0_ |= 16;
               break;
            case 170:
               this.comment = read(input, this.comment, extensionRegistry);
               this.bitField0_ |= 32;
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

   private SettingsBuilder copyBuilder() {
      return new SettingsBuilder().mergeFrom(this.buildPartial());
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
