/*
 * Holds a list of Entry messages and serializes each one as group field 1, in list order, followed
 * by any unknown fields. Parsing from bytes goes through EntryListBuilder: a fresh builder merges
 * the bytes, and buildParsed either returns the built list or throws. The serialized size is
 * cached after it is first computed, and writeTo fills that cache before writing. The shared
 * default instance has an empty list, so writing it emits only its unknown fields.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class EntryList extends GeneratedMessage implements
        EntryListOrBuilder {
    private static final long serialVersionUID = 0L;

    private EntryList() {
        super((byte) 0);
    }

    private static final EntryList DEFAULT_INSTANCE;

    static {
        (DEFAULT_INSTANCE = new EntryList((byte) 0)).entries = Collections.emptyList();
    }

    public static EntryList getDefaultInstance() {
        return EntryList.DEFAULT_INSTANCE;
    }

    private EntryList(final byte b) {
    }

    public static final Descriptor getDescriptor() {
        return Descriptors.entryListDescriptor;
    }

    /**
     * Throws InvalidProtocolBufferException when buildParsed finds the result uninitialized.
     */
    public static EntryList parseFrom(final byte[] bs) throws com.google.protobuf.InvalidProtocolBufferException {
        return EntryListBuilder.buildParsed((EntryListBuilder) EntryListBuilder.create().mergeFrom(bs));
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        return Descriptors.entryListFieldAccessorTable;
    }

    @Override
    protected final ProtoMessageBuilder newBuilderForType(final BuilderParent parent) {
        return new EntryListBuilder(parent, (byte) 0);
    }

    @Override
    public final ProtoMessageBuilder newBuilderForType() {
        return EntryListBuilder.create();
    }

    @Override
    public final MessageLiteBuilder toBuilder() {
        return EntryListBuilder.create().mergeFrom(this);
    }

    /**
     * Set by the default-instance initializer or by EntryListBuilder.buildPartial; writeTo and
     * getSerializedSize read it without a null check, so it must be non-null.
     */
    public List<Entry> entries;
    private byte memoizedIsInitialized = -1;
    private int memoizedSize = -1;

    /**
     * Package-visible constructor that EntryListBuilder.buildPartial calls; the char argument is
     * ignored.
     */
    EntryList(final char c) {
        this();
    }

    @Override
    public final boolean isInitialized() {
        final byte memoizedIsInitialized = this.memoizedIsInitialized;
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        // Only this method writes the cache, and only with 1, so this always returns true.
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(final CodedOutput output) throws IOException {
        this.getSerializedSize();
        int index = 0;
        // The outer loop body runs exactly once: it writes the entries, then the unknown fields,
        // then returns.
        while (true) {
            while (index < this.entries.size()) {
                output.writeGroup(1, this.entries.get(index));
                ++index;
            }
            this.getUnknownFields().writeTo(output);
            return;
        }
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
        for (int i = 0; i < this.entries.size(); ++i) {
            // Example: with two entries, the total is the sum of both group sizes plus the
            // unknown-field size; an empty list contributes 0.
            n += CodedOutput.computeGroupSize(1, this.entries.get(i));
        }
        return this.memoizedSize = n + this.getUnknownFields().getSerializedSize();
    }

    @Override
    public final ProtoMessage getDefaultInstanceForType() {
        return EntryList.DEFAULT_INSTANCE;
    }
}
