/*
 * Builds EmptyMessage values, whose only content is unknown fields. Data comes either from another
 * message through mergeFrom, or from a CodedInput stream where every tag is treated as unknown.
 * mergeFrom sends EmptyMessage instances to the typed merge and any other message to the base
 * class. build calls buildPartial and then checks isInitialized, which cannot fail for this type.
 * clone builds a partial message from this builder and merges it into a fresh one.
 */
package unnamed;

import com.google.protobuf.ExtensionRegistryLite;

/**
 * Builder
 */
public final class EmptyMessageBuilder extends GeneratedMessageBuilder implements EmptyMessageOrBuilder {
    /**
     * The byte argument is unused; it only selects this overload, which passes parent on.
     */
    EmptyMessageBuilder(final BuilderParent parent, final byte b) {
        this(parent);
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
        // Copies by building a message and merging it back in, so buildPartial's onBuilt call also
        // runs on this builder.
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
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        return Descriptors.emptyMessageFieldAccessorTable;
    }

    private EmptyMessageBuilder copyBuilder() {
        return new EmptyMessageBuilder().mergeFrom(this.buildPartial());
    }

    @Override
    public final Descriptor getDescriptorForType() {
        return EmptyMessage.getDescriptor();
    }

    public final EmptyMessage build() {
        final EmptyMessage buildPartial = this.buildPartial();
        if (!buildPartial.isInitialized()) {
            throw newUninitializedMessageException(buildPartial);
        }
        return buildPartial;
    }

    /**
     * Unknown fields are not copied here; onBuilt() is called after the build.
     */
    public final EmptyMessage buildPartial() {
        final EmptyMessage result = new EmptyMessage('\0');
        this.onBuilt();
        return result;
    }

    private EmptyMessageBuilder mergeFromMessage(final ProtoMessage other) {
        // Message types other than EmptyMessage go to the base class merge.
        if (other instanceof EmptyMessage) {
            return this.mergeFrom((EmptyMessage)other);
        }
        super.mergeFrom(other);
        return this;
    }

    public final EmptyMessageBuilder mergeFrom(final EmptyMessage emptyMessage) {
        // The shared default instance is returned early, without merging its unknown fields.
        if (emptyMessage == EmptyMessage.getDefaultInstance()) {
            return this;
        }
        this.mergeUnknownFields(emptyMessage.getUnknownFields());
        return this;
    }

    private EmptyMessageBuilder mergeFromStream(final CodedInput input, final ExtensionRegistryLite extensionRegistry) {
        // Collection starts from the unknown fields this builder already holds, so parsing adds to
        // them rather than replacing them.
        final UnknownFieldsBuilder unknownFields = UnknownFields.newBuilder(this.unknownFields);
    Label_0047_Outer:
        while (true) {
            final int tag = input.readTag();
            switch (tag) {
                case 0: {
                    this.setUnknownFields(unknownFields.build());
                    this.onChanged();
                    return this;
                }
                default: {
                    // With no known fields, every nonzero tag lands here. A false result ends
                    // parsing just as tag 0 does, and in both cases the collected unknown fields
                    // are stored and onChanged is called.
                    if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        this.setUnknownFields(unknownFields.build());
                        this.onChanged();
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
