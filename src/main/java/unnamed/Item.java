/*
 * Holds one message made of an int id, the strings label, value and comment, and a repeated list
 * of nested Item children. Bits in bitFlags mark which scalar fields are present, and
 * getSerializedSize and writeTo count and emit only those fields. writeTo runs the size pass first
 * so that the memoized size is filled. A string field holds either a String or a ByteString, and
 * the byte getters encode a String once and store the bytes back. ItemBuilder fills the
 * package-private fields in buildPartial, and toBuilder copies them back through mergeFromItem.
 */
package unnamed;

import com.google.protobuf.ByteString;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class Item extends GeneratedMessage implements ItemOrBuilder {
    private static final long serialVersionUID = 0L;

    /**
     * Called by ItemBuilder.buildPartial. The char argument is never read.
     */
    Item(char marker) {
        this();
    }

    private Item() {
        super((byte) 0);
    }

    /**
     * Used by the static initializer to create the default instance. It makes no explicit super
     * call, so the superclass no-argument constructor runs.
     */
    private Item(byte marker) {
    }

    private static final Item defaultInstance;
    // field 2
    int id;
    // string field 4
    Object label;
    // string field 3
    Object value;
    // string field 5
    Object comment;
    // repeated Item, field 8
    List<Item> children;
    /**
     * Presence bits are 0x1 id, 0x2 label, 0x4 value and 0x8 comment. They follow declaration
     * order, not field numbers, so value (field 3) takes the higher bit than label (field 4).
     */
    int bitFlags;
    private byte memoizedIsInitialized = -1;
    /**
     * A value of -1 means the size is not computed yet. getSerializedSize stores its result here
     * once, and later changes to the fields would not be reflected in it.
     */
    private int memoizedSize = -1;

    static {
        defaultInstance = new Item((byte) 0);
        defaultInstance.id = 0;
        defaultInstance.label = "";
        defaultInstance.value = "";
        defaultInstance.comment = "";
        // Every presence bit is zero here, so the default instance writes none of its own fields.
        defaultInstance.children = Collections.emptyList();
    }

    public static Item getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final ProtoMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final Descriptor getDescriptor() {
        return Descriptors.itemDescriptor;
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        return Descriptors.itemFieldAccessorTable;
    }

    /**
     * Encodes a String label to UTF-8 once and stores the ByteString back into label, so the size
     * pass and the write pass use the same bytes. A ByteString left by parsing is returned as it
     * is.
     */
    private ByteString getLabelBytes() {
        Object ref = label;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            label = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    private ByteString getValueBytes() {
        Object ref = value;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            value = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    private ByteString getCommentBytes() {
        Object ref = comment;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            comment = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        // Nothing here ever stores 0, so after the first call this always returns true.
        if (isInitialized != -1) return isInitialized == 1;

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * getSerializedSize() runs first to fill the size cache. Fields are then written in
     * field-number order (2, 3, 4, 5, 8), which is why value is written before label.
     */
    @Override
    public final void writeTo(CodedOutput output)
            throws IOException {
        getSerializedSize();
        if ((bitFlags & 0x00000001) == 0x00000001) {
            output.writeInt32(2, id);
        }
        if ((bitFlags & 0x00000004) == 0x00000004) {
            output.writeBytes(3, getValueBytes());
        }
        if ((bitFlags & 0x00000002) == 0x00000002) {
            output.writeBytes(4, getLabelBytes());
        }
        if ((bitFlags & 0x00000008) == 0x00000008) {
            output.writeBytes(5, getCommentBytes());
        }
        for (int i = 0; i < children.size(); i++) {
            output.writeMessage(8, children.get(i));
        }
        // Unknown fields kept from parsing are written after field 8.
        getUnknownFields().writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        // Example: with only bit 0x1 set and id 5, the size is 2 bytes, one tag byte for field 2
        // plus one varint byte.
        size = 0;
        if ((bitFlags & 0x00000001) == 0x00000001) {
            size += CodedOutput.computeInt32Size(2, id);
        }
        if ((bitFlags & 0x00000004) == 0x00000004) {
            size += CodedOutput.computeBytesSize(3, getValueBytes());
        }
        if ((bitFlags & 0x00000002) == 0x00000002) {
            size += CodedOutput.computeBytesSize(4, getLabelBytes());
        }
        if ((bitFlags & 0x00000008) == 0x00000008) {
            size += CodedOutput.computeBytesSize(5, getCommentBytes());
        }
        for (int i = 0; i < children.size(); i++) {
            // Each child adds its tag, a length prefix and the child's own serialized size.
            size += CodedOutput.computeMessageSize(8, children.get(i));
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
        return new ItemBuilder(parent, (byte) 0);
    }

    public static ItemBuilder newBuilder() {
        return ItemBuilder.create();
    }

    @Override
    public final ProtoMessageBuilder newBuilderForType() {
        return ItemBuilder.create();
    }

    @Override
    public final MessageLiteBuilder toBuilder() {
        // Produces a new builder carrying this message's present fields and its children.
        return ItemBuilder.create().mergeFromItem(this);
    }

}
