/*
 * Immutable message holding a repeated list of Item values as field 1, plus unknown fields, which
 * it serializes in that order. Instances come from ItemListBuilder or from the shared
 * DEFAULT_INSTANCE, whose list is set to an empty list. getSerializedSize caches its total in
 * memoizedSize, and writeTo calls it before writing so that cache is filled. isInitialized caches
 * its result the same way, with -1 meaning not yet computed.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Message
 */
public final class BatchResponse extends GeneratedMessage implements ItemListOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Package-private so the builder can assign it directly. The byte constructor leaves it null,
     * which is why the static block gives the default instance an empty list.
     */
    List<Item> snippets;
    private byte memoizedInitialized;
    private int memoizedSize;
    private static final BatchResponse DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new BatchResponse((byte)0);
        BatchResponse.DEFAULT_INSTANCE.snippets = Collections.emptyList();
    }

    BatchResponse(final char c) {
        this();
    }

    private BatchResponse() {
        super((byte)0);
        this.memoizedInitialized = -1;
        this.memoizedSize = -1;
    }

    private BatchResponse(final byte b) {
        this.memoizedInitialized = -1;
        this.memoizedSize = -1;
    }

    public static BatchResponse getDefaultInstance() {
        return BatchResponse.DEFAULT_INSTANCE;
    }

    public static final Descriptor getDescriptor() {
        return Descriptors.batchResponseDescriptor;
    }

    public static ItemListBuilder newBuilder() {
        return new ItemListBuilder();
    }

    public static ItemListBuilder newBuilderFrom(final BatchResponse prototype) {
        return new ItemListBuilder().mergeFromList(prototype);
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        return Descriptors.batchResponseFieldAccessorTable;
    }

    @Override
    public final boolean isInitialized() {
        // -1 means not yet checked. The first call stores 1 and nothing here stores 0, so every
        // call returns true.
        final byte memoizedInitialized = this.memoizedInitialized;
        if (memoizedInitialized != -1) {
            return memoizedInitialized == 1;
        }
        this.memoizedInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(final CodedOutput output) throws IOException {
        // Fills memoizedSize before any bytes are written.
        this.getSerializedSize();
        for (int i = 0; i < this.snippets.size(); ++i) {
            output.writeMessage(1, this.snippets.get(i));
        }
        this.getUnknownFields().writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        int memoizedSize = this.memoizedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int size = 0;
        for (int i = 0; i < this.snippets.size(); ++i) {
            // Entries are summed in list order: three Items whose computeMessageSize results are
            // 7, 7 and 12 give 26 before unknown fields are added.
            size += CodedOutput.computeMessageSize(1, this.snippets.get(i));
        }
        // Unknown fields are counted last, matching writeTo's order, and the sum stays cached for
        // later calls.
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
        return new ItemListBuilder(parent, (byte)0);
    }

    @Override
    public final ProtoMessageBuilder newBuilderForType() {
        return new ItemListBuilder();
    }

    @Override
    public final MessageLiteBuilder toBuilder() {
        // Starts from an empty ItemListBuilder and merges this message into it through
        // mergeFromList.
        return new ItemListBuilder().mergeFromList(this);
    }

    @Override
    public final ProtoMessage getDefaultInstanceForType() {
        return BatchResponse.DEFAULT_INSTANCE;
    }
}
