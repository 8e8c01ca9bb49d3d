/*
 * Immutable message with a repeated list of Record pages (field 1, written as nested messages) and
 * an optional int32 total (field 2, marked by presence bit 1). PageListBuilder creates instances,
 * and the static block makes the shared default with an empty list and a zero total. writeTo first
 * has getSerializedSize compute and cache the size, then emits the pages, the total and the
 * unknown fields in that order.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class PageList extends GeneratedMessage implements PageListOrBuilder {
    private PageList(byte b0) {
    }

    private PageList() {
        super((byte) 0);
    }

    PageList(char c0) {
        this();
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        return Descriptors.pageListFieldAccessorTable;
    }

    @Override
    protected final ProtoMessageBuilder newBuilderForType(BuilderParent parent) {
        return new PageListBuilder(parent, (byte) 0);
    }

    @Override
    public final ProtoMessageBuilder newBuilderForType() {
        return new PageListBuilder();
    }

    @Override
    public final MessageLiteBuilder toBuilder() {
        return new PageListBuilder().mergeFrom(this);
    }

    @Override
    public final ProtoMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static PageListBuilder newBuilder() {
        return new PageListBuilder();
    }

    public static PageListBuilder newBuilder(PageList prototype) {
        return new PageListBuilder().mergeFrom(prototype);
    }

    public static final Descriptor getDescriptor() {
        return Descriptors.pageListDescriptor;
    }

    /**
     * Comes from the builder either as a list it wrapped as unmodifiable or as the list its field
     * builder built.
     */
    List<Record> pages;

    /**
     * Bit 1 marks total as set; the builder tracks the same fact in its bit 2 and remaps it in
     * buildPartial.
     */
    int presence;

    int total;

    private static final long serialVersionUID = 0;

    private static final PageList DEFAULT_INSTANCE;

    private byte memoizedIsInitialized = -1;

    private int memoizedSize = -1;

    @Override
    public final boolean isInitialized() {
        byte byte0 = memoizedIsInitialized;
        if (byte0 != -1) {
            return byte0 == 1;
        }
        // No field is required, so the cached answer is always true.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(CodedOutput output) throws IOException {
        getSerializedSize();
        for (int i = 0; i < pages.size(); i++) {
            output.writeMessage(1, pages.get(i));
        }
        // The bit, not the value, decides output: a total of 0 is written when its bit is set and
        // left out when it is clear.
        if ((presence & 1) == 1) {
            output.writeInt32(2, total);
        }
        getUnknownFields().writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        int i0 = memoizedSize;
        if (i0 != -1) {
            return i0;
        }
        int i1 = 0;
        for (i0 = 0; i0 < pages.size(); i0++) {
            i1 += CodedOutput.computeMessageSize(1, pages.get(i0));
        }
        if ((presence & 1) == 1) {
            i1 += CodedOutput.computeInt32Size(2, total);
        }
        // Example: one page whose body is 5 bytes costs 1 tag, 1 length and 5 bytes, 7 in all; a
        // total of 3 adds 2, giving 9 plus any unknown fields.
        memoizedSize = i1 += getUnknownFields().getSerializedSize();
        return i1;
    }

    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }

    static {
        // Empty list and zero total with presence 0, so the default serializes only its unknown
        // fields.
        DEFAULT_INSTANCE = new PageList((byte) 0);
        DEFAULT_INSTANCE.pages = Collections.emptyList();
        DEFAULT_INSTANCE.total = 0;
    }

    public static PageList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
