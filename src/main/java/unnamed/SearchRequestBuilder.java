/*
 * Mutable builder that assembles AppEvent messages from nine fields: a ContentType, three strings,
 * a boolean, a SortOrder, a long, an int and a PriceFilter. Each field has a bit in bits that
 * records whether it was set. buildPartial copies every value into a new AppEvent and turns those
 * bits into the message's presenceMask. Values arrive through the setters, through
 * mergeFrom(AppEvent), which copies only the fields whose presence bits are set in the source, or
 * through mergeFromStream, which decodes wire tags and keeps anything it does not recognize as
 * unknown fields.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;

/**
 * Builder
 */
public final class SearchRequestBuilder extends GeneratedMessageBuilder implements SearchRequestOrBuilder {
    /**
     * Presence bits: 0x1 requestType, 0x2 query, 0x4 category, 0x8 locale, 0x10 flag, 0x20
     * sortOrder, 0x40 sequence, 0x80 limit, 0x100 priceFilter. They keep the same positions in
     * AppEvent.presenceMask.
     */
    private int bits;
    private ContentType requestType;
    /**
     * Holds either a String or a ByteString byte form as read from input; buildPartial passes whichever
     * form is present through unchanged.
     */
    private Object query;
    /**
     * Same String-or-ByteString form as query, tracked by bit 0x4.
     */
    private Object category;
    /**
     * Same String-or-ByteString form as query, tracked by bit 0x8.
     */
    private Object locale;
    private boolean flag;
    private SortOrder sortOrder;
    private long sequence;
    private int limit;
    private PriceFilter priceFilter;

    /**
     * The byte argument is unused; it only selects this overload.
     */
    SearchRequestBuilder(final BuilderParent parent, byte b) {
        this(parent);
    }

    /**
     * Package-level factory, equivalent to the no-argument constructor.
     */
    static SearchRequestBuilder create() {
        return new SearchRequestBuilder();
    }

    @Override
    public final AbstractMessageBuilder mergeFrom(final CodedInput input, final ExtensionRegistryLite extensionRegistry) {
        return this.mergeFromStream(input, extensionRegistry);
    }

    @Override
    public final AbstractMessageBuilder mergeFrom(final ProtoMessage other) {
        return this.mergeFromMessage(other);
    }

    @Override
    public final GeneratedMessageBuilder clone() {
        return this.copyBuilder();
    }

    /**
     * These are the values buildPartial copies when a bit is clear: ContentType.NONE, empty
     * strings, SortOrder.NONE (number 0) and PriceFilter.ALL (number 0). flag, sequence and limit
     * stay at false and 0.
     */
    SearchRequestBuilder() {
        this.requestType = ContentType.NONE;
        this.query = "";
        this.category = "";
        this.locale = "";
        this.sortOrder = SortOrder.NONE;
        this.priceFilter = PriceFilter.ALL;
        final boolean alwaysUseFieldBuilders = AppEvent.alwaysUseFieldBuilders;
    }

    SearchRequestBuilder(final BuilderParent parent) {
        super(parent);
        this.requestType = ContentType.NONE;
        this.query = "";
        this.category = "";
        this.locale = "";
        this.sortOrder = SortOrder.NONE;
        this.priceFilter = PriceFilter.ALL;
        final boolean alwaysUseFieldBuilders = AppEvent.alwaysUseFieldBuilders;
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        return Descriptors.appEventFieldAccessorTable;
    }

    private SearchRequestBuilder copyBuilder() {
        // Every write to a field also sets its bit, so copying only the present fields through
        // mergeFrom reproduces the whole builder. buildPartial's onBuilt call also runs on this
        // builder.
        return new SearchRequestBuilder().mergeFrom(this.buildPartial());
    }

    @Override
    public final Descriptor getDescriptorForType() {
        return AppEvent.getDescriptor();
    }

    public final AppEvent build() {
        final AppEvent buildPartial = this.buildPartial();
        if (!buildPartial.isInitialized()) {
            throw newUninitializedMessageException(buildPartial);
        }
        return buildPartial;
    }

    public final AppEvent buildPartial() {
        // presenceMask is built one bit at a time from the builder bits. typeBit holds bit 0x1 on
        // its own and is OR'd in at the end.
        int presenceMask = 0;
        final AppEvent appEvent = new AppEvent('\0');
        final int bits = this.bits;
        int typeBit;
        if ((bits & 0x1) == 0x1) {
            typeBit = 1;
        }
        else {
            typeBit = 0;
        }
        // Values are copied whether or not their bit is set, so an unset field carries the
        // constructor default.
        appEvent.type = this.requestType;
        if ((bits & 0x2) == 0x2) {
            presenceMask |= 0x2;
        }
        appEvent.name = this.query;
        if ((bits & 0x4) == 0x4) {
            presenceMask |= 0x4;
        }
        appEvent.packageName = this.category;
        if ((bits & 0x8) == 0x8) {
            presenceMask |= 0x8;
        }
        appEvent.appId = this.locale;
        if ((bits & 0x10) == 0x10) {
            presenceMask |= 0x10;
        }
        appEvent.enabled = this.flag;
        if ((bits & 0x20) == 0x20) {
            presenceMask |= 0x20;
        }
        appEvent.mode = this.sortOrder;
        if ((bits & 0x40) == 0x40) {
            presenceMask |= 0x40;
        }
        appEvent.timestampMillis = this.sequence;
        if ((bits & 0x80) == 0x80) {
            presenceMask |= 0x80;
        }
        appEvent.count = this.limit;
        if ((bits & 0x100) == 0x100) {
            presenceMask |= 0x100;
        }
        appEvent.scope = this.priceFilter;
        // Example: after setQuery and setLimit, bits is 0x82, typeBit is 0, and presenceMask
        // becomes 0x82.
        appEvent.presenceMask = (presenceMask | typeBit);
        this.onBuilt();
        return appEvent;
    }

    private SearchRequestBuilder mergeFromMessage(final ProtoMessage other) {
        // Messages that are not AppEvent fall back to the base class merge.
        if (other instanceof AppEvent) {
            return this.mergeFrom((AppEvent)other);
        }
        super.mergeFrom(other);
        return this;
    }

    public final SearchRequestBuilder mergeFrom(final AppEvent other) {
        // The shared default instance is skipped as a whole.
        if (other == AppEvent.getDefaultInstance()) {
            return this;
        }
        final int mask = other.presenceMask;
        final boolean unset = false;
        boolean hasType;
        if ((mask & 0x1) == 0x1) {
            hasType = true;
        }
        else {
            hasType = false;
        }
        if (hasType) {
            // If the source marks a field present but its enum is null, the method throws
            // NullPointerException before writing that field. Fields merged earlier in this call
            // stay merged.
            final ContentType requestType = other.type;
            if (requestType == null) {
                throw new NullPointerException();
            }
            this.bits |= 0x1;
            this.requestType = requestType;
            this.onChanged();
        }
        boolean hasName;
        if ((other.presenceMask & 0x2) == 0x2) {
            hasName = true;
        }
        else {
            hasName = false;
        }
        if (hasName) {
            final Object name = other.name;
            String nameValue;
            if (name instanceof String) {
                nameValue = (String)name;
            }
            else {
                // A byte form is decoded into a String and written back into the source only when
                // Internal.isValidUtf8 accepts the bytes, which saves later reads from decoding
                // again.
                final ByteString nameBytes = (ByteString)name;
                nameValue = nameBytes.toStringUtf8();
                if (Internal.isValidUtf8(nameBytes)) {
                    other.name = nameValue;
                }
            }
            // setQuery rejects null, sets bit 0x2 and calls onChanged, the same steps written
            // inline for the other string fields.
            this.setQuery(nameValue);
        }
        boolean hasPackageName;
        if ((other.presenceMask & 0x4) == 0x4) {
            hasPackageName = true;
        }
        else {
            hasPackageName = false;
        }
        if (hasPackageName) {
            final Object packageName = other.packageName;
            String packageNameValue;
            if (packageName instanceof String) {
                packageNameValue = (String)packageName;
            }
            else {
                final ByteString packageNameBytes = (ByteString)packageName;
                packageNameValue = packageNameBytes.toStringUtf8();
                if (Internal.isValidUtf8(packageNameBytes)) {
                    other.packageName = packageNameValue;
                }
            }
            if (packageNameValue == null) {
                throw new NullPointerException();
            }
            this.bits |= 0x4;
            this.category = packageNameValue;
            this.onChanged();
        }
        boolean hasAppId;
        if ((other.presenceMask & 0x8) == 0x8) {
            hasAppId = true;
        }
        else {
            hasAppId = false;
        }
        if (hasAppId) {
            final Object appId = other.appId;
            String appIdValue;
            if (appId instanceof String) {
                appIdValue = (String)appId;
            }
            else {
                final ByteString appIdBytes = (ByteString)appId;
                appIdValue = appIdBytes.toStringUtf8();
                if (Internal.isValidUtf8(appIdBytes)) {
                    other.appId = appIdValue;
                }
            }
            if (appIdValue == null) {
                throw new NullPointerException();
            }
            this.bits |= 0x8;
            this.locale = appIdValue;
            this.onChanged();
        }
        boolean hasEnabled;
        if ((other.presenceMask & 0x10) == 0x10) {
            hasEnabled = true;
        }
        else {
            hasEnabled = false;
        }
        if (hasEnabled) {
            // Scalar fields go through the setters, which set bits 0x10, 0x40 and 0x80
            // respectively.
            this.setFlag(other.enabled);
        }
        boolean hasMode;
        if ((other.presenceMask & 0x20) == 0x20) {
            hasMode = true;
        }
        else {
            hasMode = false;
        }
        if (hasMode) {
            final SortOrder mode = other.mode;
            if (mode == null) {
                throw new NullPointerException();
            }
            this.bits |= 0x20;
            this.sortOrder = mode;
            this.onChanged();
        }
        boolean hasTimestamp;
        if ((other.presenceMask & 0x40) == 0x40) {
            hasTimestamp = true;
        }
        else {
            hasTimestamp = false;
        }
        if (hasTimestamp) {
            this.setSequence(other.timestampMillis);
        }
        boolean hasCount;
        if ((other.presenceMask & 0x80) == 0x80) {
            hasCount = true;
        }
        else {
            hasCount = false;
        }
        if (hasCount) {
            this.setLimit(other.count);
        }
        // hasScope starts from unset, which is false, so it becomes true only when the source has
        // bit 0x100.
        boolean hasScope = unset;
        if ((other.presenceMask & 0x100) == 0x100) {
            hasScope = true;
        }
        if (hasScope) {
            final PriceFilter scope = other.scope;
            if (scope == null) {
                throw new NullPointerException();
            }
            this.bits |= 0x100;
            this.priceFilter = scope;
            this.onChanged();
        }
        // Unknown fields are merged last, after every known field.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    private SearchRequestBuilder mergeFromStream(final CodedInput input, final ExtensionRegistryLite extensionRegistry) {
        // Starts from the unknown fields already held, so new ones are added to them.
        final UnknownFieldsBuilder unknownFields = UnknownFields.newBuilder(this.unknownFields);
        while (true) {
            // Each tag is (field number << 3) | wire type; 0 marks the end of input.
            final int tag = input.readTag();
            switch (tag) {
                case 0: {
                    this.setUnknownFields(unknownFields.build());
                    this.onChanged();
                    return this;
                }
                default: {
                    // A false result ends parsing just as tag 0 does. Either way the gathered
                    // unknown fields are stored and onChanged runs.
                    if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        this.setUnknownFields(unknownFields.build());
                        this.onChanged();
                        return this;
                    }
                    continue;
                }
                // Tag 8 is field 1 as a varint. A number that ContentType.forNumber does not know
                // is kept as unknown field 1, and bit 0x1 stays clear.
                case 8: {
                    final int value = input.readInt32();
                    final ContentType contentType = ContentType.forNumber(value);
                    if (contentType == null) {
                        unknownFields.mergeVarintField(1, value);
                        continue;
                    }
                    // Known-field cases do not call onChanged themselves; it runs once, when
                    // parsing ends.
                    this.bits |= 1;
                    this.requestType = contentType;
                    continue;
                }
                // Tags 18, 26 and 34 are fields 2, 3 and 4 with the length-delimited wire type 2.
                // The raw ByteString is stored without decoding.
                case 18: {
                    this.bits |= 2;
                    this.query = input.readBytes();
                    continue;
                }
                case 26: {
                    this.bits |= 4;
                    this.category = input.readBytes();
                    continue;
                }
                case 34: {
                    this.bits |= 8;
                    this.locale = input.readBytes();
                    continue;
                }
                // Tag 48 is field 6 as a varint. Field 5 has no case here, so a tag such as 40
                // goes to the default branch as an unknown field.
                case 48: {
                    this.bits |= 16;
                    this.flag = input.readBool();
                    continue;
                }
                // Tag 56 is field 7. A SortOrder number that forNumber does not know, such as 9,
                // is kept as unknown field 7.
                case 56: {
                    final int value = input.readInt32();
                    final SortOrder order = SortOrder.forNumber(value);
                    if (order == null) {
                        unknownFields.mergeVarintField(7, value);
                        continue;
                    }
                    this.bits |= 32;
                    this.sortOrder = order;
                    continue;
                }
                // Tag 64 is field 8, read as an int64; tag 72 below is field 9, read as an int32.
                case 64: {
                    this.bits |= 64;
                    this.sequence = input.readInt64();
                    continue;
                }
                case 72: {
                    this.bits |= 128;
                    this.limit = input.readInt32();
                    continue;
                }
                // Tag 80 is field 10. PriceFilter.forNumber returns null for anything but 0, 1 and
                // 2, so a value of 3 ends up in unknown field 10.
                case 80: {
                    final int value = input.readInt32();
                    final PriceFilter filter = PriceFilter.forNumber(value);
                    if (filter == null) {
                        unknownFields.mergeVarintField(10, value);
                        continue;
                    }
                    this.bits |= 256;
                    this.priceFilter = filter;
                    continue;
                }
            }
        }
    }

    /**
     * Null is rejected before bits is touched, so a failed call leaves the builder unchanged.
     */
    public final SearchRequestBuilder setQuery(final String query) {
        if (query == null) {
            throw new NullPointerException();
        }
        this.bits |= 2;
        this.query = query;
        this.onChanged();
        return this;
    }

    /**
     * Setters mark a field present even for default values: setFlag(false) still sets bit 0x10, so
     * buildPartial and a later mergeFrom treat the field as present.
     */
    public final SearchRequestBuilder setFlag(final boolean flag) {
        this.bits |= 16;
        this.flag = flag;
        this.onChanged();
        return this;
    }

    public final SearchRequestBuilder setSequence(final long sequence) {
        this.bits |= 64;
        this.sequence = sequence;
        this.onChanged();
        return this;
    }

    public final SearchRequestBuilder setLimit(final int limit) {
        this.bits |= 128;
        this.limit = limit;
        this.onChanged();
        return this;
    }

    @Override
    public final ProtoMessage getDefaultInstanceForType() {
        return AppEvent.getDefaultInstance();
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }
}
