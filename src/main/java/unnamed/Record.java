/*
 * Holds one message of five optional scalar fields: the strings title, author and summary, an
 * int32 count and an int64 timestamp. Bits 0x1 to 0x10 of bitFlags mark presence in field-number
 * order. getSerializedSize and writeTo consider only present fields, and writeTo runs the size
 * pass first so that the memoized size is filled. A string field holds either a String or a
 * ByteString, and the byte getters encode a String once and store the bytes back. RecordBuilder
 * fills the package-private fields in buildPartial, and toBuilder copies them back through
 * mergeFromRecord.
 */
package unnamed;

import com.google.protobuf.ByteString;
import java.io.IOException;

public final class Record extends GeneratedMessage implements RecordOrBuilder {
    private static final long serialVersionUID = 0L;

    /**
     * Called by RecordBuilder.buildPartial. The char argument is not read.
     */
    Record(char marker) {
        this();
    }

    private Record() {
        super((byte) 0);
    }

    /**
     * Used by the static initializer to create the default instance.
     */
    private Record(byte marker) {
    }

    private static final Record defaultInstance;

    public static Record getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final ProtoMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final Descriptor getDescriptor() {
        return Descriptors.recordDescriptor;
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        return Descriptors.recordFieldAccessorTable;
    }

    /**
     * Encodes a String title to UTF-8 once and keeps the ByteString in title, so the size pass and
     * the write pass use the same bytes.
     */
    private ByteString getTitleBytes() {
        Object ref = title;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            title = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }


    private ByteString getAuthorBytes() {
        Object ref = author;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            author = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }


    private ByteString getSummaryBytes() {
        Object ref = summary;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            summary = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        // Only 1 is ever stored in the cache, so this always returns true.
        if (isInitialized != -1) return isInitialized == 1;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(CodedOutput output)
            throws IOException {
        getSerializedSize();
        if ((bitFlags & 0x00000001) == 0x00000001) {
            output.writeBytes(1, getTitleBytes());
        }
        if ((bitFlags & 0x00000002) == 0x00000002) {
            // count is written as an int32 varint, so a negative value takes ten bytes on the
            // wire.
            output.writeInt32(2, count);
        }
        if ((bitFlags & 0x00000004) == 0x00000004) {
            output.writeBytes(3, getAuthorBytes());
        }
        if ((bitFlags & 0x00000008) == 0x00000008) {
            output.writeInt64(4, timestamp);
        }
        if ((bitFlags & 0x00000010) == 0x00000010) {
            output.writeBytes(5, getSummaryBytes());
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * A value of -1 means not yet computed. The first getSerializedSize call fixes the size, and
     * later field changes are not reflected.
     */
    private int memoizedSize = -1;

    @Override
    public final int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        // Example: with only title "ab" present, the size is 1 tag byte plus 1 length byte plus 2
        // data bytes, 4 in all, plus any unknown fields.
        size = 0;
        if ((bitFlags & 0x00000001) == 0x00000001) {
            size += CodedOutput.computeBytesSize(1, getTitleBytes());
        }
        if ((bitFlags & 0x00000002) == 0x00000002) {
            size += CodedOutput.computeInt32Size(2, count);
        }
        if ((bitFlags & 0x00000004) == 0x00000004) {
            size += CodedOutput.computeBytesSize(3, getAuthorBytes());
        }
        if ((bitFlags & 0x00000008) == 0x00000008) {
            size += CodedOutput.computeInt64Size(4, timestamp);
        }
        if ((bitFlags & 0x00000010) == 0x00000010) {
            size += CodedOutput.computeBytesSize(5, getSummaryBytes());
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }

    @Override
    protected final ProtoMessageBuilder newBuilderForType(BuilderParent parent) {
        return new RecordBuilder(parent, (byte) 0);
    }

    // string field 1
    Object title;
    // string field 3
    Object author;
    // string field 5
    Object summary;
    // field 2
    int count;
    // field 4
    long timestamp;
    /**
     * Presence bits are 0x1 title, 0x2 count, 0x4 author, 0x8 timestamp and 0x10 summary.
     */
    int bitFlags;

    @Override
    public final ProtoMessageBuilder newBuilderForType() {
        return RecordBuilder.create();
    }

    public static RecordBuilder newBuilder() {
        return RecordBuilder.create();
    }

    @Override
    public final MessageLiteBuilder toBuilder() {
        return RecordBuilder.create().mergeFromRecord(this);
    }

    private byte memoizedIsInitialized = -1;

    static {
        defaultInstance = new Record((byte) 0);
        defaultInstance.title = "";
        defaultInstance.count = 0;
        defaultInstance.author = "";
        defaultInstance.timestamp = 0L;
        // bitFlags stays 0, so the default instance writes none of these fields.
        defaultInstance.summary = "";
    }

}
