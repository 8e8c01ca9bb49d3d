/*
 * Immutable message with a name (field 1) and a value (field 2), each kept in an Object field as
 * either a String or a UTF-8 ByteString. presence bit 1 marks the name as set and bit 2 the value,
 * and writeTo and getSerializedSize consult these bits. The getNameBytes and getValueBytes helpers
 * convert a String to bytes and store the bytes back in the field, so later writes reuse them.
 * isInitialized fails while the name bit is clear, and the result is memoized like the size.
 */
package unnamed;

import com.google.protobuf.ByteString;
import java.io.IOException;

public final class NameValue2 extends GeneratedMessage implements NameValueOrBuilder {
    private NameValue2(byte b0) {
    }

    private NameValue2() {
        super((byte) 0);
    }

    NameValue2(char c0) {
        this();
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        return Descriptors.nameValueFieldAccessorTable;
    }

    @Override
    protected final ProtoMessageBuilder newBuilderForType(BuilderParent parent) {
        return new NameValueBuilder(parent, (byte) 0);
    }

    @Override
    public final ProtoMessageBuilder newBuilderForType() {
        return new NameValueBuilder();
    }

    @Override
    public final MessageLiteBuilder toBuilder() {
        return new NameValueBuilder().mergeFrom(this);
    }

    @Override
    public final ProtoMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static NameValueBuilder newBuilder() {
        return new NameValueBuilder();
    }

    public static NameValueBuilder newBuilder(NameValue2 prototype) {
        return new NameValueBuilder().mergeFrom(prototype);
    }

    public static final Descriptor getDescriptor() {
        return Descriptors.nameValueDescriptor;
    }

    /**
     * Bit 1 is set when name was given, bit 2 when value was given; fields whose bit is clear are
     * left out of the output.
     */
    int presence;

    /**
     * Holds whichever form, String or ByteString, was last stored; the builder may swap it back to
     * a String after decoding.
     */
    Object name;

    public final boolean hasName() {
        return (presence & 1) == 1;
    }

    // Caches the byte form of the name in place of the string.
    private ByteString getNameBytes() {
        Object ref = name;
        if (ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) ref);
            name = bytes;
            return bytes;
        }
        // Anything that is not a String is taken to be the ByteString form already cached.
        return (ByteString) ref;
    }

    /**
     * Same String-or-ByteString storage as name, governed by presence bit 2.
     */
    Object value;

    // Caches the byte form of the value in place of the string.
    private ByteString getValueBytes() {
        Object ref = value;
        if (ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) ref);
            value = bytes;
            return bytes;
        }
        return (ByteString) ref;
    }

    private static final long serialVersionUID = 0;

    private static final NameValue2 DEFAULT_INSTANCE;

    private byte memoizedIsInitialized = -1;

    private int memoizedSize = -1;

    @Override
    public final boolean isInitialized() {
        byte byte0 = memoizedIsInitialized;
        if (byte0 != -1) {
            return byte0 == 1;
        }
        // A missing name caches 0, so later calls return false without rechecking.
        if (!hasName()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(CodedOutput output) throws IOException {
        // Computing the size first also converts both strings to bytes, so the getNameBytes and
        // getValueBytes calls below return the cached ByteStrings.
        getSerializedSize();
        if ((presence & 1) == 1) {
            output.writeBytes(1, getNameBytes());
        }
        if ((presence & 2) == 2) {
            output.writeBytes(2, getValueBytes());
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
            size += CodedOutput.computeBytesSize(2, getValueBytes());
        }
        // Example: only the name "ab" set gives 1 tag byte, 1 length byte and 2 data bytes, 4 in
        // all, plus any unknown-field bytes.
        memoizedSize = size += getUnknownFields().getSerializedSize();
        return size;
    }

    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }

    static {
        // Both fields start as empty strings with presence 0, so hasName is false on the default
        // instance.
        DEFAULT_INSTANCE = new NameValue2((byte) 0);
        DEFAULT_INSTANCE.name = "";
        DEFAULT_INSTANCE.value = "";
    }

    public static NameValue2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
