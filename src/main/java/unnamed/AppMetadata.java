/*
 * Holds an immutable record of fourteen fields and encodes it in protocol-buffer wire format.
 * Thirteen singular fields are tracked by presenceMask, and one repeated string list, tags, has no
 * presence bit. AppMetadataBuilder sets the fields and the presence bits in buildPartial; this
 * class only reads the bits. writeTo and getSerializedSize visit fields in ascending field-number
 * order, with tags between versionCode and rating, and both skip any singular field whose bit is
 * clear. Size and initialization results are memoized, and string fields are swapped for their
 * UTF-8 bytes the first time they are encoded.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import java.io.IOException;

public final class AppMetadata extends GeneratedMessage implements AppMetadataOrBuilder
{
    private static final long serialVersionUID = 0;
    /**
     * Shared empty message: presenceMask is 0 and tags is the shared empty list, so writeTo emits
     * no known fields for it.
     */
    private static final AppMetadata defaultInstance;
    /**
     * Repeated field with no presence bit. The default instance shares LazyStringArrayList.EMPTY,
     * and built messages get an UnmodifiableLazyStringList from the builder.
     */
    public LazyStringList tags;
    // bit set of the singular fields that are present
    int presenceMask;
    /**
     * Each string field holds either a String or its UTF-8 ByteString. The byte getters below
     * swap a String for its bytes the first time they are called.
     */
    Object title;
    /**
     * versionCode is bit 0x2. The full layout is 0x1 title, 0x2 versionCode, 0x4 rating, 0x8
     * developer, 0x10 description, 0x20 iconUrl, 0x40 screenshotUrl, 0x80 packageId, 0x100
     * sourceUrl, 0x200 size, 0x400 versionName, 0x800 changelog, 0x1000 signature; tags has no
     * bit.
     */
    int versionCode;
    int rating;
    /**
     * developer and the other Object fields below follow the same String-or-ByteString rule as
     * title.
     */
    Object developer;
    Object description;
    Object iconUrl;
    Object screenshotUrl;
    Object packageId;
    Object sourceUrl;
    /**
     * size is an int32 field written as field 30 under bit 0x200; it is unrelated to
     * memoizedSerializedSize.
     */
    int size;
    Object versionName;
    Object changelog;
    Object signature;
    /**
     * -1 until isInitialized runs, then 1.
     */
    private byte memoizedIsInitialized;
    /**
     * -1 until getSerializedSize computes the total, then that total.
     */
    private int memoizedSerializedSize;
    
    static {
        // The byte constructor leaves presenceMask at 0; the values below are the defaults stored
        // while no presence bit is set.
        defaultInstance = new AppMetadata((byte)0);
        AppMetadata.defaultInstance.title = "";
        AppMetadata.defaultInstance.versionCode = 0;
        AppMetadata.defaultInstance.tags = LazyStringArrayList.EMPTY;
        AppMetadata.defaultInstance.rating = 0;
        AppMetadata.defaultInstance.developer = "";
        AppMetadata.defaultInstance.description = "";
        AppMetadata.defaultInstance.iconUrl = "";
        AppMetadata.defaultInstance.screenshotUrl = "";
        AppMetadata.defaultInstance.packageId = "";
        AppMetadata.defaultInstance.sourceUrl = "";
        AppMetadata.defaultInstance.size = 0;
        AppMetadata.defaultInstance.versionName = "";
        AppMetadata.defaultInstance.changelog = "";
        AppMetadata.defaultInstance.signature = "";
    }
    
    /**
     * Called from AppMetadataBuilder.buildPartial with '\0'; the char is not read and only selects
     * this overload.
     */
    AppMetadata(final char c) {
        this();
    }
    
    private AppMetadata() {
        super((byte)0);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }
    
    /**
     * Private and used only by the static block to create the default instance.
     */
    private AppMetadata(final byte b) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }
    
    public static AppMetadata getDefaultInstance() {
        return AppMetadata.defaultInstance;
    }
    
    public static final Descriptor getDescriptor() {
        return Descriptors.appMetadataDescriptor;
    }
    
    public static AppMetadataBuilder newBuilder() {
        return AppMetadataBuilder.create();
    }
    
    /**
     * Seeds a builder through AppMetadataBuilder.mergeFrom, which copies only fields whose
     * presence bit is set, plus any tags.
     */
    public static AppMetadataBuilder newBuilder(final AppMetadata appMetadata) {
        return AppMetadataBuilder.create().mergeFrom(appMetadata);
    }
    
    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        return Descriptors.appMetadataFieldAccessorTable;
    }
    
    /**
     * Encodes the title once and caches the bytes in place of the String. Later writes and size
     * checks then reuse the same ByteString instead of encoding again.
     */
    private ByteString getTitleBytes() {
        final Object title = this.title;
        if (title instanceof String) {
            final ByteString bytes = ByteString.copyFromUtf8((String)title);
            this.title = bytes;
            return bytes;
        }
        return (ByteString)title;
    }
    
    /**
     * Same caching as getTitleBytes, applied to developer.
     */
    private ByteString getDeveloperBytes() {
        final Object developer = this.developer;
        if (developer instanceof String) {
            final ByteString bytes = ByteString.copyFromUtf8((String)developer);
            this.developer = bytes;
            return bytes;
        }
        return (ByteString)developer;
    }
    
    /**
     * Same caching as getTitleBytes, applied to description.
     */
    private ByteString getDescriptionBytes() {
        final Object description = this.description;
        if (description instanceof String) {
            final ByteString bytes = ByteString.copyFromUtf8((String)description);
            this.description = bytes;
            return bytes;
        }
        return (ByteString)description;
    }
    
    /**
     * Same caching as getTitleBytes, applied to iconUrl.
     */
    private ByteString getIconUrlBytes() {
        final Object iconUrl = this.iconUrl;
        if (iconUrl instanceof String) {
            final ByteString bytes = ByteString.copyFromUtf8((String)iconUrl);
            this.iconUrl = bytes;
            return bytes;
        }
        return (ByteString)iconUrl;
    }
    
    private ByteString getScreenshotUrlBytes() {
        final Object screenshotUrl = this.screenshotUrl;
        if (screenshotUrl instanceof String) {
            final ByteString bytes = ByteString.copyFromUtf8((String)screenshotUrl);
            this.screenshotUrl = bytes;
            return bytes;
        }
        return (ByteString)screenshotUrl;
    }
    
    /**
     * Same caching as getTitleBytes, applied to packageId.
     */
    private ByteString getPackageIdBytes() {
        final Object packageId = this.packageId;
        if (packageId instanceof String) {
            final ByteString bytes = ByteString.copyFromUtf8((String)packageId);
            this.packageId = bytes;
            return bytes;
        }
        return (ByteString)packageId;
    }
    
    private ByteString getSourceUrlBytes() {
        final Object sourceUrl = this.sourceUrl;
        if (sourceUrl instanceof String) {
            final ByteString bytes = ByteString.copyFromUtf8((String)sourceUrl);
            this.sourceUrl = bytes;
            return bytes;
        }
        return (ByteString)sourceUrl;
    }
    
    private ByteString getVersionNameBytes() {
        final Object versionName = this.versionName;
        if (versionName instanceof String) {
            final ByteString bytes = ByteString.copyFromUtf8((String)versionName);
            this.versionName = bytes;
            return bytes;
        }
        return (ByteString)versionName;
    }
    
    private ByteString getChangelogBytes() {
        final Object changelog = this.changelog;
        if (changelog instanceof String) {
            final ByteString bytes = ByteString.copyFromUtf8((String)changelog);
            this.changelog = bytes;
            return bytes;
        }
        return (ByteString)changelog;
    }
    
    /**
     * Same caching as getTitleBytes, applied to signature.
     */
    private ByteString getSignatureBytes() {
        final Object signature = this.signature;
        if (signature instanceof String) {
            final ByteString bytes = ByteString.copyFromUtf8((String)signature);
            this.signature = bytes;
            return bytes;
        }
        return (ByteString)signature;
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
        // Computing the size first memoizes it and swaps present String fields for their bytes
        // through the byte getters.
        this.getSerializedSize();
        if ((this.presenceMask & 0x1) == 0x1) {
            // Fields go out in ascending number order: 13, 14, 15 (tags), 16, 17, 18, 20, 23, 26,
            // 27, 30, 31, 38, 43.
            output.writeBytes(13, this.getTitleBytes());
        }
        if ((this.presenceMask & 0x2) == 0x2) {
            output.writeInt32(14, this.versionCode);
        }
        // Each element is written as its own field-15 entry; an empty list writes nothing, which
        // is why tags needs no presence bit.
        for (int i = 0; i < this.tags.size(); ++i) {
            output.writeBytes(15, this.tags.getByteString(i));
        }
        if ((this.presenceMask & 0x4) == 0x4) {
            output.writeInt32(16, this.rating);
        }
        if ((this.presenceMask & 0x8) == 0x8) {
            output.writeBytes(17, this.getDeveloperBytes());
        }
        if ((this.presenceMask & 0x10) == 0x10) {
            output.writeBytes(18, this.getDescriptionBytes());
        }
        if ((this.presenceMask & 0x20) == 0x20) {
            output.writeBytes(20, this.getIconUrlBytes());
        }
        if ((this.presenceMask & 0x40) == 0x40) {
            output.writeBytes(23, this.getScreenshotUrlBytes());
        }
        if ((this.presenceMask & 0x80) == 0x80) {
            output.writeBytes(26, this.getPackageIdBytes());
        }
        if ((this.presenceMask & 0x100) == 0x100) {
            output.writeBytes(27, this.getSourceUrlBytes());
        }
        if ((this.presenceMask & 0x200) == 0x200) {
            output.writeInt32(30, this.size);
        }
        if ((this.presenceMask & 0x400) == 0x400) {
            output.writeBytes(31, this.getVersionNameBytes());
        }
        if ((this.presenceMask & 0x800) == 0x800) {
            output.writeBytes(38, this.getChangelogBytes());
        }
        if ((this.presenceMask & 0x1000) == 0x1000) {
            output.writeBytes(43, this.getSignatureBytes());
        }
        // Whatever getUnknownFields returns is written after all known fields.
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
        int withTitle = 0;
        if ((this.presenceMask & 0x1) == 0x1) {
            // Field 13 fits a one-byte tag (13 << 3 | 2 = 106), so a title of "abc" costs 1 tag
            // byte, 1 length byte and 3 data bytes, 5 in all.
            withTitle = CodedOutput.computeBytesSize(13, this.getTitleBytes()) + 0;
        }
        int withVersionCode = withTitle;
        if ((this.presenceMask & 0x2) == 0x2) {
            withVersionCode = withTitle + CodedOutput.computeInt32Size(14, this.versionCode);
        }
        int tagsSize = 0;
        // Sums each element's length prefix and bytes without its tag; for tags "ab" and "cde"
        // this gives 3 + 4 = 7, and adding one tag byte per element below gives 9.
        for (int i = 0; i < this.tags.size(); ++i) {
            tagsSize += CodedOutput.computeBytesSizeNoTag(this.tags.getByteString(i));
        }
        // one tag byte per repeated element
        final int withTags = withVersionCode + tagsSize + this.tags.size() * 1;
        int withRating = withTags;
        if ((this.presenceMask & 0x4) == 0x4) {
            // From field 16 on, a tag needs two varint bytes because 16 << 3 = 128 no longer fits
            // in one; computeInt32Size accounts for that.
            withRating = withTags + CodedOutput.computeInt32Size(16, this.rating);
        }
        int withDeveloper = withRating;
        if ((this.presenceMask & 0x8) == 0x8) {
            withDeveloper = withRating + CodedOutput.computeBytesSize(17, this.getDeveloperBytes());
        }
        int withDescription = withDeveloper;
        if ((this.presenceMask & 0x10) == 0x10) {
            withDescription = withDeveloper + CodedOutput.computeBytesSize(18, this.getDescriptionBytes());
        }
        int withIconUrl = withDescription;
        if ((this.presenceMask & 0x20) == 0x20) {
            withIconUrl = withDescription + CodedOutput.computeBytesSize(20, this.getIconUrlBytes());
        }
        int withScreenshotUrl = withIconUrl;
        if ((this.presenceMask & 0x40) == 0x40) {
            withScreenshotUrl = withIconUrl + CodedOutput.computeBytesSize(23, this.getScreenshotUrlBytes());
        }
        int withPackageId = withScreenshotUrl;
        if ((this.presenceMask & 0x80) == 0x80) {
            withPackageId = withScreenshotUrl + CodedOutput.computeBytesSize(26, this.getPackageIdBytes());
        }
        int withSourceUrl = withPackageId;
        if ((this.presenceMask & 0x100) == 0x100) {
            withSourceUrl = withPackageId + CodedOutput.computeBytesSize(27, this.getSourceUrlBytes());
        }
        int withSize = withSourceUrl;
        if ((this.presenceMask & 0x200) == 0x200) {
            withSize = withSourceUrl + CodedOutput.computeInt32Size(30, this.size);
        }
        int withVersionName = withSize;
        if ((this.presenceMask & 0x400) == 0x400) {
            withVersionName = withSize + CodedOutput.computeBytesSize(31, this.getVersionNameBytes());
        }
        int withChangelog = withVersionName;
        if ((this.presenceMask & 0x800) == 0x800) {
            withChangelog = withVersionName + CodedOutput.computeBytesSize(38, this.getChangelogBytes());
        }
        int withSignature = withChangelog;
        if ((this.presenceMask & 0x1000) == 0x1000) {
            withSignature = withChangelog + CodedOutput.computeBytesSize(43, this.getSignatureBytes());
        }
        // Adds the unknown fields' size and caches the sum, so later calls return at the memo
        // check.
        return this.memoizedSerializedSize = withSignature + this.getUnknownFields().getSerializedSize();
    }
    
    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }
    
    @Override
    protected final ProtoMessageBuilder newBuilderForType(final BuilderParent parent) {
        // Child builder tied to a parent; the byte argument only selects the constructor.
        return new AppMetadataBuilder(parent, (byte)0);
    }
    
    @Override
    public final ProtoMessageBuilder newBuilderForType() {
        return AppMetadataBuilder.create();
    }
    
    @Override
    public final MessageLiteBuilder toBuilder() {
        // mergeFrom may replace valid-UTF-8 ByteString fields in this message with their decoded
        // Strings, which changes how they are held but not their content.
        return AppMetadataBuilder.create().mergeFrom(this);
    }
    
    @Override
    public final ProtoMessage getDefaultInstanceForType() {
        return AppMetadata.defaultInstance;
    }
}
