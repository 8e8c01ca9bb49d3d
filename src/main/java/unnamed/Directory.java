/*
 * Holds a repeated list of AppInfo entries as an immutable message, writing each entry as a group
 * under field 1 and then any unknown fields. Every builder path (newBuilder, toBuilder,
 * newBuilderForType) produces a ListMessageBuilder. The static block creates a shared default
 * instance whose list is empty. getSerializedSize caches its result in memoizedSize, and writeTo
 * calls it first so the size is settled before any bytes are written.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class Directory extends GeneratedMessage implements PlaceholderOrBuilder {
    /**
     * Skips the superclass setup; the static block calls it to make the default instance.
     */
    private Directory(byte b0) {
    }

    private Directory() {
        super((byte) 0);
    }

    /**
     * Package-private entry point for builders; the char argument only selects this overload,
     * which then runs the normal superclass setup.
     */
    Directory(char c0) {
        this();
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        return Descriptors.directoryFieldAccessorTable;
    }

    @Override
    protected final ProtoMessageBuilder newBuilderForType(BuilderParent parent) {
        return new ListMessageBuilder(parent, (byte) 0);
    }

    @Override
    public final ProtoMessageBuilder newBuilderForType() {
        return new ListMessageBuilder();
    }

    @Override
    public final MessageLiteBuilder toBuilder() {
        return new ListMessageBuilder().mergeFromMessage(this);
    }

    @Override
    public final ProtoMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static ListMessageBuilder newBuilder() {
        return ListMessageBuilder.create();
    }

    public static ListMessageBuilder newBuilder(Directory prototype) {
        return new ListMessageBuilder().mergeFromMessage(prototype);
    }

    public static final Descriptor getDescriptor() {
        return Descriptors.directoryDescriptor;
    }

    /**
     * The default instance holds an empty list here, and writeTo and getSerializedSize loop over
     * it with no null check, so the field must be set before either runs.
     */
    List<AppInfo> items;

    private static final long serialVersionUID = 0;

    private static final Directory DEFAULT_INSTANCE;

    /**
     * Tri-state cache: -1 means not yet checked, 1 means initialized, 0 means not.
     */
    private byte memoizedIsInitialized = -1;

    private int memoizedSize = -1;

    @Override
    public final boolean isInitialized() {
        byte byte0 = memoizedIsInitialized;
        if (byte0 != -1) {
            return byte0 == 1;
        }
        // No field is required, so the first check stores 1 and every later call returns true from
        // the cache.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(CodedOutput output) throws IOException {
        getSerializedSize();
        for (int i = 0; i < items.size(); i++) {
            output.writeGroup(1, items.get(i));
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
        for (int i = 0; i < items.size(); i++) {
            size += CodedOutput.computeGroupSize(1, items.get(i));
        }
        // The cached total includes unknown fields; for example, items of group size 10 and 12
        // plus 3 unknown bytes give 25, and later calls return that at once.
        memoizedSize = size += getUnknownFields().getSerializedSize();
        return size;
    }

    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }

    static {
        DEFAULT_INSTANCE = new Directory((byte) 0);
        DEFAULT_INSTANCE.items = Collections.emptyList();
    }

    public static Directory getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
