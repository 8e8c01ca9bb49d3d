/*
 * Collects values for an Image from another Image, from a protobuf stream or from any other
 * message, and turns them into one through buildPartial or the checked build. Bits 1, 2 and 4 of
 * bitField0 track url, type and caption. mergeImage and the stream parser set the bit with each
 * value, and buildPartial copies values and bits unchanged. Parsed strings stay as ByteString,
 * while merged strings become String.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;

public final class ImageBuilder extends GeneratedMessageBuilder implements ImageOrBuilder {

   private int bitField0;
   private Object url;
   private ImageType type;
   private Object caption;

   /**
    * Defaults match Image's default instance: empty url and caption, and type ICON.
    */
   ImageBuilder() {
      this.url = "";
      this.type = ImageType.ICON;
      this.caption = "";
      boolean alwaysUseFieldBuilders = Image.alwaysUseFieldBuilders;
   }

   ImageBuilder(BuilderParent parent) {
      super(parent);
      this.url = "";
      this.type = ImageType.ICON;
      this.caption = "";
      boolean alwaysUseFieldBuilders = Image.alwaysUseFieldBuilders;
   }

   // Field accessor table of Image
   protected final FieldAccessorTable internalGetFieldAccessorTable() {
      return Descriptors.imageFieldAccessorTable;
   }

   /**
    * Copies through buildPartial and then mergeImage, so only present fields carry over to the new
    * builder.
    */
   private ImageBuilder cloneBuilder() {
      return (new ImageBuilder()).mergeImage(this.buildPartial());
   }

   public final Descriptor getDescriptorForType() {
      return Image.getDescriptor();
   }

   public final ProtoMessage getDefaultInstanceForType() {
      return Image.getDefaultInstance();
   }

   private Image buildChecked() {
      Image image = this.buildPartial();
      if(!image.isInitialized()) {
         throw newUninitializedMessageException(image);
      } else {
         return image;
      }
   }

   /**
    * Values are copied regardless of their bits, and the mask is rebuilt from bits 1, 2 and 4
    * only; for example, bitField0 6 (type and caption) yields 6.
    */
   public final Image buildPartial() {
      Image image = new Image((char)0);
      int bitField0 = this.bitField0;
      int bitMask = 0;
      if((bitField0 & 1) == 1) {
         bitMask = 1;
      }

      image.url = this.url;
      if((bitField0 & 2) == 2) {
         bitMask |= 2;
      }

      image.type = this.type;
      if((bitField0 & 4) == 4) {
         bitMask |= 4;
      }

      image.caption = this.caption;
      image.bitField0 = bitMask;
      onBuilt();
      return image;
   }

   private ImageBuilder mergeFromMessage(ProtoMessage other) {
      if(other instanceof Image) {
         return this.mergeImage((Image)other);
      } else {
         super.mergeFrom(other);
         return this;
      }
   }

   public final ImageBuilder mergeImage(Image image) {
      // getDefaultInstance is static, so calling it on image just reads Image.DEFAULT_INSTANCE;
      // only that exact object is skipped.
      if(image == image.getDefaultInstance()) {
         return this;
      } else {
         ImageType type;
         // Url field
         if((image.bitField0 & 1) == 1) {
            Object ref = image.url;
            String value;
            if(ref instanceof String) {
               value = (String)ref; // already a String
            } else {
               ByteString bytes = (ByteString)ref;
               value = bytes.toStringUtf8();
               // A converted String is cached back into the source only when Internal.isValidUtf8
               // accepts the bytes.
               if(Internal.isValidUtf8(bytes)) {
                  image.url = value;
               }
            }

            if(value == null) {
               throw new NullPointerException();
            }

            this.bitField0 |= 1;
            this.url = value; // Writing string to url
            this.onChanged();
         }

         // A present type is copied as is; a null type with bit 2 set is rejected with
         // NullPointerException before this builder changes.
         if((image.bitField0 & 2) == 2) {
            type = image.type;
            if(type == null) {
               throw new NullPointerException();
            }

            this.bitField0 |= 2;
            this.type = type;
            this.onChanged();
         }

         // caption field
         if((image.bitField0 & 4) == 4) {
            Object ref = image.caption;
            String value;
            if(ref instanceof String) {
               value = (String)ref;
            } else {
               ByteString bytes = (ByteString)ref;
               value = bytes.toStringUtf8();
               if(Internal.isValidUtf8(bytes)) {
                  image.caption = value;
               }
            }

            if(value == null) {
               throw new NullPointerException();
            }

            this.bitField0 |= 4;
            this.caption = value;
            this.onChanged();
         }

         // Unknown fields are merged after all three known fields.
         this.mergeUnknownFields(image.getUnknownFields());
         return this;
      }
   }

   // Reads tagged fields from the stream into this builder
   private ImageBuilder mergeFromStream(CodedInput input, ExtensionRegistryLite extensionRegistry) {
      // Starts from the builder's existing unknown fields, so newly parsed unknown fields
      // accumulate on top of them.
      UnknownFieldsBuilder unknownFieldsBuilder = UnknownFields.newBuilder(this.unknownFields);

      // The outer loop never ends by itself. Every return is inside the inner do-while, and its
      // continue goes on to read the next tag.
      while(true) {
         int tag;
         do {
            tag = input.readTag();
            if(tag == 0) {
               this.setUnknownFields(unknownFieldsBuilder.build());
               this.onChanged();
               return this;
            }

            // Tag 10 is field 1 length-delimited (url), 24 is field 3 varint (type) and 34 is
            // field 4 length-delimited (caption).
            if(tag != 10) {
               if(tag == 24) {
                  // For an enum number outside 0 to 4, for example 7, forNumber returns null. The
                  // raw value is then kept as unknown varint field 3, type and bit 2 stay
                  // unchanged, and the value is written back out among the unknown fields.
                  int rawValue = input.readInt32();
                  ImageType number = ImageType.forNumber(rawValue);
                  if(number == null) {
                     unknownFieldsBuilder.mergeVarintField(3, rawValue);
                     continue;
                  }

                  this.bitField0 |= 2;
                  this.type = number;
               } else if(tag == 34) {
                  this.bitField0 |= 4;
                  this.caption = input.readBytes();
               } else if(!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                  this.setUnknownFields(unknownFieldsBuilder.build());
                  this.onChanged();
                  return this;
               }
            } else {
               this.bitField0 |= 1;
               this.url = input.readBytes();
            }
         } while(true);
      }
   }

   /**
    * Overload used by Image.newBuilderForType(parent); the byte only selects it.
    */
   ImageBuilder(BuilderParent parent, byte unused) {
      this(parent);
   }

   public final AbstractMessageBuilder mergeFrom(CodedInput input, ExtensionRegistryLite extensionRegistry) {
      return mergeFromStream(input, extensionRegistry);
   }

   public final AbstractMessageBuilder mergeFrom(ProtoMessage other) {
      return mergeFromMessage(other);
   }

   public final GeneratedMessageBuilder clone() {
      return cloneBuilder();
   }

   public final ProtoMessage build() {
      return buildChecked();
   }
   
   /**
    * Always true, so build never fails for missing fields.
    */
   public final boolean isInitialized() {
      return true;
   }
}
