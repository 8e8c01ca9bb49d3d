/*
 * Holds a message with four optional fields (a status enum, an int code, a text message and an int
 * count) and writes it to a CodedOutput, caching both its serialized size and its initialized
 * check. Each field counts as present only when its bit in bitField0 is set, and writeTo and
 * getSerializedSize both test the same bits. writeTo calls getSerializedSize first, which also
 * turns the message text into bytes, and then writes the present fields in field-number order
 * before the unknown fields. StatusMessageBuilder creates and copies instances, and a static block
 * builds the shared default instance.
 */
package unnamed;

import com.google.protobuf.ByteString;
import java.io.IOException;

public final class StatusMessage extends GeneratedMessage implements StatusMessageOrBuilder {
    private static final long serialVersionUID = 0;
    /**
     * Presence bits are 1 for status, 2 for code, 4 for message and 8 for count. For example, a
     * value of 5 gives 5&1=1 and 5&4=4, so only status and message are sized and written.
     */
    int bitField0;
    int code;
    int count;
    /**
     * -1 means not yet computed. The first isInitialized call stores 1.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 until getSerializedSize stores a total. After that the cached value is returned, so a
     * later field change is not reflected in it.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Holds either a String or a ByteString. getMessageBytes swaps a String for its UTF-8 bytes.
     */
    Object message;
    StatusCode status;
    private static final StatusMessage DEFAULT_INSTANCE;

    private StatusMessage() {
        super((byte) 0);
    }

    /**
     * Skips the super((byte) 0) call. Within this class only the static block uses it, to build
     * DEFAULT_INSTANCE.
     */
    private StatusMessage(byte b) {
    }

    StatusMessage(char c) {
        this();
    }

    public static StatusMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Descriptor getDescriptor() {
        return Descriptors.statusMessageDescriptor;
    }

    public static StatusMessageBuilder newBuilder() {
        return StatusMessageBuilder.create();
    }

    public static StatusMessageBuilder newBuilder(StatusMessage statusMessage) {
        return StatusMessageBuilder.create().mergeFrom(statusMessage);
    }

    // Field accessor table
    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        return Descriptors.statusMessageFieldAccessorTable;
    }

    // Converts a String message to its byte form once and caches it
    private ByteString getMessageBytes() {
        ByteString toByteString;
        Object obj = this.message;
        // A String is encoded once and written back, so later calls take the ByteString branch
        // directly. A value of any other type fails the cast.
        if (obj instanceof String) {
            toByteString = ByteString.copyFromUtf8((String) obj);
            this.message = toByteString;
            return toByteString;
        } else {
            return (ByteString) obj;
        }
    }

    // Is initialized
    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b != -1) {
            return b == 1;
        } else {
            // No field is checked, so the first call caches 1 and this and every later call return
            // true.
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    // Writes the set fields to the output stream
    @Override
    public final void writeTo(CodedOutput output) throws IOException {
        // Called only for its side effect: it caches the size and converts the message String to
        // bytes before anything is written.
        getSerializedSize();
        if ((this.bitField0 & 1) == 1) {
            // Writes the enum's number rather than the object, so status must be non-null whenever
            // bit 1 is set.
            output.writeEnum(1, this.status.number);
        }

        if ((this.bitField0 & 2) == 2) {
            output.writeInt32(2, this.code);
        }

        if ((this.bitField0 & 4) == 4) {
            output.writeBytes(3, this.getMessageBytes());
        }

        if ((this.bitField0 & 8) == 8) {
            output.writeInt32(4, this.count);
        }

        this.getUnknownFields().writeTo(output);
    }

    // Serialized size, computed once
    @Override
    public final int getSerializedSize() {
        // flag starts true and is cleared when bit 1 is missing, so the status size is added only
        // when status is present.
        boolean flag = true;
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        } else {
            int i2 = 0;
            if ((this.bitField0 & 1) != 1) {
                flag = false;
            }

            if (flag) {
                i2 = 0 + CodedOutput.computeEnumSize(1, this.status.number);
            }

            if ((this.bitField0 & 2) == 2) {
                i2 += CodedOutput.computeInt32Size(2, this.code);
            }

            if ((this.bitField0 & 4) == 4) {
                i2 += CodedOutput.computeBytesSize(3, this.getMessageBytes());
            }

            if ((this.bitField0 & 8) == 8) {
                i2 += CodedOutput.computeInt32Size(4, this.count);
            }

            // Unknown fields are added last to match the order writeTo uses. The total is stored,
            // so this branch runs only once.
            i = i2 + this.getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = i;
            return i;
        }
    }

    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }

    // New builder with a parent
    @Override
    protected final ProtoMessageBuilder newBuilderForType(BuilderParent parent) {
        return new StatusMessageBuilder(parent, (byte) 0);
    }

    // New empty builder
    @Override
    public final ProtoMessageBuilder newBuilderForType() {
        return StatusMessageBuilder.create();
    }

    // Builder prefilled from this message
    @Override
    public final MessageLiteBuilder toBuilder() {
        return StatusMessageBuilder.create().mergeFrom(this);
    }

    // Default instance
    @Override
    public final ProtoMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    static {
        // bitField0 stays 0, so none of the four values set below are ever sized or written.
        StatusMessage statusMessage = new StatusMessage((byte) 0);
        DEFAULT_INSTANCE = statusMessage;
        statusMessage.status = StatusCode.OK;
        DEFAULT_INSTANCE.code = 0;
        DEFAULT_INSTANCE.message = "";
        DEFAULT_INSTANCE.count = 0;
    }
}
