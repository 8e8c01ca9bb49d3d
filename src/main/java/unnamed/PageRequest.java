/*
 * Immutable request message with an optional name (field 1, bytes), start (field 2, int32) and
 * count (field 3, int32), marked by presence bits 1, 2 and 4. PageRequestBuilder creates
 * instances. writeTo emits only the fields whose bit is set, after getSerializedSize has cached
 * the size and turned the name into UTF-8 bytes. No field is required, so isInitialized always
 * returns true.
 */
package unnamed;

import com.google.protobuf.ByteString;
import java.io.IOException;

public final class PageRequest extends GeneratedMessage implements PageRequestOrBuilder {
    private PageRequest(byte b0) {
    }

    private PageRequest() {
        super((byte) 0);
    }

    PageRequest(char c0) {
        this();
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        return Descriptors.pageRequestFieldAccessorTable;
    }

    @Override
    protected final ProtoMessageBuilder newBuilderForType(BuilderParent parent) {
        return new PageRequestBuilder(parent, (byte) 0);
    }

    @Override
    public final ProtoMessageBuilder newBuilderForType() {
        return new PageRequestBuilder();
    }

    @Override
    public final MessageLiteBuilder toBuilder() {
        return new PageRequestBuilder().mergeFrom(this);
    }

    @Override
    public final ProtoMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static PageRequestBuilder newBuilder() {
        return new PageRequestBuilder();
    }

    public static PageRequestBuilder newBuilder(PageRequest prototype) {
        return new PageRequestBuilder().mergeFrom(prototype);
    }

    public static final Descriptor getDescriptor() {
        return Descriptors.pageRequestDescriptor;
    }

    /**
     * Bit 1 marks name, bit 2 start and bit 4 count as set; clear bits leave the field out of the
     * output.
     */
    int presence;

    /**
     * Holds a String or a ByteString; getNameBytes replaces a String with its encoded bytes.
     */
    Object name;

    // Caches the byte form of the name in place of the string.
    private ByteString getNameBytes() {
        Object ref = name;
        if (ref instanceof String) {
            ByteString cdh0 = ByteString.copyFromUtf8((String) ref);
            name = cdh0;
            return cdh0;
        }
        return (ByteString) ref;
    }

    /**
     * Zero on the default; it is written only when presence bit 2 is set.
     */
    int start;

    /**
     * Zero on the default; it is written only when presence bit 4 is set.
     */
    int count;

    private static final long serialVersionUID = 0;

    private static final PageRequest DEFAULT_INSTANCE;

    private byte memoizedIsInitialized = -1;

    private int memoizedSize = -1;

    @Override
    public final boolean isInitialized() {
        byte byte0 = memoizedIsInitialized;
        if (byte0 != -1) {
            return byte0 == 1;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(CodedOutput output) throws IOException {
        getSerializedSize();
        if ((presence & 1) == 1) {
            output.writeBytes(1, getNameBytes());
        }
        // A start of 0 is still written when its bit is set, so an explicit zero stays distinct
        // from an unset value.
        if ((presence & 2) == 2) {
            output.writeInt32(2, start);
        }
        if ((presence & 4) == 4) {
            output.writeInt32(3, count);
        }
        getUnknownFields().writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((presence & 1) == 1) {
            size += CodedOutput.computeBytesSize(1, getNameBytes());
        }
        if ((presence & 2) == 2) {
            size += CodedOutput.computeInt32Size(2, start);
        }
        if ((presence & 4) == 4) {
            size += CodedOutput.computeInt32Size(3, count);
        }
        // Example: name "x", start 10 and count 20 give 3 + 2 + 2 = 7 bytes, plus any unknown
        // fields.
        memoizedSize = size += getUnknownFields().getSerializedSize();
        return size;
    }

    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }

    static {
        // Empty name and zero numbers with presence 0, so the default writes only unknown fields.
        DEFAULT_INSTANCE = new PageRequest((byte) 0);
        DEFAULT_INSTANCE.name = "";
        DEFAULT_INSTANCE.start = 0;
        DEFAULT_INSTANCE.count = 0;
    }

    public static PageRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
