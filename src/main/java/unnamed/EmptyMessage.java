/*
 * Immutable message with no declared fields, whose only content is its unknown fields; writeTo
 * passes those straight through. EmptyMessageBuilder creates instances, and toBuilder or
 * newBuilderFrom seed one by merging an existing instance. Size and initialization results are
 * cached in fields that start at -1, and the static block builds the shared DEFAULT_INSTANCE
 * through the byte constructor.
 */
package unnamed;

import java.io.IOException;

/**
 * Message
 */
public final class EmptyMessage extends GeneratedMessage implements EmptyMessageOrBuilder {
    private static final long serialVersionUID = 0L;
    private byte memoizedInitialized;
    private int memoizedSize;
    private static final EmptyMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new EmptyMessage((byte)0);
    }

    /**
     * Called by EmptyMessageBuilder.buildPartial. The char parameter is unused and only picks this
     * overload over the byte one.
     */
    EmptyMessage(final char c) {
        this();
    }

    private EmptyMessage() {
        super((byte)0);
        this.memoizedInitialized = -1;
        this.memoizedSize = -1;
    }

    private EmptyMessage(final byte b) {
        this.memoizedInitialized = -1;
        this.memoizedSize = -1;
    }

    public static EmptyMessage getDefaultInstance() {
        return EmptyMessage.DEFAULT_INSTANCE;
    }

    public static final Descriptor getDescriptor() {
        return Descriptors.emptyMessageDescriptor;
    }

    public static EmptyMessageBuilder newBuilder() {
        return new EmptyMessageBuilder();
    }

    public static EmptyMessageBuilder newBuilderFrom(final EmptyMessage prototype) {
        return new EmptyMessageBuilder().mergeFrom(prototype);
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        return Descriptors.emptyMessageFieldAccessorTable;
    }

    @Override
    public final boolean isInitialized() {
        // With no required fields the check cannot fail: the first call stores 1, and every later
        // call returns memoizedInitialized == 1, which is true.
        final byte memoizedInitialized = this.memoizedInitialized;
        if (memoizedInitialized != -1) {
            return memoizedInitialized == 1;
        }
        this.memoizedInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(final CodedOutput output) throws IOException {
        // Fills memoizedSize before writing, as the other messages here do.
        this.getSerializedSize();
        this.getUnknownFields().writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        int memoizedSize = this.memoizedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        // There are zero known-field bytes, so the size equals the unknown fields' serialized
        // size; 4 bytes of unknown fields give 4.
        int size = 0;
        this.memoizedSize = size + this.getUnknownFields().getSerializedSize();
        memoizedSize = this.memoizedSize;
        return memoizedSize;
    }

    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }

    @Override
    protected final ProtoMessageBuilder newBuilderForType(final BuilderParent parent) {
        return new EmptyMessageBuilder(parent, (byte)0);
    }

    @Override
    public final ProtoMessageBuilder newBuilderForType() {
        return new EmptyMessageBuilder();
    }

    @Override
    public final MessageLiteBuilder toBuilder() {
        // Merges this message into a new builder, so only its unknown fields carry over.
        return new EmptyMessageBuilder().mergeFrom(this);
    }

    @Override
    public final ProtoMessage getDefaultInstanceForType() {
        return EmptyMessage.DEFAULT_INSTANCE;
    }
}
