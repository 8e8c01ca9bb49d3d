/*
 * Holds an immutable message of nine singular fields and encodes it in protocol-buffer wire
 * format. presenceMask records which fields are set, one bit per field in field-number order.
 * writeTo and getSerializedSize test the same bits in the same order, so a field counts toward the
 * size exactly when it is written. Size and initialization results are memoized in fields that
 * start at -1, and string fields are swapped for their UTF-8 ByteString the first time they are
 * encoded. Builders come from SearchRequestBuilder, either empty or merged from an existing
 * message.
 */
package unnamed;

import com.google.protobuf.ByteString;
import java.io.IOException;

public final class AppEvent extends GeneratedMessage implements SearchRequestOrBuilder
{
    private static final long serialVersionUID = 0;
    /**
     * Shared instance made by the byte constructor in the static block; its presenceMask stays 0,
     * so writeTo emits none of its own fields, only whatever getUnknownFields returns.
     */
    private static final AppEvent defaultInstance;
    // bit set of the fields that are present
    int presenceMask;
    ContentType type;
    /**
     * name, packageName and appId each hold either a String or, once encoded, its ByteString.
     */
    Object name;
    Object packageName;
    Object appId;
    boolean enabled;
    SortOrder mode;
    long timestampMillis;
    int count;
    PriceFilter scope;
    /**
     * -1 means not yet checked; isInitialized stores 1 on its first call.
     */
    private byte memoizedIsInitialized;
    /**
     * -1 means not yet computed; getSerializedSize stores the total here, so the fields are summed
     * only once per instance.
     */
    private int memoizedSerializedSize;
    
    static {
        // Built through the byte constructor, which leaves every field to be given its default
        // below and presenceMask at 0.
        defaultInstance = new AppEvent((byte)0);
        AppEvent.defaultInstance.type = ContentType.NONE;
        AppEvent.defaultInstance.name = "";
        AppEvent.defaultInstance.packageName = "";
        AppEvent.defaultInstance.appId = "";
        AppEvent.defaultInstance.enabled = false;
        AppEvent.defaultInstance.mode = SortOrder.NONE;
        AppEvent.defaultInstance.timestampMillis = 0L;
        AppEvent.defaultInstance.count = 0;
        AppEvent.defaultInstance.scope = PriceFilter.ALL;
    }
    
    /**
     * The char parameter is not read; it only selects this overload.
     */
    AppEvent(final char c) {
        this();
    }
    
    private AppEvent() {
        super((byte)0);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }
    
    /**
     * Private and called only from the static block to create the default instance; unlike the
     * no-arg constructor it passes no byte to the superclass constructor.
     */
    private AppEvent(final byte b) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }
    
    public static AppEvent getDefaultInstance() {
        return AppEvent.defaultInstance;
    }
    
    public static final Descriptor getDescriptor() {
        return Descriptors.appEventDescriptor;
    }
    
    public static SearchRequestBuilder newBuilder() {
        return SearchRequestBuilder.create();
    }
    
    /**
     * Starts a builder that has already merged the given message.
     */
    public static SearchRequestBuilder newBuilder(final AppEvent appEvent) {
        return SearchRequestBuilder.create().mergeFrom(appEvent);
    }
    
    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        return Descriptors.appEventFieldAccessorTable;
    }
    
    /**
     * Encodes the name once and caches the ByteString in place of the String.
     */
    private ByteString getNameBytes() {
        final Object name = this.name;
        if (name instanceof String) {
            final ByteString bytes = ByteString.copyFromUtf8((String)name);
            this.name = bytes;
            return bytes;
        }
        // Already encoded by an earlier call, so the cached bytes are returned without encoding
        // again.
        return (ByteString)name;
    }
    
    /**
     * Same String-to-ByteString caching as getNameBytes, applied to packageName.
     */
    private ByteString getPackageNameBytes() {
        final Object packageName = this.packageName;
        if (packageName instanceof String) {
            final ByteString bytes = ByteString.copyFromUtf8((String)packageName);
            this.packageName = bytes;
            return bytes;
        }
        return (ByteString)packageName;
    }
    
    /**
     * Same String-to-ByteString caching as getNameBytes, applied to appId.
     */
    private ByteString getAppIdBytes() {
        final Object appId = this.appId;
        if (appId instanceof String) {
            final ByteString bytes = ByteString.copyFromUtf8((String)appId);
            this.appId = bytes;
            return bytes;
        }
        return (ByteString)appId;
    }
    
    @Override
    public final boolean isInitialized() {
        byte memoizedIsInitialized = this.memoizedIsInitialized;
        // A stored 1 or 0 is turned into the answer; -1 means this is the first call.
        if (memoizedIsInitialized != -1) {
            memoizedIsInitialized = (byte)((memoizedIsInitialized == 1) ? 1 : 0);
        }
        else {
            // No field is checked, so the first call records true and every later call returns it.
            this.memoizedIsInitialized = 1;
            memoizedIsInitialized = 1;
        }
        return memoizedIsInitialized != 0;
    }
    
    @Override
    public final void writeTo(final CodedOutput output) throws IOException {
        // Computing the size first memoizes it and, through the byte getters, replaces present
        // String fields with their encoded bytes before anything is written.
        this.getSerializedSize();
        if ((this.presenceMask & 0x1) == 0x1) {
            // Enums are written by their number field, so ContentType.NONE writes 0.
            output.writeEnum(1, this.type.number);
        }
        if ((this.presenceMask & 0x2) == 0x2) {
            output.writeBytes(2, this.getNameBytes());
        }
        if ((this.presenceMask & 0x4) == 0x4) {
            output.writeBytes(3, this.getPackageNameBytes());
        }
        if ((this.presenceMask & 0x8) == 0x8) {
            output.writeBytes(4, this.getAppIdBytes());
        }
        if ((this.presenceMask & 0x10) == 0x10) {
            // The wire field number jumps from 4 to 6 here, while the presence bit moves on to the
            // next bit, 0x10.
            output.writeBool(6, this.enabled);
        }
        if ((this.presenceMask & 0x20) == 0x20) {
            output.writeEnum(7, this.mode.number);
        }
        if ((this.presenceMask & 0x40) == 0x40) {
            output.writeInt64(8, this.timestampMillis);
        }
        if ((this.presenceMask & 0x80) == 0x80) {
            output.writeInt32(9, this.count);
        }
        if ((this.presenceMask & 0x100) == 0x100) {
            output.writeEnum(10, this.scope.number);
        }
        // Whatever getUnknownFields returns is written last, after all known fields.
        this.getUnknownFields().writeTo(output);
    }
    
    @Override
    public final int getSerializedSize() {
        final int memoizedSerializedSize = this.memoizedSerializedSize;
        if (memoizedSerializedSize != -1) {
            return memoizedSerializedSize;
        }
        // Each withX value is the running total after considering field X; an absent field passes
        // the previous total on unchanged.
        int withType = 0;
        if ((this.presenceMask & 0x1) == 0x1) {
            withType = 0 + CodedOutput.computeEnumSize(1, this.type.number);
        }
        int withName = withType;
        if ((this.presenceMask & 0x2) == 0x2) {
            withName = withType + CodedOutput.computeBytesSize(2, this.getNameBytes());
        }
        int withPackageName = withName;
        if ((this.presenceMask & 0x4) == 0x4) {
            withPackageName = withName + CodedOutput.computeBytesSize(3, this.getPackageNameBytes());
        }
        int withAppId = withPackageName;
        if ((this.presenceMask & 0x8) == 0x8) {
            withAppId = withPackageName + CodedOutput.computeBytesSize(4, this.getAppIdBytes());
        }
        int withEnabled = withAppId;
        if ((this.presenceMask & 0x10) == 0x10) {
            // a bool always takes one byte after its tag
            withEnabled = withAppId + (CodedOutput.computeTagSize(6) + 1);
        }
        int withMode = withEnabled;
        if ((this.presenceMask & 0x20) == 0x20) {
            withMode = withEnabled + CodedOutput.computeEnumSize(7, this.mode.number);
        }
        int withTimestamp = withMode;
        if ((this.presenceMask & 0x40) == 0x40) {
            withTimestamp = withMode + CodedOutput.computeInt64Size(8, this.timestampMillis);
        }
        int withCount = withTimestamp;
        if ((this.presenceMask & 0x80) == 0x80) {
            withCount = withTimestamp + CodedOutput.computeInt32Size(9, this.count);
        }
        int withScope = withCount;
        if ((this.presenceMask & 0x100) == 0x100) {
            withScope = withCount + CodedOutput.computeEnumSize(10, this.scope.number);
        }
        // The sum includes the unknown fields and is cached, so later calls return early at the
        // memo check.
        return this.memoizedSerializedSize = withScope + this.getUnknownFields().getSerializedSize();
    }
    
    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }
    
    @Override
    protected final ProtoMessageBuilder newBuilderForType(final BuilderParent parent) {
        // Child builder tied to a parent; the byte argument only selects the constructor.
        return new SearchRequestBuilder(parent, (byte)0);
    }
    
    @Override
    public final ProtoMessageBuilder newBuilderForType() {
        return SearchRequestBuilder.create();
    }
    
    @Override
    public final MessageLiteBuilder toBuilder() {
        // Returns a new builder merged from this message, so edits go to a separate object.
        return SearchRequestBuilder.create().mergeFrom(this);
    }
    
    @Override
    public final ProtoMessage getDefaultInstanceForType() {
        return AppEvent.defaultInstance;
    }
}
