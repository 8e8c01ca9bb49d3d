package unnamed;

import com.google.protobuf.ExtensionRegistryLite;

/**
 * Builder
 */
public final class EmptyMessageBuilder extends cie implements EmptyMessageOrBuilder {
    EmptyMessageBuilder(final BuilderParent parent, final byte b) {
        this(parent);
    }

    @Override
    public final cdb a(final CodedInput input, final ExtensionRegistryLite extensionRegistry) {
        return this.mergeFromStream(input, extensionRegistry);
    }

    @Override
    public final cdb a(final ProtoMessage other) {
        return this.mergeFromMessage(other);
    }

    @Override
    public final cjj b(final ProtoMessage other) {
        return this.mergeFromMessage(other);
    }

    @Override
    public final cjl b(final CodedInput input, final ExtensionRegistryLite extensionRegistry) {
        return this.mergeFromStream(input, extensionRegistry);
    }

    @Override
    public final cdd c(final CodedInput input, final ExtensionRegistryLite extensionRegistry) {
        return this.mergeFromStream(input, extensionRegistry);
    }

    @Override
    public final Object clone() {
        return this.copyBuilder();
    }

    @Override
    public final cie d() {
        return this.copyBuilder();
    }

    @Override
    public final cdb e() {
        return this.copyBuilder();
    }

    @Override
    public final ProtoMessage g() {
        return this.buildPartial();
    }

    @Override
    public final ProtoMessage h() {
        return this.build();
    }

    @Override
    public final MessageLite i() {
        return this.buildPartial();
    }

    @Override
    public final MessageLite k() {
        return this.build();
    }

    @Override
    public final cdd l() {
        return this.copyBuilder();
    }

    EmptyMessageBuilder() {
        final boolean alwaysUseFieldBuilders = EmptyMessage.alwaysUseFieldBuilders;
    }

    EmptyMessageBuilder(final BuilderParent parent) {
        super(parent);
        final boolean alwaysUseFieldBuilders = EmptyMessage.alwaysUseFieldBuilders;
    }

    @Override
    protected final FieldAccessorTable e_() {
        return Descriptors.emptyMessageFieldAccessorTable;
    }

    private EmptyMessageBuilder copyBuilder() {
        return new EmptyMessageBuilder().mergeFrom(this.buildPartial());
    }

    @Override
    public final Descriptor d_() {
        return EmptyMessage.getDescriptor();
    }

    private EmptyMessage build() {
        final EmptyMessage buildPartial = this.buildPartial();
        if (!buildPartial.isInitialized()) {
            throw c(buildPartial);
        }
        return buildPartial;
    }

    /**
     * Unknown fields are not copied here; p() is called after the build.
     */
    public final EmptyMessage buildPartial() {
        final EmptyMessage result = new EmptyMessage('\0');
        this.p();
        return result;
    }

    private EmptyMessageBuilder mergeFromMessage(final ProtoMessage other) {
        if (other instanceof EmptyMessage) {
            return this.mergeFrom((EmptyMessage)other);
        }
        super.a(other);
        return this;
    }

    public final EmptyMessageBuilder mergeFrom(final EmptyMessage emptyMessage) {
        // The default instance adds nothing, so it is skipped.
        if (emptyMessage == EmptyMessage.getDefaultInstance()) {
            return this;
        }
        this.d(emptyMessage.getUnknownFields());
        return this;
    }

    /**
     * Any tag is handed to the default handler; stops at tag 0 or when that handler returns false,
     * and stores the unknown fields at either exit.
     */
    private EmptyMessageBuilder mergeFromStream(final CodedInput input, final ExtensionRegistryLite extensionRegistry) {
        final UnknownFieldsBuilder unknownFields = UnknownFields.newBuilder(this.d);
    Label_0047_Outer:
        while (true) {
            final int tag = input.readTag();
            switch (tag) {
                case 0: {
                    this.c(unknownFields.build());
                    this.s();
                    return this;
                }
                default: {
                    if (!this.a(input, unknownFields, extensionRegistry, tag)) {
                        this.c(unknownFields.build());
                        this.s();
                        return this;
                    }
                    continue Label_0047_Outer;
                }
            }
        }
    }

    @Override
    public final ProtoMessage getDefaultInstanceForType() {
        return EmptyMessage.getDefaultInstance();
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }
}
