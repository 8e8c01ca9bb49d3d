/*
 * Holds an app record of thirteen optional fields (eight strings, two 64-bit integers, two
 * booleans and one 32-bit integer) and encodes it in protobuf wire format under field numbers 2 to
 * 14. Each field's presence is one bit of bitField0, and writeTo and getSerializedSize emit only
 * the fields whose bit is set. AppInfoBuilder.buildPartial fills the package-visible fields and
 * bits. String fields may hold a String or a ByteString, and the private getters turn them into
 * bytes on demand for encoding. Serialized size and the initialization check are memoized on the
 * instance, so a field changed after the size is computed is not reflected in it.
 */
package unnamed;

import com.google.protobuf.ByteString;
import java.io.IOException;

public final class AppInfo extends GeneratedMessage implements AppInfoOrBuilder {

   private static final long serialVersionUID = 0L;
   /**
    * Presence bits are 1 name, 2 version, 4 author, 8 description, 16 website, 32 category, 64
    * sizeBytes, 128 updatedTime, 256 enabled, 512 hidden, 1024 priority, 2048 iconUrl and 4096
    * thumbnailUrl. A field is written whenever its bit is set, even if its value equals the
    * default.
    */
   int bitField0;
   /**
    * String fields hold either a String or a ByteString value; the getters below swap a String for its
    * ByteString form on first use.
    */
   Object name;
   Object version;
   Object author;
   Object description;
   Object website;
   Object category;
   long sizeBytes;
   long updatedTime;
   boolean enabled;
   boolean hidden;
   int priority;
   Object iconUrl;
   Object thumbnailUrl;
   // Memoized result of isInitialized(): -1 not yet computed, 1 initialized
   private byte memoizedIsInitialized = -1;
   // Memoized serialized size, -1 until computed
   private int memoizedSerializedSize = -1;
   /**
    * Shared empty message with bitField0 left at 0, so it serializes only its unknown fields.
    * mergeAppInfo recognizes it by identity and skips it.
    */
   private static final AppInfo DEFAULT_INSTANCE;

   /**
    * Package-visible entry used by AppInfoBuilder.buildPartial. The char parameter only selects
    * this overload, which delegates to the private no-argument constructor.
    */
   AppInfo(char unused) {
      this();
   }

   private AppInfo() {
      super((byte)0);
   }

   /**
    * Used only by the static initializer for DEFAULT_INSTANCE. Unlike the no-argument constructor,
    * it does not call super((byte)0) and relies on the implicit superclass constructor.
    */
   private AppInfo(byte unused) {
   }

   public static AppInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static final Descriptor getDescriptor() {
      return Descriptors.appInfoDescriptor;
   }

   public static AppInfoBuilder newBuilder() {
      return new AppInfoBuilder();
   }

   protected final FieldAccessorTable internalGetFieldAccessorTable() {
      return Descriptors.appInfoFieldAccessorTable;
   }

   // Field as ByteString; a String value is converted and cached
   private ByteString getName() {
      Object ref = this.name;
      // Only the first call pays for the UTF-8 encoding; later calls find the cached ByteString.
      // Because writeTo and getSerializedSize both go through these getters, a string is encoded
      // once until mergeAppInfo, reading this message, swaps valid bytes back to a String.
      if(ref instanceof String) {
         ByteString bytes = ByteString.copyFromUtf8((String)ref);
         this.name = bytes;
         return bytes;
      } else {
         return (ByteString)ref;
      }
   }

   /**
    * Performs the same lazy String-to-ByteString swap as getName. This getter and the six that
    * follow differ only in the field they read and cache.
    */
   private ByteString getVersion() {
      Object ref = this.version;
      if(ref instanceof String) {
         ByteString bytes = ByteString.copyFromUtf8((String)ref);
         this.version = bytes;
         return bytes;
      } else {
         return (ByteString)ref;
      }
   }

   private ByteString getAuthor() {
      Object ref = this.author;
      if(ref instanceof String) {
         ByteString bytes = ByteString.copyFromUtf8((String)ref);
         this.author = bytes;
         return bytes;
      } else {
         return (ByteString)ref;
      }
   }

   private ByteString getDescription() {
      Object ref = this.description;
      if(ref instanceof String) {
         ByteString bytes = ByteString.copyFromUtf8((String)ref);
         this.description = bytes;
         return bytes;
      } else {
         return (ByteString)ref;
      }
   }

   private ByteString getWebsite() {
      Object ref = this.website;
      if(ref instanceof String) {
         ByteString bytes = ByteString.copyFromUtf8((String)ref);
         this.website = bytes;
         return bytes;
      } else {
         return (ByteString)ref;
      }
   }

   private ByteString getCategory() {
      Object ref = this.category;
      if(ref instanceof String) {
         ByteString bytes = ByteString.copyFromUtf8((String)ref);
         this.category = bytes;
         return bytes;
      } else {
         return (ByteString)ref;
      }
   }

   private ByteString getIconUrl() {
      Object ref = this.iconUrl;
      if(ref instanceof String) {
         ByteString bytes = ByteString.copyFromUtf8((String)ref);
         this.iconUrl = bytes;
         return bytes;
      } else {
         return (ByteString)ref;
      }
   }

   private ByteString getThumbnailUrl() {
      Object ref = this.thumbnailUrl;
      if(ref instanceof String) {
         ByteString bytes = ByteString.copyFromUtf8((String)ref);
         this.thumbnailUrl = bytes;
         return bytes;
      } else {
         return (ByteString)ref;
      }
   }

   // Memoized initialization check; there are no required fields
   public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if(isInitialized != -1) {
         return isInitialized == 1;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   public final void writeTo(CodedOutput output) throws IOException {
      // Size is computed before writing, so the memoized size is filled even when only writeTo()
      // is called.
      this.getSerializedSize();
      // Fields are written in ascending field-number order, from 2 to 14, each as a tag followed
      // by its value.
      if((bitField0 & 1) == 1) {
         output.writeBytes(2, this.getName());
      }

      if((bitField0 & 2) == 2) {
         output.writeBytes(3, this.getVersion());
      }

      if((bitField0 & 4) == 4) {
         output.writeBytes(4, this.getAuthor());
      }

      if((bitField0 & 8) == 8) {
         output.writeBytes(5, this.getDescription());
      }

      if((bitField0 & 16) == 16) {
         output.writeBytes(6, this.getWebsite());
      }

      if((bitField0 & 32) == 32) {
         output.writeBytes(7, this.getCategory());
      }

      if((bitField0 & 64) == 64) {
         // writeInt64 encodes the value as a varint, so a negative sizeBytes or updatedTime always
         // takes ten value bytes.
         output.writeInt64(8, this.sizeBytes);
      }

      if((bitField0 & 128) == 128) {
         output.writeInt64(9, this.updatedTime);
      }

      if((bitField0 & 256) == 256) {
         // A present boolean costs two bytes even when false; for example, enabled=false with bit
         // 256 set writes tag 80 and then 0.
         output.writeBool(10, this.enabled);
      }

      if((bitField0 & 512) == 512) {
         output.writeBool(11, this.hidden);
      }

      if((bitField0 & 1024) == 1024) {
         // writeInt32 sign-extends negative values, so priority -1 also takes ten value bytes.
         output.writeInt32(12, this.priority);
      }

      if((bitField0 & 2048) == 2048) {
         output.writeBytes(13, this.getIconUrl());
      }

      if((bitField0 & 4096) == 4096) {
         output.writeBytes(14, this.getThumbnailUrl());
      }

      // Unknown fields kept from parsing are appended after the known fields, so they round-trip
      // on re-serialization.
      this.getUnknownFields().writeTo(output);
   }

   /**
    * Sums the tag, length and payload bytes of each present field plus the unknown fields, then
    * caches the total. For example, name "abc" alone gives computeBytesSize(2, ...) = 1 tag byte +
    * 1 length byte + 3 = 5.
    */
   public final int getSerializedSize() {
      int size = this.memoizedSerializedSize;
      if(size != -1) {
         return size;
      } else {
         size = 0;
         if((bitField0 & 1) == 1) {
            // The first term is assigned rather than added, which gives the same result because
            // size is still 0 here.
            size = 0 + CodedOutput.computeBytesSize(2, this.getName());
         }

         if((bitField0 & 2) == 2) {
            size += CodedOutput.computeBytesSize(3, this.getVersion());
         }

         if((bitField0 & 4) == 4) {
            size += CodedOutput.computeBytesSize(4, this.getAuthor());
         }

         if((bitField0 & 8) == 8) {
            size += CodedOutput.computeBytesSize(5, this.getDescription());
         }

         if((bitField0 & 16) == 16) {
            size += CodedOutput.computeBytesSize(6, this.getWebsite());
         }

         if((bitField0 & 32) == 32) {
            size += CodedOutput.computeBytesSize(7, this.getCategory());
         }

         if((bitField0 & 64) == 64) {
            size += CodedOutput.computeInt64Size(8, this.sizeBytes);
         }

         if((bitField0 & 128) == 128) {
            size += CodedOutput.computeInt64Size(9, this.updatedTime);
         }

         if((bitField0 & 256) == 256) {
            // A bool is one varint byte, and the tag for field 10 (80) fits in one byte, so this
            // adds 2.
            size += CodedOutput.computeTagSize(10) + 1;
         }

         if((bitField0 & 512) == 512) {
            size += CodedOutput.computeTagSize(11) + 1;
         }

         if((bitField0 & 1024) == 1024) {
            size += CodedOutput.computeInt32Size(12, this.priority);
         }

         if((bitField0 & 2048) == 2048) {
            size += CodedOutput.computeBytesSize(13, this.getIconUrl());
         }

         if((bitField0 & 4096) == 4096) {
            size += CodedOutput.computeBytesSize(14, this.getThumbnailUrl());
         }

         size += this.getUnknownFields().getSerializedSize();
         // Nothing in this class resets the cache, so every later call, including the one inside
         // writeTo, returns this value.
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   protected final Object writeReplace() {
      return super.writeReplace();
   }

   protected final ProtoMessageBuilder newBuilderForType(BuilderParent parent) {
      return new AppInfoBuilder(parent, (byte)0);
   }

   public final ProtoMessageBuilder newBuilderForType() {
      return new AppInfoBuilder();
   }

   // returns builder
   public final MessageLiteBuilder toBuilder() {
      // Returns a new builder holding only this message's present fields, with any ByteString
      // string values decoded to String on the way in.
      return (new AppInfoBuilder()).mergeAppInfo(this);
   }

   public final ProtoMessage getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   static {
      // Created through the byte constructor; the string fields are set to "" so the default
      // instance reads as empty strings rather than null.
      DEFAULT_INSTANCE = new AppInfo((byte)0);
      DEFAULT_INSTANCE.name = "";
      DEFAULT_INSTANCE.version = "";
      DEFAULT_INSTANCE.author = "";
      DEFAULT_INSTANCE.description = "";
      DEFAULT_INSTANCE.website = "";
      DEFAULT_INSTANCE.category = "";
      DEFAULT_INSTANCE.sizeBytes = 0L;
      DEFAULT_INSTANCE.updatedTime = 0L;
      DEFAULT_INSTANCE.enabled = false;
      DEFAULT_INSTANCE.hidden = false;
      DEFAULT_INSTANCE.priority = 0;
      DEFAULT_INSTANCE.iconUrl = "";
      DEFAULT_INSTANCE.thumbnailUrl = "";
   }
}
