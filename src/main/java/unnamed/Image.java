/*
 * Holds an image entry with a URL, an ImageType and a caption, encoded in protobuf wire format as
 * fields 1, 3 and 4. Presence is tracked by bits 1, 2 and 4 of bitField0, which
 * ImageBuilder.buildPartial fills along with the package-visible values. writeTo and
 * getSerializedSize emit only present fields, and the private getters switch the string fields
 * from String to ByteString the first time they are encoded. Serialized size and the
 * initialization result are memoized per instance, so fields changed after the size is computed
 * are not reflected in it.
 */
package unnamed;

import com.google.protobuf.ByteString;
import java.io.IOException;

public final class Image extends GeneratedMessage implements ImageOrBuilder {

   private static final long serialVersionUID = 0L;
   int bitField0;
   Object url;
   /**
    * Serialized through its number field with writeEnum, not through its ordinal.
    */
   ImageType type;
   Object caption;
   private byte memoizedIsInitialized = -1;
   private int memoizedSerializedSize = -1;
   private static final Image DEFAULT_INSTANCE;
   // Default instance with empty values
   static {
      // The static block follows DEFAULT_INSTANCE's declaration, so the final field is assigned
      // once at class load. type defaults to ICON, the constant whose number is 0.
      DEFAULT_INSTANCE = new Image((byte)0);
      DEFAULT_INSTANCE.url = "";
      DEFAULT_INSTANCE.type = ImageType.ICON;
      DEFAULT_INSTANCE.caption = "";
   }

   Image(char unused) {
      this();
   }

   private Image() {
      super((byte)0);
   }

   private Image(byte unused) {
   }

   public static Image getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   // Returns descriptor for message ( Image )
   public static final Descriptor getDescriptor() {
      return Descriptors.imageDescriptor;
   }

   public static ImageBuilder newBuilder() {
      return new ImageBuilder();
   }

   /**
    * Static form of toBuilder: returns a new builder with the given image's present fields merged
    * in.
    */
   public static ImageBuilder newBuilderFrom(Image activity) {
      return (new ImageBuilder()).mergeImage(activity);
   }

   protected final FieldAccessorTable internalGetFieldAccessorTable() {
      return Descriptors.imageFieldAccessorTable;
   }

   // Field as ByteString; a String value is converted and cached
   private ByteString getUrl() {
      Object url = this.url;
      if(url instanceof String) {
         ByteString urlBytes = ByteString.copyFromUtf8((String)url);
         this.url = urlBytes;
         return urlBytes;
      } else {
         return (ByteString)url;
      }
   }

   private ByteString getCaption() {
      Object caption = this.caption;
      if(caption instanceof String) {
         ByteString captionBytes = ByteString.copyFromUtf8((String)caption);
         this.caption = captionBytes;
         return captionBytes;
      } else {
         return (ByteString)caption;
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

   // Writes the set fields to the output stream
   public final void writeTo(CodedOutput output) throws IOException {
      // Computes and memoizes the size before writing, as AppInfo.writeTo does.
      this.getSerializedSize();
      if((this.bitField0 & 1) == 1) {
         output.writeBytes(1, this.getUrl());
      }

      if((this.bitField0 & 2) == 2) {
         // Writes type.number as a varint; type must be non-null whenever bit 2 is set, or this
         // call throws.
         output.writeEnum(3, this.type.number);
      }

      if((this.bitField0 & 4) == 4) {
         output.writeBytes(4, this.getCaption());
      }

      this.getUnknownFields().writeTo(output);
   }

   // Serialized size, memoized
   public final int getSerializedSize() {
      int memoizedSerializedSize = this.memoizedSerializedSize;
      if(memoizedSerializedSize != -1) {
         return memoizedSerializedSize;
      } else {
         memoizedSerializedSize = 0;
         if((this.bitField0 & 1) == 1) memoizedSerializedSize = 0 + CodedOutput.computeBytesSize(1, this.getUrl());
         // An enum costs its tag plus the varint of its number; SCREENSHOT (1) gives 1 + 1 = 2
         // bytes.
         if((this.bitField0 & 2) == 2) memoizedSerializedSize += CodedOutput.computeEnumSize(3, this.type.number);
         if((this.bitField0 & 4) == 4) memoizedSerializedSize += CodedOutput.computeBytesSize(4, this.getCaption());

         memoizedSerializedSize += this.getUnknownFields().getSerializedSize();
         this.memoizedSerializedSize = memoizedSerializedSize;
         return memoizedSerializedSize;
      }
   }

   // replaces object in stream
   protected final Object writeReplace() {
      return super.writeReplace();
   }

   // Creates a builder attached to a parent
   protected final ProtoMessageBuilder newBuilderForType(BuilderParent builderParent) {
      return new ImageBuilder(builderParent, (byte)0);
   }
    
   // message builder
   public final ProtoMessageBuilder newBuilderForType() {
      return new ImageBuilder();
   }

   // returns builder
   public final MessageLiteBuilder toBuilder() {
      return (new ImageBuilder()).mergeImage(this);
   }

   // Returns the default instance
   public final ProtoMessage getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }
}
