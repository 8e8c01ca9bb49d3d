/*
 * PageBuilder is a mutable builder for Page: it collects field values and their presence bits,
 * then copies them into a new Page in buildPartial. Values arrive in three ways. mergeFrom(Page)
 * copies only the fields marked present and merges the options submessage. mergeFrom(CodedInput,
 * ...) dispatches on each wire tag. mergeFrom(ProtoMessage) handles any other message type. The
 * options value lives either in options_ or, once builder mode is forced, in optionsBuilder, and
 * every read or write of options checks which holder is active.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;

public final class PageBuilder extends GeneratedMessageBuilder
    implements SettingsOrBuilder {
  /**
   * Uses the same bit layout as Page.bitField0_; buildPartial copies each bit across individually.
   */
  private int bitField0_;
  private int level_ ;
  /**
   * Null until builder mode is forced; while it is non-null it owns the options value and options_
   * is null.
   */
  private SingleFieldBuilder<
      AppMetadata, AppMetadataBuilder, AppMetadataOrBuilder> optionsBuilder;
  private int priority_ ;
  private int order_ ;
  /**
   * String fields start as empty Strings. mergeFrom(Page) stores decoded Strings, while wire
   * parsing stores raw ByteStrings and leaves decoding to Page.
   */
  private Object name_ = "";
  private Object title_ = "";
  private ContentType type_ = ContentType.NONE;
  private Object label_ = "";
  private Object summary_ = "";
  private Object author_ = "";
  private Object source_ = "";
  private AppMetadata options_ = AppMetadata.getDefaultInstance();
  private Object category_ = "";
  private Object tag_ = "";
  private Object description_ = "";

  /**
   * The byte argument only selects this overload; construction continues through
   * PageBuilder(BuilderParent).
   */
  PageBuilder(BuilderParent parent, byte twin) {
    this(parent);
  }

  @Override
  public final GeneratedMessageBuilder clone() {
    // Returns an independent builder made by taking a snapshot of this one and merging that
    // snapshot into a new builder.
    return copy();
  }

  PageBuilder() {
    maybeForceBuilderInitialization();
  }

  PageBuilder(
      BuilderParent parent) {
    super(parent);
    maybeForceBuilderInitialization();
  }

  @Override
  protected final FieldAccessorTable internalGetFieldAccessorTable() {
    return Descriptors.pageFieldAccessorTable;
  }

  private void maybeForceBuilderInitialization() {
    // Switches options to builder mode when Page.alwaysUseFieldBuilders is set. After this,
    // options_ is null and every access goes through optionsBuilder.
    if (Page.alwaysUseFieldBuilders && optionsBuilder == null) {
      optionsBuilder = new SingleFieldBuilder<>(options_, getParentForChildren(), isClean);
      options_ = null;
    }
  }
  static PageBuilder create() {
    return new PageBuilder();
  }

  private PageBuilder copy() {
    // Only fields whose bit is set carry over, because mergeFrom(Page) copies by presence bit.
    return create().mergeFrom(buildPartial());
  }

  @Override
  public final Descriptor
      getDescriptorForType() {
    return Page.getDescriptor();
  }

  /**
   * Throws through newUninitializedMessageException(result) if the result reports itself
   * uninitialized. Page.isInitialized always returns true, so with the code shown this never
   * throws.
   */
  public final Page build() {
    Page result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  /**
   * Every field value is copied unconditionally, but presence bits are carried only where set. An
   * unset field therefore still passes its default or last value to the result, yet the result
   * does not serialize it.
   */
  public final Page buildPartial() {
    Page result = new Page('\0');
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    result.name_ = name_;
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    result.title_ = title_;
    if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
      to_bitField0_ |= 0x00000004;
    }
    result.type_ = type_;
    if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
      to_bitField0_ |= 0x00000008;
    }
    result.label_ = label_;
    if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
      to_bitField0_ |= 0x00000010;
    }
    result.summary_ = summary_;
    if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
      to_bitField0_ |= 0x00000020;
    }
    result.author_ = author_;
    if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
      to_bitField0_ |= 0x00000040;
    }
    result.source_ = source_;
    if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
      to_bitField0_ |= 0x00000080;
    }
    result.level_ = level_;
    if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
      to_bitField0_ |= 0x00000100;
    }
    // Reads options from whichever holder is active; in builder mode the message built by
    // optionsBuilder is used.
    if (optionsBuilder == null) {
      result.options_ = options_;
    } else {
      result.options_ = optionsBuilder.build();
    }
    if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
      to_bitField0_ |= 0x00000200;
    }
    result.category_ = category_;
    if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
      to_bitField0_ |= 0x00000400;
    }
    result.tag_ = tag_;
    if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
      to_bitField0_ |= 0x00000800;
    }
    result.priority_ = priority_;
    if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
      to_bitField0_ |= 0x00001000;
    }
    result.description_ = description_;
    if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
      to_bitField0_ |= 0x00002000;
    }
    result.order_ = order_;
    // Assigned after all fields, so the result's presence mask matches this builder's mask at the
    // moment of building.
    result.bitField0_ = to_bitField0_;
    onBuilt();
    return result;
  }

  public final PageBuilder mergeFrom(ProtoMessage other) {
    // A Page takes the typed path below; any other message falls back to the superclass's generic
    // merge.
    if (other instanceof Page) {
      return mergeFrom((Page)other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public final PageBuilder mergeFrom(Page other) {
    // The shared default is skipped by identity. A distinct empty Page still goes through the
    // field checks, which find no bits set and change nothing.
    if (other == Page.getDefaultInstance()) return this;
    if (((other.bitField0_ & 0x00000001) == 0x00000001)) {
      Object ref = other.name_;
      String s;
      if (ref instanceof String) {
        s = (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        s = bs.toStringUtf8();
        if (Internal.isValidUtf8(bs)) {
          // Like Page.getTitle, this caches the decoded String back into other only when
          // Internal.isValidUtf8 accepts the bytes.
          other.name_ = s;
        }
      }
      // Decoding a ByteString should not yield null. This check keeps a null from ever becoming a
      // field value.
      if (s == null) {
        throw new NullPointerException();
      }
      // The bit is set before the value is stored, and onChanged fires once for each copied field.
      bitField0_ |= 0x00000001;
      name_ = s;
      onChanged();
    }
    if (((other.bitField0_ & 0x00000002) == 0x00000002)) {
      // Field 2 is converted through Page.getTitle, which follows the same decoding rule as the
      // inline code used for the other string fields.
      String s = other.getTitle();
      if (s == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      title_ = s;
      onChanged();
    }
    if (((other.bitField0_ & 0x00000004) == 0x00000004)) {
      // The enum value is copied by reference; the null check throws before this builder's bit or
      // value changes.
      ContentType value = other.type_;
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      type_ = value;
      onChanged();
    }
    if (((other.bitField0_ & 0x00000008) == 0x00000008)) {
      Object ref = other.label_;
      String s;
      if (ref instanceof String) {
        s = (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        s = bs.toStringUtf8();
        if (Internal.isValidUtf8(bs)) {
          other.label_ = s;
        }
      }
      if (s == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      label_ = s;
      onChanged();
    }
    if (((other.bitField0_ & 0x00000010) == 0x00000010)) {
      Object ref = other.summary_;
      String s;
      if (ref instanceof String) {
        s = (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        s = bs.toStringUtf8();
        if (Internal.isValidUtf8(bs)) {
          other.summary_ = s;
        }
      }
      if (s == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000010;
      summary_ = s;
      onChanged();
    }
    if (((other.bitField0_ & 0x00000020) == 0x00000020)) {
      Object ref = other.author_;
      String s;
      if (ref instanceof String) {
        s = (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        s = bs.toStringUtf8();
        if (Internal.isValidUtf8(bs)) {
          other.author_ = s;
        }
      }
      if (s == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000020;
      author_ = s;
      onChanged();
    }
    if (((other.bitField0_ & 0x00000040) == 0x00000040)) {
      Object ref = other.source_;
      String s;
      if (ref instanceof String) {
        s = (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        s = bs.toStringUtf8();
        if (Internal.isValidUtf8(bs)) {
          other.source_ = s;
        }
      }
      if (s == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000040;
      source_ = s;
      onChanged();
    }
    if (((other.bitField0_ & 0x00000080) == 0x00000080)) {
      // Integer fields are copied as they are; a present 0 still sets the bit and replaces this
      // builder's value.
      int value = other.level_;
      bitField0_ |= 0x00000080;
      level_ = value;
      onChanged();
    }
    if (((other.bitField0_ & 0x00000100) == 0x00000100)) {
      AppMetadata value = other.options_;
      if (optionsBuilder == null) {
        // If this builder already holds a non-default options value, the two are merged field by
        // field through a fresh AppMetadata builder; otherwise other's value simply replaces it.
        // For example, a builder whose options bit is clear just takes other.options_.
        if (((bitField0_ & 0x00000100) == 0x00000100) &&
            options_ != AppMetadata.getDefaultInstance()) {
          options_ =
            AppMetadata.newBuilder(options_).mergeFrom(value).buildPartial();
        } else {
          options_ = value;
        }
        onChanged();
      } else {
        // In builder mode the merge is delegated to optionsBuilder, and no onChanged call is made
        // here.
        optionsBuilder.mergeFrom(value);
      }
      // The bit is set after either path, so options counts as present even when the merged value
      // is the default.
      bitField0_ |= 0x00000100;
    }
    if (((other.bitField0_ & 0x00000200) == 0x00000200)) {
      Object ref = other.category_;
      String s;
      if (ref instanceof String) {
        s = (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        s = bs.toStringUtf8();
        if (Internal.isValidUtf8(bs)) {
          other.category_ = s;
        }
      }
      if (s == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000200;
      category_ = s;
      onChanged();
    }
    if (((other.bitField0_ & 0x00000400) == 0x00000400)) {
      Object ref = other.tag_;
      String s;
      if (ref instanceof String) {
        s = (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        s = bs.toStringUtf8();
        if (Internal.isValidUtf8(bs)) {
          other.tag_ = s;
        }
      }
      if (s == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000400;
      tag_ = s;
      onChanged();
    }
    if (((other.bitField0_ & 0x00000800) == 0x00000800)) {
      int value = other.priority_;
      bitField0_ |= 0x00000800;
      priority_ = value;
      onChanged();
    }
    if (((other.bitField0_ & 0x00001000) == 0x00001000)) {
      Object ref = other.description_;
      String s;
      if (ref instanceof String) {
        s = (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        s = bs.toStringUtf8();
        if (Internal.isValidUtf8(bs)) {
          other.description_ = s;
        }
      }
      if (s == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00001000;
      description_ = s;
      onChanged();
    }
    if (((other.bitField0_ & 0x00002000) == 0x00002000)) {
      int value = other.order_;
      bitField0_ |= 0x00002000;
      order_ = value;
      onChanged();
    }
    // Unknown fields from other are merged last, after all known fields.
    mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  /**
   * Reads tags until the input returns 0 or parseUnknownField returns false, then stores the
   * collected unknown fields. Each tag is (field number << 3) | wire type, for example 10 for
   * field 1 as bytes and 264 = (33<<3)|0 for field 33. Known fields are overwritten each time they
   * appear, so the last occurrence of a repeated tag wins.
   */
  public final PageBuilder mergeFrom(
      CodedInput input,
      ExtensionRegistryLite extensionRegistry) {
    // Starts from the current unknown fields, so parsing adds to them instead of replacing them.
    UnknownFieldsBuilder unknownFields =
      UnknownFields.newBuilder(
        this.unknownFields);
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // A tag of 0 means the input has no more fields.
        case 0:
          setUnknownFields(unknownFields.build());
          onChanged();
          return this;
        default: {
          // A false return ends parsing and returns the builder with the values read so far.
          if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
            setUnknownFields(unknownFields.build());
            onChanged();
            return this;
          }
          break;
        }
        case 10: {
          bitField0_ |= 0x00000001;
          // Stored as the raw ByteString; UTF-8 decoding waits until a String is requested.
          name_ = input.readBytes();
          break;
        }
        case 18: {
          bitField0_ |= 0x00000002;
          title_ = input.readBytes();
          break;
        }
        case 24: {
          int rawValue = input.readInt32();
          // A number that ContentType.forNumber does not recognize is kept as unknown varint field
          // 3, and type_ and its bit stay unchanged.
          ContentType value = ContentType.forNumber(rawValue);
          if (value == null) {
            unknownFields.mergeVarintField(3, rawValue);
          } else {
            bitField0_ |= 0x00000004;
            type_ = value;
          }
          break;
        }
        case 34: {
          bitField0_ |= 0x00000008;
          label_ = input.readBytes();
          break;
        }
        case 42: {
          bitField0_ |= 0x00000010;
          summary_ = input.readBytes();
          break;
        }
        case 50: {
          bitField0_ |= 0x00000020;
          author_ = input.readBytes();
          break;
        }
        case 58: {
          bitField0_ |= 0x00000040;
          source_ = input.readBytes();
          break;
        }
        case 64: {
          bitField0_ |= 0x00000080;
          level_ = input.readInt32();
          break;
        }
        case 99: {
          // Field 12 is encoded as a group.
          AppMetadataBuilder subBuilder = AppMetadata.newBuilder();
          // If options is already present, the new group is merged onto the current value instead
          // of replacing it; that value is read from whichever holder is active.
          if (((bitField0_ & 0x00000100) == 0x00000100)) {
            subBuilder.mergeFrom(optionsBuilder == null ? options_ : optionsBuilder.getMessage());
          }
          // Reads nested fields into subBuilder until the matching end-group tag for field 12.
          input.readGroup(12, subBuilder, extensionRegistry);
          AppMetadata value = subBuilder.buildPartial();
          if (optionsBuilder == null) {
            options_ = value;
            onChanged();
          } else {
            optionsBuilder.setMessage(value);
          }
          bitField0_ |= 0x00000100;
          break;
        }
        // Field 22 holds bytes: (22<<3)|2 = 178.
        case 178: {
          bitField0_ |= 0x00000200;
          category_ = input.readBytes();
          break;
        }
        case 194: {
          bitField0_ |= 0x00000400;
          tag_ = input.readBytes();
          break;
        }
        // Field 25 is a varint: (25<<3)|0 = 200.
        case 200: {
          bitField0_ |= 0x00000800;
          priority_ = input.readInt32();
          break;
        }
        // Field 32 holds bytes: (32<<3)|2 = 258, which needs a two-byte tag.
        case 258: {
          bitField0_ |= 0x00001000;
          description_ = input.readBytes();
          break;
        }
        case 264: {
          bitField0_ |= 0x00002000;
          order_ = input.readInt32();
          break;
        }
      }
    }
  }

  @Override
  public final ProtoMessage getDefaultInstanceForType() {
    return Page.getDefaultInstance();
  }

  /**
   * No field is required, so the builder always reports itself ready to build.
   */
  @Override
  public final boolean isInitialized() {
    return true;
  }
}
