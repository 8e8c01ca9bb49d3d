/*
 * Collects AppMetadata field values by parsing wire data, by merging another message or by
 * copying, and turns them into an AppMetadata in buildPartial. Its presenceMask uses a different
 * layout from the message's. Bit 0x4 records that tags is a private mutable copy, and every field
 * from rating onward sits one bit higher than in the message, so buildPartial and mergeFrom
 * translate between the two. tags may be shared with a message or with the empty list until
 * ensureTagsIsMutable copies it, and buildPartial wraps a mutable list read-only, so later builder
 * edits go to a fresh copy.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.UnmodifiableLazyStringList;

public final class AppMetadataBuilder extends GeneratedMessageBuilder implements AppMetadataOrBuilder
{
    // bit set of the fields that were set; 0x4 marks tags as a private mutable copy
    private int presenceMask;
    /**
     * title is bit 0x1. The full builder layout is 0x1 title, 0x2 versionCode, 0x4 tags-mutable,
     * 0x8 rating, 0x10 developer, 0x20 description, 0x40 iconUrl, 0x80 screenshotUrl, 0x100
     * packageId, 0x200 sourceUrl, 0x400 size, 0x800 versionName, 0x1000 changelog, 0x2000
     * signature.
     */
    private Object title;
    private int versionCode;
    /**
     * Starts as the shared empty list and may later be a list shared with a message; code that
     * adds to it must call ensureTagsIsMutable first.
     */
    private LazyStringList tags;
    private int rating;
    private Object developer;
    private Object description;
    private Object iconUrl;
    private Object screenshotUrl;
    private Object packageId;
    private Object sourceUrl;
    private int size;
    private Object versionName;
    private Object changelog;
    private Object signature;
    
    @Override
    public final AbstractMessageBuilder mergeFrom(final CodedInput input, final ExtensionRegistryLite extensionRegistry) {
        // Reads tagged fields from the stream into this builder, adding to any values already
        // present.
        return this.parsePartialFrom(input, extensionRegistry);
    }
    
    @Override
    public final AbstractMessageBuilder mergeFrom(final ProtoMessage message) {
        return this.mergeFromMessage(message);
    }
    
    @Override
    public final GeneratedMessageBuilder clone() {
        // Copies by building a partial message and merging it into a new builder, which also runs
        // buildPartial's side effects on this builder: tags is frozen and onBuilt is called.
        return this.copyBuilder();
    }
    
    /**
     * String fields and tags get the same defaults as AppMetadata's static block; presenceMask and
     * the int fields start at 0.
     */
    AppMetadataBuilder() {
        this.title = "";
        this.tags = LazyStringArrayList.EMPTY;
        this.developer = "";
        this.description = "";
        this.iconUrl = "";
        this.screenshotUrl = "";
        this.packageId = "";
        this.sourceUrl = "";
        this.versionName = "";
        this.changelog = "";
        this.signature = "";
        if (!AppMetadata.alwaysUseFieldBuilders) {}
    }
    
    AppMetadataBuilder(final BuilderParent parent) {
        super(parent);
        this.title = "";
        this.tags = LazyStringArrayList.EMPTY;
        this.developer = "";
        this.description = "";
        this.iconUrl = "";
        this.screenshotUrl = "";
        this.packageId = "";
        this.sourceUrl = "";
        this.versionName = "";
        this.changelog = "";
        this.signature = "";
        if (!AppMetadata.alwaysUseFieldBuilders) {}
    }
    
    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        return Descriptors.appMetadataFieldAccessorTable;
    }
    
    private AppMetadataBuilder copyBuilder() {
        return new AppMetadataBuilder().mergeFrom(this.buildPartial());
    }
    
    @Override
    public final Descriptor getDescriptorForType() {
        return AppMetadata.getDescriptor();
    }
    
    /**
     * Throws the exception built by newUninitializedMessageException when the partial message
     * reports itself uninitialized.
     */
    public final AppMetadata build() {
        final AppMetadata buildPartial = this.buildPartial();
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw newUninitializedMessageException(buildPartial);
    }
    
    public final AppMetadata buildPartial() {
        final AppMetadata appMetadata = new AppMetadata('\0');
        int presenceMask = this.presenceMask;
        // The message mask is assembled bit by bit; for example a builder mask of 0x1B (title,
        // versionCode, rating, developer) becomes a message mask of 0xF.
        int withTitle = 0;
        if ((presenceMask & 0x1) == 0x1) {
            withTitle = 1;
        }
        // Values are copied whether or not their bit is set; an unset field carries its default
        // and is not written, because its message bit stays clear.
        appMetadata.title = this.title;
        int withVersionCode = withTitle;
        if ((this.presenceMask & 0x2) == 0x2) {
            withVersionCode = (withTitle | 0x2);
        }
        appMetadata.versionCode = this.versionCode;
        // A mutable tags list is wrapped read-only and its bit cleared, so the message and this
        // builder share a frozen list and the next edit here copies it first.
        if ((this.presenceMask & 0x4) == 0x4) {
            this.tags = new UnmodifiableLazyStringList(this.tags);
            this.presenceMask &= 0xFFFFFFFB;
        }
        appMetadata.tags = this.tags;
        int withRating = withVersionCode;
        // Builder bit 0x8 becomes message bit 0x4 for rating; each later field shifts down one bit
        // in the same way.
        if ((this.presenceMask & 0x8) == 0x8) {
            withRating = (withVersionCode | 0x4);
        }
        appMetadata.rating = this.rating;
        int withDeveloper = withRating;
        if ((this.presenceMask & 0x10) == 0x10) {
            withDeveloper = (withRating | 0x8);
        }
        appMetadata.developer = this.developer;
        int withDescription = withDeveloper;
        if ((this.presenceMask & 0x20) == 0x20) {
            withDescription = (withDeveloper | 0x10);
        }
        appMetadata.description = this.description;
        int withIconUrl = withDescription;
        if ((this.presenceMask & 0x40) == 0x40) {
            withIconUrl = (withDescription | 0x20);
        }
        appMetadata.iconUrl = this.iconUrl;
        int withScreenshotUrl = withIconUrl;
        if ((this.presenceMask & 0x80) == 0x80) {
            withScreenshotUrl = (withIconUrl | 0x40);
        }
        appMetadata.screenshotUrl = this.screenshotUrl;
        int withPackageId = withScreenshotUrl;
        if ((this.presenceMask & 0x100) == 0x100) {
            withPackageId = (withScreenshotUrl | 0x80);
        }
        appMetadata.packageId = this.packageId;
        int withSourceUrl = withPackageId;
        if ((this.presenceMask & 0x200) == 0x200) {
            withSourceUrl = (withPackageId | 0x100);
        }
        appMetadata.sourceUrl = this.sourceUrl;
        int withSize = withSourceUrl;
        if ((this.presenceMask & 0x400) == 0x400) {
            withSize = (withSourceUrl | 0x200);
        }
        appMetadata.size = this.size;
        int withVersionName = withSize;
        if ((this.presenceMask & 0x800) == 0x800) {
            withVersionName = (withSize | 0x400);
        }
        appMetadata.versionName = this.versionName;
        int withChangelog = withVersionName;
        if ((this.presenceMask & 0x1000) == 0x1000) {
            withChangelog = (withVersionName | 0x800);
        }
        appMetadata.changelog = this.changelog;
        int withSignature = withChangelog;
        if ((this.presenceMask & 0x2000) == 0x2000) {
            withSignature = (withChangelog | 0x1000);
        }
        appMetadata.signature = this.signature;
        appMetadata.presenceMask = withSignature;
        // Notifies the superclass that a message has been built from this builder.
        this.onBuilt();
        return appMetadata;
    }
    
    private AppMetadataBuilder mergeFromMessage(final ProtoMessage message) {
        // Messages of the same type use the typed merge below; any other message goes through the
        // superclass's generic merge.
        if (message instanceof AppMetadata) {
            return this.mergeFrom((AppMetadata)message);
        }
        super.mergeFrom(message);
        return this;
    }
    
    public final AppMetadataBuilder mergeFrom(final AppMetadata appMetadata) {
        // The default instance has no presence bits and no tags, so merging it would change
        // nothing.
        if (appMetadata == AppMetadata.getDefaultInstance()) {
            return this;
        }
        final int presenceMask = appMetadata.presenceMask;
        // A singular field is copied only when its message bit is set, and it replaces any value
        // already in the builder.
        if ((presenceMask & 0x1) == 0x1) {
            final Object title = appMetadata.title;
            Object value;
            if (title instanceof String) {
                value = title;
            }
            else {
                // Encoded bytes are decoded to a String; when the bytes are valid UTF-8 the String
                // is also stored back into the source message so it is not decoded again, while
                // invalid bytes stay in the source as they were.
                final ByteString bytes = (ByteString)title;
                value = bytes.toStringUtf8();
                if (Internal.isValidUtf8(bytes)) {
                    appMetadata.title = value;
                }
            }
            // A null field value raises NullPointerException before the builder is changed.
            if (value == null) {
                throw new NullPointerException();
            }
            this.presenceMask |= 0x1;
            this.title = value;
            this.onChanged();
        }
        if ((appMetadata.presenceMask & 0x2) == 0x2) {
            final int versionCode = appMetadata.versionCode;
            this.presenceMask |= 0x2;
            this.versionCode = versionCode;
            this.onChanged();
        }
        // Tags are appended, not replaced: an empty builder list simply adopts the message's list
        // and clears bit 0x4 to mark it shared; otherwise the list is made private and extended.
        if (!appMetadata.tags.isEmpty()) {
            if (this.tags.isEmpty()) {
                this.tags = appMetadata.tags;
                this.presenceMask &= 0xFFFFFFFB;
            }
            else {
                this.ensureTagsIsMutable();
                this.tags.addAll(appMetadata.tags);
            }
            this.onChanged();
        }
        if ((appMetadata.presenceMask & 0x4) == 0x4) {
            final int rating = appMetadata.rating;
            // Message bit 0x4 (rating) maps to builder bit 0x8.
            this.presenceMask |= 0x8;
            this.rating = rating;
            this.onChanged();
        }
        if ((appMetadata.presenceMask & 0x8) == 0x8) {
            final Object developer = appMetadata.developer;
            Object value;
            if (developer instanceof String) {
                value = developer;
            }
            else {
                final ByteString bytes = (ByteString)developer;
                value = bytes.toStringUtf8();
                if (Internal.isValidUtf8(bytes)) {
                    appMetadata.developer = value;
                }
            }
            if (value == null) {
                throw new NullPointerException();
            }
            this.presenceMask |= 0x10;
            this.developer = value;
            this.onChanged();
        }
        if ((appMetadata.presenceMask & 0x10) == 0x10) {
            final Object description = appMetadata.description;
            Object value;
            if (description instanceof String) {
                value = description;
            }
            else {
                final ByteString bytes = (ByteString)description;
                value = bytes.toStringUtf8();
                if (Internal.isValidUtf8(bytes)) {
                    appMetadata.description = value;
                }
            }
            if (value == null) {
                throw new NullPointerException();
            }
            this.presenceMask |= 0x20;
            this.description = value;
            this.onChanged();
        }
        if ((appMetadata.presenceMask & 0x20) == 0x20) {
            final Object iconUrl = appMetadata.iconUrl;
            Object value;
            if (iconUrl instanceof String) {
                value = iconUrl;
            }
            else {
                final ByteString bytes = (ByteString)iconUrl;
                value = bytes.toStringUtf8();
                if (Internal.isValidUtf8(bytes)) {
                    appMetadata.iconUrl = value;
                }
            }
            if (value == null) {
                throw new NullPointerException();
            }
            this.presenceMask |= 0x40;
            this.iconUrl = value;
            this.onChanged();
        }
        if ((appMetadata.presenceMask & 0x40) == 0x40) {
            final Object screenshotUrl = appMetadata.screenshotUrl;
            Object value;
            if (screenshotUrl instanceof String) {
                value = screenshotUrl;
            }
            else {
                final ByteString bytes = (ByteString)screenshotUrl;
                value = bytes.toStringUtf8();
                if (Internal.isValidUtf8(bytes)) {
                    appMetadata.screenshotUrl = value;
                }
            }
            if (value == null) {
                throw new NullPointerException();
            }
            this.presenceMask |= 0x80;
            this.screenshotUrl = value;
            this.onChanged();
        }
        if ((appMetadata.presenceMask & 0x80) == 0x80) {
            final Object packageId = appMetadata.packageId;
            Object value;
            if (packageId instanceof String) {
                value = packageId;
            }
            else {
                final ByteString bytes = (ByteString)packageId;
                value = bytes.toStringUtf8();
                if (Internal.isValidUtf8(bytes)) {
                    appMetadata.packageId = value;
                }
            }
            if (value == null) {
                throw new NullPointerException();
            }
            this.presenceMask |= 0x100;
            this.packageId = value;
            this.onChanged();
        }
        if ((appMetadata.presenceMask & 0x100) == 0x100) {
            final Object sourceUrl = appMetadata.sourceUrl;
            Object value;
            if (sourceUrl instanceof String) {
                value = sourceUrl;
            }
            else {
                final ByteString bytes = (ByteString)sourceUrl;
                value = bytes.toStringUtf8();
                if (Internal.isValidUtf8(bytes)) {
                    appMetadata.sourceUrl = value;
                }
            }
            if (value == null) {
                throw new NullPointerException();
            }
            this.presenceMask |= 0x200;
            this.sourceUrl = value;
            this.onChanged();
        }
        if ((appMetadata.presenceMask & 0x200) == 0x200) {
            final int size = appMetadata.size;
            // Message bit 0x200 (size) maps to builder bit 0x400.
            this.presenceMask |= 0x400;
            this.size = size;
            this.onChanged();
        }
        if ((appMetadata.presenceMask & 0x400) == 0x400) {
            final Object versionName = appMetadata.versionName;
            Object value;
            if (versionName instanceof String) {
                value = versionName;
            }
            else {
                final ByteString bytes = (ByteString)versionName;
                value = bytes.toStringUtf8();
                if (Internal.isValidUtf8(bytes)) {
                    appMetadata.versionName = value;
                }
            }
            if (value == null) {
                throw new NullPointerException();
            }
            this.presenceMask |= 0x800;
            this.versionName = value;
            this.onChanged();
        }
        if ((appMetadata.presenceMask & 0x800) == 0x800) {
            final Object changelog = appMetadata.changelog;
            Object value;
            if (changelog instanceof String) {
                value = changelog;
            }
            else {
                final ByteString bytes = (ByteString)changelog;
                value = bytes.toStringUtf8();
                if (Internal.isValidUtf8(bytes)) {
                    appMetadata.changelog = value;
                }
            }
            if (value == null) {
                throw new NullPointerException();
            }
            this.presenceMask |= 0x1000;
            this.changelog = value;
            this.onChanged();
        }
        if ((appMetadata.presenceMask & 0x1000) == 0x1000) {
            final Object signature = appMetadata.signature;
            Object value;
            if (signature instanceof String) {
                value = signature;
            }
            else {
                final ByteString bytes = (ByteString)signature;
                value = bytes.toStringUtf8();
                if (Internal.isValidUtf8(bytes)) {
                    appMetadata.signature = value;
                }
            }
            if (value == null) {
                throw new NullPointerException();
            }
            this.presenceMask |= 0x2000;
            this.signature = value;
            this.onChanged();
        }
        // Unknown fields from the message are merged into this builder's own.
        this.mergeUnknownFields(appMetadata.getUnknownFields());
        return this;
    }
    
    private AppMetadataBuilder parsePartialFrom(final CodedInput input, final ExtensionRegistryLite extensionRegistry) {
        // Starts from the builder's current unknown fields, so newly parsed unknown fields are
        // added to them.
        final UnknownFieldsBuilder unknownFieldsBuilder = UnknownFields.newBuilder(this.unknownFields);
        while (true) {
            // Each tag is field number << 3 | wire type; for example 106 = 13 << 3 | 2 is title as
            // length-delimited, 112 = 14 << 3 | 0 is versionCode as a varint, and 346 = 43 << 3 |
            // 2 is signature.
            final int tag = input.readTag();
            switch (tag) {
                default: {
                    // When parseUnknownField returns false, control falls through to the
                    // end-of-input case and parsing stops.
                    if (this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                        continue;
                    }
                }
                // end of input, or a field that could not be kept
                case 0: {
                    this.setUnknownFields(unknownFieldsBuilder.build());
                    this.onChanged();
                    return this;
                }
                // A singular field seen twice is overwritten, so its last occurrence wins.
                case 106: {
                    this.presenceMask |= 0x1;
                    this.title = input.readBytes();
                    continue;
                }
                case 112: {
                    this.presenceMask |= 0x2;
                    this.versionCode = input.readInt32();
                    continue;
                }
                // Each occurrence of field 15 appends one element after making the list private.
                case 122: {
                    this.ensureTagsIsMutable();
                    this.tags.add(input.readBytes());
                    continue;
                }
                case 128: {
                    // 128 = 16 << 3 | 0; rating uses builder bit 0x8, since 0x4 belongs to tags.
                    this.presenceMask |= 0x8;
                    this.rating = input.readInt32();
                    continue;
                }
                case 138: {
                    this.presenceMask |= 0x10;
                    this.developer = input.readBytes();
                    continue;
                }
                case 146: {
                    this.presenceMask |= 0x20;
                    this.description = input.readBytes();
                    continue;
                }
                case 162: {
                    this.presenceMask |= 0x40;
                    this.iconUrl = input.readBytes();
                    continue;
                }
                case 186: {
                    this.presenceMask |= 0x80;
                    this.screenshotUrl = input.readBytes();
                    continue;
                }
                case 210: {
                    this.presenceMask |= 0x100;
                    this.packageId = input.readBytes();
                    continue;
                }
                case 218: {
                    this.presenceMask |= 0x200;
                    this.sourceUrl = input.readBytes();
                    continue;
                }
                // 240 = 30 << 3 | 0, so size is read as a varint.
                case 240: {
                    this.presenceMask |= 0x400;
                    this.size = input.readInt32();
                    continue;
                }
                case 250: {
                    this.presenceMask |= 0x800;
                    this.versionName = input.readBytes();
                    continue;
                }
                case 306: {
                    this.presenceMask |= 0x1000;
                    this.changelog = input.readBytes();
                    continue;
                }
                case 346: {
                    this.presenceMask |= 0x2000;
                    this.signature = input.readBytes();
                    continue;
                }
            }
        }
    }
    
    /**
     * Copies tags into a new LazyStringArrayList once and sets bit 0x4, so calls made while the
     * bit is set keep the same copy; the copy is needed because the current list may be the shared
     * empty list or one shared with a message.
     */
    private void ensureTagsIsMutable() {
        if ((this.presenceMask & 0x4) != 0x4) {
            this.tags = new LazyStringArrayList(this.tags);
            this.presenceMask |= 0x4;
        }
    }
    
    @Override
    public final ProtoMessage getDefaultInstanceForType() {
        return AppMetadata.getDefaultInstance();
    }
    
    /**
     * The byte argument only selects this overload.
     */
    AppMetadataBuilder(final BuilderParent parent, final byte b) {
        this(parent);
    }
    
    static AppMetadataBuilder create() {
        return new AppMetadataBuilder();
    }
    
    /**
     * Reports true without checking any field, as AppMetadata.isInitialized also does.
     */
    @Override
    public final boolean isInitialized() {
        return true;
    }
}
