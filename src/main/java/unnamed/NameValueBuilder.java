package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;

public final class NameValueBuilder extends GeneratedMessageBuilder implements NameValueOrBuilder {
    NameValueBuilder() {
        boolean bool0 = NameValue2.alwaysUseFieldBuilders;
    }

    NameValueBuilder(BuilderParent parent, byte b0) {
        this(parent);
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        return Descriptors.nameValueFieldAccessorTable;
    }

    public final NameValueBuilder mergeFrom(NameValue2 other) {
        if (other == NameValue2.getDefaultInstance()) {
            return this;
        }
        if (other.hasName()) {
            String s;
            Object ref = other.name;
            if (ref instanceof String) {
                s = (String) ref;
            } else {
                ByteString bytes = (ByteString) ref;
                s = bytes.toStringUtf8();
                if (Internal.isValidUtf8(bytes)) {
                    other.name = s;
                }
            }
            if (s == null) {
                throw new NullPointerException();
            }
            bitField |= 1;
            name = s;
            onChanged();
        }
        if ((other.presence & 2) == 2) {
            String s;
            Object ref = other.value;
            if (ref instanceof String) {
                s = (String) ref;
            } else {
                ByteString bytes = (ByteString) ref;
                s = bytes.toStringUtf8();
                if (Internal.isValidUtf8(bytes)) {
                    other.value = s;
                }
            }
            if (s == null) {
                throw new NullPointerException();
            }
            bitField |= 2;
            value = s;
            onChanged();
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    @Override
    public final GeneratedMessageBuilder clone() {
        return cloneBuilder();
    }

    @Override
    public final Descriptor getDescriptorForType() {
        return NameValue2.getDescriptor();
    }

    @Override
    public final ProtoMessage getDefaultInstanceForType() {
        return NameValue2.getDefaultInstance();
    }

    public final NameValue2 build() {
        NameValue2 buildPartial = this.buildPartial();
        if (!buildPartial.isInitialized()) {
            throw newUninitializedMessageException(buildPartial);
        }
        return buildPartial;
    }

    public final NameValue2 buildPartial() {
        int mask = 0;
        NameValue2 newNameValue2 = new NameValue2('\u0000');
        int fromBits = this.bitField;
        if ((fromBits & 1) == 1) {
            mask |= 1;
        }
        newNameValue2.name = this.name;
        if ((fromBits & 2) == 2) {
            mask |= 2;
        }
        newNameValue2.value = this.value;
        newNameValue2.presence = mask;
        onBuilt();
        return newNameValue2;
    }

    @Override
    public final boolean isInitialized() {
        return (this.bitField & 1) == 1;
    }

    private int bitField;

    private Object name = "";

    private Object value = "";

    NameValueBuilder(BuilderParent parent) {
        super(parent);
        boolean bool0 = NameValue2.alwaysUseFieldBuilders;
    }

    private NameValueBuilder cloneBuilder() {
        NameValueBuilder builder0 = new NameValueBuilder();
        builder0.mergeFrom(this.buildPartial());
        return builder0;
    }

    public final NameValueBuilder mergeFrom(ProtoMessage other) {
        if (other instanceof NameValue2) {
            return mergeFrom((NameValue2) other);
        }
        super.mergeFrom(other);
        return this;
    }

    // Reads tagged fields until end of input or an unparseable field.
    public final NameValueBuilder mergeFrom(CodedInput input, ExtensionRegistryLite extensionRegistry) {
        UnknownFieldsBuilder ulb = UnknownFields.newBuilder(unknownFields);
        block11:
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break block11;
                case 10:
                    bitField |= 1;
                    name = input.readBytes();
                    break;
                case 18:
                    bitField |= 2;
                    value = input.readBytes();
                    break;
                default:
                    if (!super.parseUnknownField(input, ulb, extensionRegistry, tag)) {
                        break block11;
                    }
            }
        }
        setUnknownFields(ulb.build());
        onChanged();
        return this;
    }
}
