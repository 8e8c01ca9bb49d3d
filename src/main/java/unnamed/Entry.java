/*
 * Holds up to seven nested messages, each marked present by its own bit in bitField, and
 * serializes only the present ones. writeTo and getSerializedSize both walk the fields in
 * ascending field number (2, 3, 4, 9, 10, 13, 20), which is not the same as bit order: bit 0x40
 * (field 13) is checked before bit 0x20 (field 20). writeTo first fills the serialized-size cache
 * that getSerializedSize keeps in memoizedSize. A shared default instance fills every field with
 * its type's default, and new builders come from SettingsBuilder2.
 */
package unnamed;

import java.io.IOException;

public final class Entry extends GeneratedMessage implements
        SettingsOrBuilder3 {
    private static final long serialVersionUID = 0L;

    public StatusMessage name;

    /**
     * Presence mask: 0x1 name, 0x2 type, 0x4 options, 0x8 location, 0x10 extension, 0x20 value,
     * 0x40 nested.
     */
    int bitField;
    Directory location;

    public Marker extension;

    public BatchResponse value;
    EmptyMessage nested;
    public SearchResponse type;
    public PageList options;
    /**
     * -1 means not yet checked; after the first isInitialized call it holds 1.
     */
    private byte memoizedIsInitialized;
    /**
     * -1 means not yet computed; once getSerializedSize sets it, later calls return it without
     * reading any field again.
     */
    private int memoizedSize;
    private static final Entry DEFAULT_INSTANCE;

    static {
        (DEFAULT_INSTANCE = new Entry((byte) 0)).name = StatusMessage.getDefaultInstance();
        // Each field of the default instance is set to its own type's default instance, so reading
        // a field of the default never yields null; bitField stays 0, so writing the default emits
        // only its unknown fields.
        Entry.DEFAULT_INSTANCE.type = SearchResponse.getDefaultInstance();
        Entry.DEFAULT_INSTANCE.options = PageList.getDefaultInstance();
        Entry.DEFAULT_INSTANCE.location = Directory.getDefaultInstance();
        Entry.DEFAULT_INSTANCE.extension = Marker.getDefaultInstance();
        Entry.DEFAULT_INSTANCE.value = BatchResponse.getDefaultInstance();
        Entry.DEFAULT_INSTANCE.nested = EmptyMessage.getDefaultInstance();
    }

    public static Entry getDefaultInstance() {
        return Entry.DEFAULT_INSTANCE;
    }

    /**
     * Private and called only by the static initializer; it sets both caches to -1, just as the
     * no-argument constructor does.
     */
    private Entry(final byte b) {
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
    }

    public static final Descriptor getDescriptor() {
        return Descriptors.entryDescriptor;
    }

    public static SettingsBuilder2 newBuilder() {
        return SettingsBuilder2.create();
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        return Descriptors.entryFieldAccessorTable;
    }

    @Override
    protected final ProtoMessageBuilder newBuilderForType(final BuilderParent parent) {
        return new SettingsBuilder2(parent, (byte) 0);
    }

    @Override
    public final ProtoMessageBuilder newBuilderForType() {
        return SettingsBuilder2.create();
    }

    @Override
    public final MessageLiteBuilder toBuilder() {
        // Starts a new builder and merges this message into it.
        return SettingsBuilder2.create().mergeFrom(this);
    }

    public final boolean hasType() {
        return (this.bitField & 0x2) == 0x2;
    }
    private Entry() {
        super((byte) 0);
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
    }

    public final boolean hasOptions() {
        return (this.bitField & 0x4) == 0x4;
    }

    public final boolean hasExtension() {
        return (this.bitField & 0x10) == 0x10;
    }

    /**
     * Package-visible route to the private no-argument constructor; the char argument is ignored.
     */
    Entry(final char c) {
        this();
    }

    public final boolean hasValue() {
        return (this.bitField & 0x20) == 0x20;
    }

    @Override
    public final boolean isInitialized() {
        // Only this method writes the cache, and it only ever writes 1, so the result is always
        // true; the cache just skips the work on repeat calls.
        final byte memoizedIsInitialized = this.memoizedIsInitialized;
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(final CodedOutput output) throws IOException {
        // Fills the size cache before any bytes are written; the returned value itself is not used
        // here.
        this.getSerializedSize();
        // Example: with bitField 0x21, only name (field 2) and then value (field 20) are written,
        // followed by the unknown fields.
        if ((this.bitField & 0x1) == 0x1) {
            output.writeMessage(2, this.name);
        }
        if ((this.bitField & 0x2) == 0x2) {
            output.writeMessage(3, this.type);
        }
        if ((this.bitField & 0x4) == 0x4) {
            output.writeMessage(4, this.options);
        }
        if ((this.bitField & 0x8) == 0x8) {
            output.writeMessage(9, this.location);
        }
        if ((this.bitField & 0x10) == 0x10) {
            output.writeMessage(10, this.extension);
        }
        // Bit 0x40 is checked before 0x20 so that the output stays in field-number order, with 13
        // before 20.
        if ((this.bitField & 0x40) == 0x40) {
            output.writeMessage(13, this.nested);
        }
        if ((this.bitField & 0x20) == 0x20) {
            output.writeMessage(20, this.value);
        }
        this.getUnknownFields().writeTo(output);
    }

    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }

    @Override
    public final int getSerializedSize() {
        final int memoizedSize = this.memoizedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int n = 0;
        if ((this.bitField & 0x1) == 0x1) {
            n += CodedOutput.computeMessageSize(2, this.name);
        }
        if ((this.bitField & 0x2) == 0x2) {
            n += CodedOutput.computeMessageSize(3, this.type);
        }
        if ((this.bitField & 0x4) == 0x4) {
            n += CodedOutput.computeMessageSize(4, this.options);
        }
        if ((this.bitField & 0x8) == 0x8) {
            n += CodedOutput.computeMessageSize(9, this.location);
        }
        if ((this.bitField & 0x10) == 0x10) {
            n += CodedOutput.computeMessageSize(10, this.extension);
        }
        if ((this.bitField & 0x40) == 0x40) {
            n += CodedOutput.computeMessageSize(13, this.nested);
        }
        if ((this.bitField & 0x20) == 0x20) {
            n += CodedOutput.computeMessageSize(20, this.value);
        }
        // Unknown fields are counted last, matching writeTo, which also appends them after the
        // known fields.
        return this.memoizedSize = n + this.getUnknownFields().getSerializedSize();
    }

    @Override
    public final ProtoMessage getDefaultInstanceForType() {
        return Entry.DEFAULT_INSTANCE;
    }
}
