/*
 * Accumulates AppInfo field values and presence bits, then produces an AppInfo through
 * buildPartial or the checked build. Values arrive from another AppInfo through mergeAppInfo, from
 * a protobuf stream through mergeFromStream, or from any other message through the superclass
 * merge. mergeAppInfo and the stream parser set the matching bit in bitField0 with each value,
 * using the same layout as AppInfo, and buildPartial copies values and bits across. The stream
 * parser stores string fields as raw ByteString while mergeAppInfo stores them as String, so both
 * forms can reach the built message. Cloning runs buildPartial and then mergeAppInfo into a fresh
 * builder.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;

public final class AppInfoBuilder extends GeneratedMessageBuilder implements AppInfoOrBuilder {

   /**
    * Uses the same bit layout as AppInfo.bitField0: 1 for name through 4096 for thumbnailUrl.
    */
   private int bitField0;
   /**
    * Holds a String after construction or mergeAppInfo, and a ByteString after stream parsing; the
    * other Object fields behave the same way.
    */
   private Object name;
   private Object version;
   private Object author;
   private Object description;
   private Object website;
   private Object category;
   private long sizeBytes;
   private long updatedTime;
   private boolean enabled;
   private boolean hidden;
   private int priority;
   private Object iconUrl;
   private Object thumbnailUrl;

   /**
    * The byte parameter only distinguishes this overload, which AppInfo.newBuilderForType(parent)
    * uses.
    */
   AppInfoBuilder(BuilderParent parent, byte unused) {
      this(parent);
   }

   /**
    * String fields start as "" so an unset string field builds as an empty string; the numeric and
    * boolean fields start at Java's 0 and false.
    */
   AppInfoBuilder() {
      this.name = "";
      this.version = "";
      this.author = "";
      this.description = "";
      this.website = "";
      this.category = "";
      this.iconUrl = "";
      this.thumbnailUrl = "";
      boolean alwaysUseFieldBuilders = AppInfo.alwaysUseFieldBuilders;
   }

   AppInfoBuilder(BuilderParent parent) {
      super(parent);
      this.name = "";
      this.version = "";
      this.author = "";
      this.description = "";
      this.website = "";
      this.category = "";
      this.iconUrl = "";
      this.thumbnailUrl = "";
      boolean alwaysUseFieldBuilders = AppInfo.alwaysUseFieldBuilders;
   }

   /**
    * Public parsing entry that delegates to mergeFromStream, which merges into the current values
    * instead of clearing them first.
    */
   public final AbstractMessageBuilder mergeFrom(CodedInput input, ExtensionRegistryLite extensionRegistry) {
      return mergeFromStream(input, extensionRegistry);
   }

   /**
    * Dispatches on type: an AppInfo goes to mergeAppInfo, and any other message goes to the
    * superclass merge.
    */
   public final AbstractMessageBuilder mergeFrom(ProtoMessage defaultInstanceForType) {
      return mergeFromMessage(defaultInstanceForType);
   }

   /**
    * Builds the copy through buildPartial and mergeAppInfo, so the clone holds only the fields
    * whose presence bits are set in this builder.
    */
   public final GeneratedMessageBuilder clone() {
      return cloneBuilder();
   }

   // returns message
   public final ProtoMessage build() {
      return buildChecked();
   }

   // Field accessor table of AppInfo
   protected final FieldAccessorTable internalGetFieldAccessorTable() {
      return Descriptors.appInfoFieldAccessorTable;
   }

   // New builder holding a copy of this builder's values
   private AppInfoBuilder cloneBuilder() {
      // Fields whose bits are clear are not merged, so the new builder keeps its own empty
      // defaults for them.
      return (new AppInfoBuilder()).mergeAppInfo(this.buildPartial());
   }

   public final Descriptor getDescriptorForType() {
      return AppInfo.getDescriptor();
   }

   // Returns the default instance
   public final ProtoMessage getDefaultInstanceForType() {
      return AppInfo.getDefaultInstance();
   }

   /**
    * Throws through newUninitializedMessageException() if the message is not initialized, which
    * AppInfo.isInitialized() never reports.
    */
   private AppInfo buildChecked() {
      AppInfo result = this.buildPartial();
      if(!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   // Builds the message without the initialization check
   public final AppInfo buildPartial() {
      // Uses the package-visible char constructor. Values are assigned by reference, so the
      // builder and the message share the same String or ByteString instances.
      AppInfo result = new AppInfo((char)0);
      int fromBits = this.bitField0;
      // Rebuilds the presence mask bit by bit. For example, fromBits 0b101 (name and author) gives
      // toBits 5, and any bit above 4096 is dropped.
      int toBits = 0;
      if((fromBits & 1) == 1) {
         toBits = 1;
      }

      // Every value is copied whatever its bit, so an unset field carries the builder's default
      // ("" or 0) into the message.
      result.name = this.name;
      if((fromBits & 2) == 2) {
         toBits |= 2;
      }

      result.version = this.version;
      if((fromBits & 4) == 4) {
         toBits |= 4;
      }

      result.author = this.author;
      if((fromBits & 8) == 8) {
         toBits |= 8;
      }

      result.description = this.description;
      if((fromBits & 16) == 16) {
         toBits |= 16;
      }

      result.website = this.website;
      if((fromBits & 32) == 32) {
         toBits |= 32;
      }

      result.category = this.category;
      if((fromBits & 64) == 64) {
         toBits |= 64;
      }

      result.sizeBytes = this.sizeBytes;
      if((fromBits & 128) == 128) {
         toBits |= 128;
      }

      result.updatedTime = this.updatedTime;
      if((fromBits & 256) == 256) {
         toBits |= 256;
      }

      result.enabled = this.enabled;
      if((fromBits & 512) == 512) {
         toBits |= 512;
      }

      result.hidden = this.hidden;
      if((fromBits & 1024) == 1024) {
         toBits |= 1024;
      }

      result.priority = this.priority;
      if((fromBits & 2048) == 2048) {
         toBits |= 2048;
      }

      result.iconUrl = this.iconUrl;
      if((fromBits & 4096) == 4096) {
         toBits |= 4096;
      }

      result.thumbnailUrl = this.thumbnailUrl;
      result.bitField0 = toBits;
      onBuilt();
      return result;
   }

   private AppInfoBuilder mergeFromMessage(ProtoMessage other) {
      if(other instanceof AppInfo) {
         return this.mergeAppInfo((AppInfo)other);
      } else {
         super.mergeFrom(other);
         return this;
      }
   }

   public final AppInfoBuilder mergeAppInfo(AppInfo other) {
      // This is an identity test only. A distinct but empty AppInfo is not short-circuited, but
      // with no bits set it contributes only its unknown fields.
      if(other == AppInfo.getDefaultInstance()) {
         return this;
      } else {
         String value;
         // Only fields present in other overwrite this builder; absent ones leave existing values
         // and bits untouched. For example, merging a message with only version into a builder
         // that has name keeps both.
         if((other.bitField0 & 1) == 1) {
            Object ref = other.name;
            if(ref instanceof String) {
               value = (String)ref;
            } else {
               ByteString bytes = (ByteString)ref;
               // Decoding malformed bytes is lossy. Writing the String back only for valid UTF-8
               // leaves other's original bytes in place otherwise, so other still re-serializes
               // unchanged.
               value = bytes.toStringUtf8();
               // A converted String is cached back into the source only when Internal.isValidUtf8
               // accepts the bytes.
               if(Internal.isValidUtf8(bytes)) {
                  other.name = value;
               }
            }

            if(value == null) {
               throw new NullPointerException();
            }

            this.bitField0 |= 1;
            this.name = value;
            this.onChanged();
         }

         if((other.bitField0 & 2) == 2) {
            Object ref = other.version;
            if(ref instanceof String) {
               value = (String)ref;
            } else {
               ByteString bytes = (ByteString)ref;
               value = bytes.toStringUtf8();
               if(Internal.isValidUtf8(bytes)) {
                  other.version = value;
               }
            }

            if(value == null) {
               throw new NullPointerException();
            }

            this.bitField0 |= 2;
            this.version = value;
            this.onChanged();
         }

         if((other.bitField0 & 4) == 4) {
            Object ref = other.author;
            if(ref instanceof String) {
               value = (String)ref;
            } else {
               ByteString bytes = (ByteString)ref;
               value = bytes.toStringUtf8();
               if(Internal.isValidUtf8(bytes)) {
                  other.author = value;
               }
            }

            if(value == null) {
               throw new NullPointerException();
            }

            this.bitField0 |= 4;
            this.author = value;
            this.onChanged();
         }

         if((other.bitField0 & 8) == 8) {
            Object ref = other.description;
            if(ref instanceof String) {
               value = (String)ref;
            } else {
               ByteString bytes = (ByteString)ref;
               value = bytes.toStringUtf8();
               if(Internal.isValidUtf8(bytes)) {
                  other.description = value;
               }
            }

            if(value == null) {
               throw new NullPointerException();
            }

            this.bitField0 |= 8;
            this.description = value;
            this.onChanged();
         }

         if((other.bitField0 & 16) == 16) {
            Object ref = other.website;
            if(ref instanceof String) {
               value = (String)ref;
            } else {
               ByteString bytes = (ByteString)ref;
               value = bytes.toStringUtf8();
               if(Internal.isValidUtf8(bytes)) {
                  other.website = value;
               }
            }

            if(value == null) {
               throw new NullPointerException();
            }

            this.bitField0 |= 16;
            this.website = value;
            this.onChanged();
         }

         if((other.bitField0 & 32) == 32) {
            Object ref = other.category;
            if(ref instanceof String) {
               value = (String)ref;
            } else {
               ByteString bytes = (ByteString)ref;
               value = bytes.toStringUtf8();
               if(Internal.isValidUtf8(bytes)) {
                  other.category = value;
               }
            }

            if(value == null) {
               throw new NullPointerException();
            }

            this.bitField0 |= 32;
            this.category = value;
            this.onChanged();
         }

         if((other.bitField0 & 64) == 64) {
            // Scalar fields are copied directly. A present zero still sets the bit, so sizeBytes 0
            // from other overwrites a nonzero value here.
            long sizeBytes = other.sizeBytes;
            this.bitField0 |= 64;
            this.sizeBytes = sizeBytes;
            this.onChanged();
         }

         if((other.bitField0 & 128) == 128) {
            long updatedTime = other.updatedTime;
            this.bitField0 |= 128;
            this.updatedTime = updatedTime;
            this.onChanged();
         }

         if((other.bitField0 & 256) == 256) {
            boolean enabled = other.enabled;
            this.bitField0 |= 256;
            this.enabled = enabled;
            this.onChanged();
         }

         if((other.bitField0 & 512) == 512) {
            boolean hidden = other.hidden;
            this.bitField0 |= 512;
            this.hidden = hidden;
            this.onChanged();
         }

         if((other.bitField0 & 1024) == 1024) {
            int priority = other.priority;
            this.bitField0 |= 1024;
            this.priority = priority;
            this.onChanged();
         }

         if((other.bitField0 & 2048) == 2048) {
            Object ref = other.iconUrl;
            if(ref instanceof String) {
               value = (String)ref;
            } else {
               ByteString bytes = (ByteString)ref;
               value = bytes.toStringUtf8();
               if(Internal.isValidUtf8(bytes)) {
                  other.iconUrl = value;
               }
            }

            if(value == null) {
               throw new NullPointerException();
            }

            this.bitField0 |= 2048;
            this.iconUrl = value;
            this.onChanged();
         }

         if((other.bitField0 & 4096) == 4096) {
            Object ref = other.thumbnailUrl;
            if(ref instanceof String) {
               value = (String)ref;
            } else {
               ByteString bytes = (ByteString)ref;
               value = bytes.toStringUtf8();
               if(Internal.isValidUtf8(bytes)) {
                  other.thumbnailUrl = value;
               }
            }

            if(value == null) {
               throw new NullPointerException();
            }

            this.bitField0 |= 4096;
            this.thumbnailUrl = value;
            this.onChanged();
         }

         // Unknown fields from other are merged after all known fields.
         this.mergeUnknownFields(other.getUnknownFields());
         return this;
      }
   }

   /**
    * Reads tag/value pairs until readTag returns 0 or parseUnknownField returns false. A tag is
    * (field number << 3) | wire type, so 18 is field 2 length-delimited and 64 is field 8 varint.
    */
   private AppInfoBuilder mergeFromStream(CodedInput input, ExtensionRegistryLite extensionRegistry) {
      // Starts from the builder's existing unknown fields, so parsing adds to them rather than
      // replacing them.
      UnknownFieldsBuilder unknownFieldsBuilder = UnknownFields.newBuilder(this.unknownFields);

      while(true) {
         int tag = input.readTag();
         switch(tag) {
         case 0:
            // Collected unknown fields are stored only on the two exit paths. If reading stops
            // with an exception, known fields already read stay applied but the newly collected
            // unknown fields are not stored.
            this.setUnknownFields(unknownFieldsBuilder.build());
            this.onChanged();
            return this;
         case 18:
            this.bitField0 |= 1;
            // Bytes are kept undecoded with no UTF-8 check. If a field number repeats in the
            // stream, the later value replaces the earlier one.
            this.name = input.readBytes();
            break;
         case 26:
            this.bitField0 |= 2;
            this.version = input.readBytes();
            break;
         case 34:
            this.bitField0 |= 4;
            this.author = input.readBytes();
            break;
         case 42:
            this.bitField0 |= 8;
            this.description = input.readBytes();
            break;
         case 50:
            this.bitField0 |= 16;
            this.website = input.readBytes();
            break;
         case 58:
            this.bitField0 |= 32;
            this.category = input.readBytes();
            break;
         case 64:
            this.bitField0 |= 64;
            this.sizeBytes = input.readInt64();
            break;
         case 72:
            this.bitField0 |= 128;
            this.updatedTime = input.readInt64();
            break;
         case 80:
            this.bitField0 |= 256;
            this.enabled = input.readBool();
            break;
         case 88:
            this.bitField0 |= 512;
            this.hidden = input.readBool();
            break;
         case 96:
            this.bitField0 |= 1024;
            this.priority = input.readInt32();
            break;
         // Field 13 as length-delimited: (13 << 3) | 2 = 106.
         case 106:
            this.bitField0 |= 2048;
            this.iconUrl = input.readBytes();
            break;
         case 114:
            this.bitField0 |= 4096;
            this.thumbnailUrl = input.readBytes();
            break;
         // Every other tag lands here, including a known field number with an unexpected wire
         // type, such as 16 for field 2 encoded as a varint.
         default:
            if(!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
               this.setUnknownFields(unknownFieldsBuilder.build());
               this.onChanged();
               return this;
            }
         }
      }
   }

   /**
    * Always true, as AppInfo.isInitialized is, so build never fails for missing fields.
    */
   public final boolean isInitialized() {
      return true;
   }
}
