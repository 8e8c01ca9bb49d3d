/*
 * Collects a PageRequest's name, start and count, with bitField bits 1, 2 and 4 marking each as
 * set. buildPartial copies the values into a new PageRequest whose presence mask uses the same bit
 * positions. mergeFrom(PageRequest) copies only the fields set on the source and decodes a
 * byte-form name into a String. The wire overload keeps the name as raw bytes. build checks
 * isInitialized, which PageRequest always passes because it has no required fields.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;

public final class PageRequestBuilder extends GeneratedMessageBuilder implements PageRequestOrBuilder {
    PageRequestBuilder() {
        boolean bool0 = PageRequest.alwaysUseFieldBuilders;
    }

    PageRequestBuilder(BuilderParent parent, byte b0) {
        this(parent);
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        return Descriptors.pageRequestFieldAccessorTable;
    }

    public final PageRequestBuilder mergeFrom(PageRequest other) {
        // The default instance has no bits set and no unknown fields, so the early return loses
        // nothing.
        if (other == PageRequest.getDefaultInstance()) {
            return this;
        }
        if ((other.presence & 1) == 1) {
            String s;
            Object ref = other.name;
            // The byte form is decoded to a String, and that String is cached back on the source
            // only when Internal.isValidUtf8 accepts the bytes.
            if (ref instanceof String) {
                s = (String) ref;
            } else {
                ByteString cdh1 = (ByteString) ref;
                s = cdh1.toStringUtf8();
                if (Internal.isValidUtf8(cdh1)) {
                    other.name = s;
                }
            }
            if (s == null) {
                throw new NullPointerException();
            }
            // The name and its bit are set together, so a later buildPartial carries the name as
            // present.
            bitField |= 1;
            name = s;
            onChanged();
        }
        // Copied only when set on the source, so a source without start leaves this builder's
        // start as it was.
        if ((other.presence & 2) == 2) {
            int otherStart = other.start;
            bitField |= 2;
            start = otherStart;
            onChanged();
        }
        if ((other.presence & 4) == 4) {
            int otherCount = other.count;
            bitField |= 4;
            count = otherCount;
            onChanged();
        }
        // Unknown fields from the source are merged into this builder's, not substituted for them.
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    @Override
    public final GeneratedMessageBuilder clone() {
        return cloneBuilder();
    }

    @Override
    public final Descriptor getDescriptorForType() {
        return PageRequest.getDescriptor();
    }

    @Override
    public final ProtoMessage getDefaultInstanceForType() {
        return PageRequest.getDefaultInstance();
    }

    public final PageRequest build() {
        PageRequest buildPartial = this.buildPartial();
        if (!buildPartial.isInitialized()) {
            throw newUninitializedMessageException(buildPartial);
        }
        return buildPartial;
    }

    public final PageRequest buildPartial() {
        int mask = 0;
        PageRequest newPageRequest = new PageRequest('\0');
        int fromBits = this.bitField;
        // Values are copied whatever the bits say, and only the mask marks presence; for example,
        // with only count set, the mask is 4 and start is copied as 0 but never written.
        if ((fromBits & 1) == 1) {
            mask |= 1;
        }
        newPageRequest.name = this.name;
        if ((fromBits & 2) == 2) {
            mask |= 2;
        }
        newPageRequest.start = this.start;
        if ((fromBits & 4) == 4) {
            mask |= 4;
        }
        newPageRequest.count = this.count;
        newPageRequest.presence = mask;
        onBuilt();
        return newPageRequest;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    private int bitField;

    private Object name = "";

    private int start;

    private int count;

    PageRequestBuilder(BuilderParent parent) {
        super(parent);
        boolean bool0 = PageRequest.alwaysUseFieldBuilders;
    }

    /**
     * Copies through buildPartial and a merge, so only fields whose bits are set carry over.
     */
    private PageRequestBuilder cloneBuilder() {
        PageRequestBuilder builder0 = new PageRequestBuilder();
        builder0.mergeFrom(this.buildPartial());
        return builder0;
    }

    public final PageRequestBuilder mergeFrom(ProtoMessage other) {
        if (other instanceof PageRequest) {
            return mergeFrom((PageRequest) other);
        }
        super.mergeFrom(other);
        return this;
    }

    // Reads tagged fields until end of input or an unparseable field.
    public final PageRequestBuilder mergeFrom(CodedInput input, ExtensionRegistryLite extensionRegistry) {
        UnknownFieldsBuilder ulb = UnknownFields.newBuilder(unknownFields);
        block12:
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break block12;
                // Tag 10 is field 1 with length-delimited wire type; the name is stored as bytes
                // and decoded only if a merge later reads it.
                case 10:
                    bitField |= 1;
                    name = input.readBytes();
                    break;
                // Tag 16 is field 2 as a varint, and tag 24 below is field 3 as a varint.
                case 16:
                    bitField |= 2;
                    start = input.readInt32();
                    break;
                case 24:
                    bitField |= 4;
                    count = input.readInt32();
                    break;
                // Other tags go to the unknown-field set; a false return from parseUnknownField
                // ends the loop.
                default:
                    if (!super.parseUnknownField(input, ulb, extensionRegistry, tag)) {
                        break block12;
                    }
            }
        }
        // Replaces the unknown fields with the set that started from the old ones and gained
        // whatever was just parsed.
        setUnknownFields(ulb.build());
        onChanged();
        return this;
    }
}
