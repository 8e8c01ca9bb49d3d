/*
 * Immutable message holding a repeated list of Page values as field 1, an optional int32 total as
 * field 2, and unknown fields. Bit 0x1 of bits records whether total is present, and writeTo and
 * getSerializedSize include field 2 only when it is. SearchResponseBuilder creates instances and
 * sets the package-private fields, while DEFAULT_INSTANCE has an empty list and a total of 0. Size
 * and initialization results are cached in fields that start at -1.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Message : List<Page>
 */
public final class SearchResponse extends GeneratedMessage implements SearchResponseOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Bit 0x1 means total was set. SearchResponseBuilder.buildPartial sets it when the builder has
     * its own bit 0x2.
     */
    int bits;
    int total;
    List<Page> listings;
    private byte memoizedInitialized;
    private int memoizedSize;
    private static final SearchResponse DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new SearchResponse((byte)0);
        SearchResponse.DEFAULT_INSTANCE.listings = Collections.emptyList();
        SearchResponse.DEFAULT_INSTANCE.total = 0;
    }

    SearchResponse(final char c) {
        this();
    }

    private SearchResponse() {
        super((byte)0);
        this.memoizedInitialized = -1;
        this.memoizedSize = -1;
    }

    private SearchResponse(final byte b) {
        this.memoizedInitialized = -1;
        this.memoizedSize = -1;
    }

    public static SearchResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Descriptor getDescriptor() {
        return Descriptors.searchResponseDescriptor;
    }

    public static SearchResponseBuilder newBuilder() {
        return new SearchResponseBuilder();
    }

    public static SearchResponseBuilder newBuilderFrom(final SearchResponse prototype) {
        return new SearchResponseBuilder().mergeFrom(prototype);
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        return Descriptors.searchResponseFieldAccessorTable;
    }

    public final Page getFirstListing() {
        // On an empty list, List.get throws IndexOutOfBoundsException.
        return this.listings.get(0);
    }

    @Override
    public final boolean isInitialized() {
        // -1 means not yet checked. Only 1 is ever stored, so every call returns true.
        final byte memoizedInitialized = this.memoizedInitialized;
        if (memoizedInitialized != -1) {
            return memoizedInitialized == 1;
        }
        this.memoizedInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(final CodedOutput output) throws IOException {
        // Fills memoizedSize before writing.
        this.getSerializedSize();
        for (int i = 0; i < this.listings.size(); ++i) {
            output.writeMessage(1, this.listings.get(i));
        }
        // Presence decides, not the value: a total never set is left out, but an explicitly set 0
        // is written.
        if ((this.bits & 0x1) == 0x1) {
            output.writeInt32(2, this.total);
        }
        this.getUnknownFields().writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        int memoizedSize = this.memoizedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int listSize = 0;
        for (int i = 0; i < this.listings.size(); ++i) {
            listSize += CodedOutput.computeMessageSize(1, this.listings.get(i));
        }
        int size;
        if ((this.bits & 0x1) == 0x1) {
            // Example: two listings with computeMessageSize results 10 and 6, plus a present total
            // whose computeInt32Size is 3, give 19 before unknown fields are added.
            size = listSize + CodedOutput.computeInt32Size(2, this.total);
        }
        else {
            size = listSize;
        }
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
        return new SearchResponseBuilder(parent, (byte)0);
    }

    @Override
    public final ProtoMessageBuilder newBuilderForType() {
        return new SearchResponseBuilder();
    }

    @Override
    public final MessageLiteBuilder toBuilder() {
        // The fresh builder's list is empty, so mergeFrom shares this message's listings list and
        // copies it only on its first add.
        return new SearchResponseBuilder().mergeFrom(this);
    }

    @Override
    public final ProtoMessage getDefaultInstanceForType() {
        return SearchResponse.DEFAULT_INSTANCE;
    }
}
