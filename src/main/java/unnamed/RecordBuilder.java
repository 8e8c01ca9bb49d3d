/*
 * Accumulates the five Record fields and produces Record messages. Data comes from another Record
 * through mergeFromRecord, from any other message through the superclass merge, or from wire bytes
 * through mergeFromStream. bitFlags uses the same presence bits as Record, and buildPartial copies
 * them across together with every value. Parsed strings stay ByteString until mergeFromRecord
 * decodes them to String. build wraps buildPartial with the initialization check, which Record
 * always passes.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;

public final class RecordBuilder extends GeneratedMessageBuilder implements
        RecordOrBuilder {
    /**
     * Presence bits match Record: 0x1 title, 0x2 count, 0x4 author, 0x8 timestamp and 0x10
     * summary.
     */
    private int bitFlags;
    /**
     * Each string holds a String after a message merge or a ByteString after parsing. buildPartial
     * passes on either unchanged.
     */
    private Object title = "";
    private int count;
    private Object author = "";
    private long timestamp;
    private Object summary = "";

    /**
     * Record.alwaysUseFieldBuilders is read but has no effect, since there is no nested builder to
     * force.
     */
    RecordBuilder() {
        // no nested field builders to prepare
        boolean forceFieldBuilders = Record.alwaysUseFieldBuilders;
    }

    RecordBuilder(BuilderParent parent) {
        super(parent);
        boolean forceFieldBuilders = Record.alwaysUseFieldBuilders;
    }

    /**
     * Used by Record.newBuilderForType(parent). The byte argument is not read.
     */
    RecordBuilder(BuilderParent parent, byte marker) {
        this(parent);
    }

    static RecordBuilder create() {
        return new RecordBuilder();
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        return Descriptors.recordFieldAccessorTable;
    }

    @Override
    public final GeneratedMessageBuilder clone() {
        return copy();
    }

    private RecordBuilder copy() {
        // Snapshots this builder with buildPartial and merges the result into a fresh builder. Any
        // ByteString strings are decoded to String in the copy.
        return new RecordBuilder().mergeFromRecord(buildPartial());
    }

    @Override
    public final Descriptor getDescriptorForType() {
        return Record.getDescriptor();
    }

    @Override
    public final ProtoMessage getDefaultInstanceForType() {
        return Record.getDefaultInstance();
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final ProtoMessage build() {
        return buildChecked();
    }

    private Record buildChecked() {
        Record result = buildPartial();
        // Record.isInitialized always returns true, so this never throws.
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    public final Record buildPartial() {
        Record result = new Record('\0');
        int from_bitFlags = bitFlags;
        int to_bitFlags = 0;
        if ((from_bitFlags & 0x00000001) == 0x00000001) {
            to_bitFlags |= 0x00000001;
        }
        // Every value is copied even when its bit is clear, and only to_bitFlags decides what the
        // message writes. An unset field therefore keeps whatever value the builder holds but is
        // not serialized.
        result.title = title;
        if ((from_bitFlags & 0x00000002) == 0x00000002) {
            to_bitFlags |= 0x00000002;
        }
        result.count = count;
        if ((from_bitFlags & 0x00000004) == 0x00000004) {
            to_bitFlags |= 0x00000004;
        }
        result.author = author;
        if ((from_bitFlags & 0x00000008) == 0x00000008) {
            to_bitFlags |= 0x00000008;
        }
        result.timestamp = timestamp;
        if ((from_bitFlags & 0x00000010) == 0x00000010) {
            to_bitFlags |= 0x00000010;
        }
        result.summary = summary;
        result.bitFlags = to_bitFlags;
        onBuilt();
        return result;
    }

    @Override
    public final AbstractMessageBuilder mergeFrom(ProtoMessage other) {
        return mergeFromMessage(other);
    }

    private RecordBuilder mergeFromMessage(ProtoMessage other) {
        if (other instanceof Record) {
            return mergeFromRecord((Record) other);
        }
        super.mergeFrom(other);
        return this;
    }

    public final RecordBuilder mergeFromRecord(Record other) {
        // The shared default instance is skipped by identity, leaving this builder and its unknown
        // fields as they are.
        if (other == Record.getDefaultInstance()) return this;
        if ((other.bitFlags & 0x00000001) == 0x00000001) {
            Object ref = other.title;
            // A bytes value is decoded to a String, and it is cached back in other only when
            // Internal.isValidUtf8 accepts those bytes.
            String s = ref instanceof String ? (String) ref : ((ByteString) ref).toStringUtf8();
            if (ref instanceof ByteString && Internal.isValidUtf8((ByteString) ref)) {
                other.title = s;
            }
            if (s == null) {
                throw new NullPointerException();
            }
            bitFlags |= 0x00000001;
            title = s;
            onChanged();
        }
        // Numeric fields present in other overwrite this builder's value and set its bit. Absent
        // ones are left alone.
        if ((other.bitFlags & 0x00000002) == 0x00000002) {
            bitFlags |= 0x00000002;
            count = other.count;
            onChanged();
        }
        if ((other.bitFlags & 0x00000004) == 0x00000004) {
            Object ref = other.author;
            String s = ref instanceof String ? (String) ref : ((ByteString) ref).toStringUtf8();
            // author follows the same decode-and-cache rule as title.
            if (ref instanceof ByteString && Internal.isValidUtf8((ByteString) ref)) other.author = s;
            if (s == null) {
                throw new NullPointerException();
            }
            bitFlags |= 0x00000004;
            author = s;
            onChanged();
        }
        if ((other.bitFlags & 0x00000008) == 0x00000008) {
            bitFlags |= 0x00000008;
            timestamp = other.timestamp;
            onChanged();
        }
        if ((other.bitFlags & 0x00000010) == 0x00000010) {
            Object ref = other.summary;
            String s = ref instanceof String ? (String) ref : ((ByteString) ref).toStringUtf8();
            if (ref instanceof ByteString && Internal.isValidUtf8((ByteString) ref)) {
                other.summary = s;
            }
            if (s == null) {
                throw new NullPointerException();
            }
            bitFlags |= 0x00000010;
            summary = s;
            onChanged();
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    @Override
    public final AbstractMessageBuilder mergeFrom(CodedInput input, ExtensionRegistryLite extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    private RecordBuilder mergeFromStream(CodedInput input, ExtensionRegistryLite extensionRegistry) {
        UnknownFieldsBuilder unknownFields =
                UnknownFields.newBuilder(
                        this.unknownFields);
        // Each tag is (field << 3) | wire type. 10, 26 and 42 are fields 1, 3 and 5 as
        // length-delimited bytes; 16 and 32 are fields 2 and 4 as varints.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 marks the end of input. The collected unknown fields replace the builder's
                // before it returns.
                case 0:
                    setUnknownFields(unknownFields.build());
                    onChanged();
                    return this;
                default: {
                    // Unrecognized tags go to unknownFields. A false return ends parsing just like
                    // end of input.
                    if (!parseUnknownField(input, unknownFields,
                            extensionRegistry, tag)) {
                        setUnknownFields(unknownFields.build());
                        onChanged();
                        return this;
                    }
                    break;
                }
                // A repeated field number overwrites the earlier value, so the last occurrence in
                // the input wins.
                case 10: {
                    bitFlags |= 0x00000001;
                    // Kept as raw bytes with no UTF-8 check. mergeFromRecord decodes them to
                    // String when merged into another builder.
                    title = input.readBytes();
                    break;
                }
                case 16: {
                    bitFlags |= 0x00000002;
                    count = input.readInt32();
                    break;
                }
                case 26: {
                    bitFlags |= 0x00000004;
                    author = input.readBytes();
                    break;
                }
                case 32: {
                    bitFlags |= 0x00000008;
                    timestamp = input.readInt64();
                    break;
                }
                case 42: {
                    bitFlags |= 0x00000010;
                    summary = input.readBytes();
                    break;
                }
            }
        }
    }
}
