/*
 * Page is a message value with fourteen optional fields, each marked present or absent by one bit
 * of bitField0_, and a shared default instance built in the static block at the end. String fields
 * are held as either a String or a ByteString, and the private getXBytes methods convert them on
 * demand. getSerializedSize adds up the encoded size of each present field once and memoizes it.
 * writeTo emits the same present fields in ascending field-number order, followed by unknown
 * fields. PageBuilder.buildPartial fills new instances by writing the package-private fields
 * directly, and toBuilder copies an instance back into a fresh builder.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;
import java.io.IOException;

public final class Page extends GeneratedMessage
    implements SettingsOrBuilder {
  /**
   * PageBuilder.buildPartial uses this constructor; the char argument is ignored and construction
   * passes through the no-argument constructor to the superclass.
   */
  Page(char twin) {
    this();
  }
  private Page() {
    super((byte) 0);
  }
  // Only used to create the shared default instance.
  private Page(byte noInit) {}

  /**
   * Assigned once in the static block; its string fields are empty Strings and its bitField0_
   * stays 0, so it reports no field as present.
   */
  private static final Page defaultInstance;
  public static Page getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public final ProtoMessage getDefaultInstanceForType() {
    return defaultInstance;
  }

  /**
   * PageBuilder.getDescriptorForType returns the same descriptor, and
   * internalGetFieldAccessorTable below returns the same accessor table as the builder's, so both
   * sides agree on the field layout.
   */
  public static final Descriptor getDescriptor() {
    return Descriptors.pageDescriptor;
  }

  public static PageBuilder newBuilder() { return PageBuilder.create(); }

  @Override
  protected final FieldAccessorTable internalGetFieldAccessorTable() {
    return Descriptors.pageFieldAccessorTable;
  }

  /**
   * One presence bit per field, from 0x1 for field 1 (name) up to 0x2000 for field 33 (order);
   * writeTo and getSerializedSize test only these bits, never the field values. For example,
   * 0x00000105 marks name, type and options as set.
   */
  int bitField0_;
  /**
   * Holds either a String or a ByteString. The first request for the other form replaces the stored
   * object, so each field may switch form after a read.
   */
  Object name_;
  /**
   * Encodes a String value to UTF-8 and caches the ByteString in name_, so sizing and writing
   * encode it only once; each getXBytes method below follows the same pattern for its own field.
   */
  private ByteString
      getNameBytes() {
    Object ref = name_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      name_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  Object title_;
  /**
   * Public read of field 2: a stored String is returned as is, and a ByteString is decoded with
   * toStringUtf8.
   */
  public final String getTitle() {
    Object ref = title_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      // The decoded String is cached only when Internal.isValidUtf8 accepts the bytes. Otherwise
      // the bytes are kept and decoded again on every call.
      if (Internal.isValidUtf8(bs)) {
        title_ = s;
      }
      return s;
    }
  }
  private ByteString
      getTitleBytes() {
    Object ref = title_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      title_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Enum for field 3; it is serialized through its number, not its ordinal.
   */
  ContentType type_;

  Object label_;
  private ByteString
      getLabelBytes() {
    Object ref = label_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      label_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  Object summary_;
  private ByteString
      getSummaryBytes() {
    Object ref = summary_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      summary_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  Object author_;
  private ByteString
      getAuthorBytes() {
    Object ref = author_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      author_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  Object source_;
  private ByteString
      getSourceBytes() {
    Object ref = source_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      source_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  int level_;

  /**
   * Submessage for field 12, encoded as a group; in the default instance it is
   * AppMetadata.getDefaultInstance() rather than null.
   */
  public AppMetadata options_;

  Object category_;
  private ByteString
      getCategoryBytes() {
    Object ref = category_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      category_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  Object tag_;
  /** Field 24, the listed app's package name. */
  public final String getPackageName() {
    Object ref = tag_;
    if (ref instanceof String) {
      return (String) ref;
    }
    // Decodes and caches tag_ by the same rule that getTitle applies to title_.
    ByteString bs = (ByteString) ref;
    String s = bs.toStringUtf8();
    if (Internal.isValidUtf8(bs)) {
      tag_ = s;
    }
    return s;
  }
  private ByteString
      getTagBytes() {
    Object ref = tag_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      tag_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  int priority_;

  Object description_;
  private ByteString
      getDescriptionBytes() {
    Object ref = description_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      description_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  int order_;

  /**
   * -1 means not yet computed. The first call stores 1 because no field is required, so
   * isInitialized always returns true.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public final void writeTo(CodedOutput output)
                      throws IOException {
    // Called first so that the size is memoized and every present string field is already in
    // ByteString form before the writes below reuse it.
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      // Field 1 is length-delimited: its tag is (1<<3)|2 = 10, which matches case 10 in
      // PageBuilder.mergeFrom.
      output.writeBytes(1, getNameBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeBytes(2, getTitleBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      // Field 3 is a varint with tag (3<<3)|0 = 24.
      output.writeEnum(3, type_.number);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.writeBytes(4, getLabelBytes());
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      output.writeBytes(5, getSummaryBytes());
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      output.writeBytes(6, getAuthorBytes());
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      output.writeBytes(7, getSourceBytes());
    }
    if (((bitField0_ & 0x00000080) == 0x00000080)) {
      output.writeInt32(8, level_);
    }
    if (((bitField0_ & 0x00000100) == 0x00000100)) {
      // Field 12 is written as a group, between a start tag of 99 and an end tag of 100, with no
      // length prefix.
      output.writeGroup(12, options_);
    }
    if (((bitField0_ & 0x00000200) == 0x00000200)) {
      output.writeBytes(22, getCategoryBytes());
    }
    if (((bitField0_ & 0x00000400) == 0x00000400)) {
      output.writeBytes(24, getTagBytes());
    }
    if (((bitField0_ & 0x00000800) == 0x00000800)) {
      output.writeInt32(25, priority_);
    }
    if (((bitField0_ & 0x00001000) == 0x00001000)) {
      output.writeBytes(32, getDescriptionBytes());
    }
    if (((bitField0_ & 0x00002000) == 0x00002000)) {
      output.writeInt32(33, order_);
    }
    // Unknown fields kept from parsing, such as an unrecognized type number, are written after all
    // known fields.
    getUnknownFields().writeTo(output);
  }

  /**
   * -1 until getSerializedSize first runs; nothing in this class clears it afterwards.
   */
  private int memoizedSerializedSize = -1;
  @Override
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // Each present field adds its tag plus its payload. For example, a name of "abc" adds 1 tag
    // byte, 1 length byte and 3 data bytes, 5 in all.
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += CodedOutput
        .computeBytesSize(1, getNameBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += CodedOutput
        .computeBytesSize(2, getTitleBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += CodedOutput
        .computeEnumSize(3, type_.number);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += CodedOutput
        .computeBytesSize(4, getLabelBytes());
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      size += CodedOutput
        .computeBytesSize(5, getSummaryBytes());
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      size += CodedOutput
        .computeBytesSize(6, getAuthorBytes());
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      size += CodedOutput
        .computeBytesSize(7, getSourceBytes());
    }
    if (((bitField0_ & 0x00000080) == 0x00000080)) {
      size += CodedOutput
        .computeInt32Size(8, level_);
    }
    if (((bitField0_ & 0x00000100) == 0x00000100)) {
      size += CodedOutput
        .computeGroupSize(12, options_);
    }
    if (((bitField0_ & 0x00000200) == 0x00000200)) {
      size += CodedOutput
        .computeBytesSize(22, getCategoryBytes());
    }
    if (((bitField0_ & 0x00000400) == 0x00000400)) {
      size += CodedOutput
        .computeBytesSize(24, getTagBytes());
    }
    if (((bitField0_ & 0x00000800) == 0x00000800)) {
      size += CodedOutput
        .computeInt32Size(25, priority_);
    }
    if (((bitField0_ & 0x00001000) == 0x00001000)) {
      size += CodedOutput
        .computeBytesSize(32, getDescriptionBytes());
    }
    if (((bitField0_ & 0x00002000) == 0x00002000)) {
      size += CodedOutput
        .computeInt32Size(33, order_);
    }
    // Unknown fields count toward the total, just as writeTo writes them.
    size += getUnknownFields().getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  private static final long serialVersionUID = 0L;
  @Override
  protected final Object writeReplace() {
    return super.writeReplace();
  }

  @Override
  public final ProtoMessageBuilder newBuilderForType() { return PageBuilder.create(); }
  @Override
  public final MessageLiteBuilder toBuilder() { return PageBuilder.create().mergeFrom(this); }

  @Override
  protected final ProtoMessageBuilder newBuilderForType(
      BuilderParent parent) {
    // The byte argument only selects the builder constructor; the new builder is tied to parent.
    PageBuilder builder = new PageBuilder(parent, (byte) 0);
    return builder;
  }
  static {
    // Built with the no-initialization constructor, then each field is set to its empty value;
    // bitField0_ is left at 0.
    defaultInstance = new Page((byte) 0);
    defaultInstance.name_ = "";
    defaultInstance.title_ = "";
    defaultInstance.type_ = ContentType.NONE;
    defaultInstance.label_ = "";
    defaultInstance.summary_ = "";
    defaultInstance.author_ = "";
    defaultInstance.source_ = "";
    defaultInstance.level_ = 0;
    defaultInstance.options_ = AppMetadata.getDefaultInstance();
    defaultInstance.category_ = "";
    defaultInstance.tag_ = "";
    defaultInstance.priority_ = 0;
    defaultInstance.description_ = "";
    defaultInstance.order_ = 0;
  }
}
