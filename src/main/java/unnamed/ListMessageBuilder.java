/*
 * Builds a Directory message holding a repeated list of AppInfo entries, filled either by merging
 * another message or by parsing group-encoded field 1 from a stream. The list lives in one of two
 * places: in items while fieldBuilder is null, or inside fieldBuilder once getItemsFieldBuilder
 * has moved it there, and each method that touches the list checks fieldBuilder first to pick the
 * right one. Bit 1 of bitField records whether items is a private ArrayList this builder may
 * change; when that bit is clear, items may be shared with a built or merged message and is copied
 * before the first change.
 */
package unnamed;

import com.google.protobuf.ExtensionRegistryLite;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListMessageBuilder extends GeneratedMessageBuilder implements PlaceholderOrBuilder {
    private int bitField;
    private RepeatedFieldBuilder<AppInfo, AppInfoBuilder, AppInfoOrBuilder> fieldBuilder;
    private List<AppInfo> items = Collections.emptyList();

    /**
     * The byte argument is ignored and only selects this overload.
     */
    ListMessageBuilder(BuilderParent parent, byte flag) {
        this(parent);
    }

    static ListMessageBuilder create() {
        return new ListMessageBuilder();
    }

    @Override
    public final AbstractMessageBuilder mergeFrom(CodedInput input, ExtensionRegistryLite extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public final AbstractMessageBuilder mergeFrom(ProtoMessage other) {
        return mergeFromGeneric(other);
    }

    @Override
    public final GeneratedMessageBuilder clone() {
        return copyOf();
    }

    @Override
    public final ProtoMessage buildPartial() {
        return getDefaultForType2();
    }

    @Override
    public final ProtoMessage build() {
        return buildPartialOrThrow();
    }

    ListMessageBuilder() {
        maybeForceBuilderInitialization();
    }

    ListMessageBuilder(BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        return Descriptors.directoryFieldAccessorTable;
    }

    private void maybeForceBuilderInitialization() {
        if (Directory.alwaysUseFieldBuilders) {
            getItemsFieldBuilder();
        }
    }

    private ListMessageBuilder copyOf() {
        return new ListMessageBuilder().mergeFromMessage(getDefaultForType2());
    }

    @Override
    public final Descriptor getDescriptorForType() {
        return Directory.getDescriptor();
    }

    /**
     * Unlike buildPartial, rejects a result whose isInitialized is false by throwing the exception
     * from newUninitializedMessageException.
     */
    private Directory buildPartialOrThrow() {
        Directory result = getDefaultForType2();
        if (result.isInitialized()) {
            return result;
        }
        throw newUninitializedMessageException(result);
    }

    /**
     * Hands the current list to the new Directory without copying it: the list is wrapped
     * read-only and bit 1 is cleared (and with -2), so a later add on this builder goes through
     * ensureItemsMutable and copies first, leaving the built message's list as it was.
     */
    public final Directory getDefaultForType2() {
        Directory result = new Directory('\0');
        if (this.fieldBuilder == null) {
            if ((this.bitField & 1) == 1) {
                this.items = Collections.unmodifiableList(this.items);
                this.bitField &= -2;
            }
            result.items = this.items;
        } else {
            result.items = this.fieldBuilder.build();
        }
        onBuilt();
        return result;
    }

    private ListMessageBuilder mergeFromGeneric(ProtoMessage other) {
        if (other instanceof Directory) {
            return mergeFromMessage((Directory) other);
        }
        super.mergeFrom(other);
        return this;
    }

    /**
     * Returns at once for the default instance. When this builder's list is empty it adopts
     * other's list object as is, with bit 1 cleared so the list is copied before any change;
     * otherwise it appends, copying first if needed. When fieldBuilder exists but is still empty,
     * it is detached and dropped so the same adoption applies.
     */
    public final ListMessageBuilder mergeFromMessage(Directory other) {
        if (other == Directory.getDefaultInstance()) {
            return this;
        }
        if (this.fieldBuilder == null) {
            if (!other.items.isEmpty()) {
                if (this.items.isEmpty()) {
                    this.items = other.items;
                    this.bitField &= -2;
                } else {
                    ensureItemsMutable();
                    this.items.addAll(other.items);
                }
                onChanged();
            }
        } else if (!other.items.isEmpty()) {
            if (this.fieldBuilder.isEmpty()) {
                this.fieldBuilder.parent = null;
                this.fieldBuilder = null;
                this.items = other.items;
                this.bitField &= -2;
                this.fieldBuilder = Directory.alwaysUseFieldBuilders ? getItemsFieldBuilder() : null;
            } else {
                this.fieldBuilder.addAllMessages(other.items);
            }
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    private ListMessageBuilder mergeFromStream(CodedInput input, ExtensionRegistryLite extensionRegistry) {
        UnknownFieldsBuilder unknownFieldsBuilder = UnknownFields.newBuilder(this.unknownFields);
        while (true) {
            // Tag 0 marks the end of input; a false return from parseUnknownField also ends the
            // loop, and both exits store the collected unknown fields and call onChanged.
            int tag = input.readTag();
            if (tag != 0) {
                // Tag 11 is the start of group field 1
                if (tag != 11) {
                    if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                        break;
                    }
                } else {
                    AppInfoBuilder subBuilder = AppInfo.newBuilder();
                    input.readGroup(1, subBuilder, extensionRegistry);
                    AppInfo item = (AppInfo) subBuilder.build();
                    if (this.fieldBuilder == null) {
                        ensureItemsMutable();
                        this.items.add(item);
                        onChanged();
                    } else {
                        this.fieldBuilder.addMessage(item);
                    }
                }
            } else {
                setUnknownFields(unknownFieldsBuilder.build());
                onChanged();
                return this;
            }
        }
        setUnknownFields(unknownFieldsBuilder.build());
        onChanged();
        return this;
    }

    private void ensureItemsMutable() {
        // Example: after adopting a three-item list from another message, bit 1 is clear, so the
        // first add copies those three items into a new ArrayList and sets the bit, and later adds
        // skip the copy.
        if ((this.bitField & 1) != 1) {
            this.items = new ArrayList(this.items);
            this.bitField |= 1;
        }
    }

    private RepeatedFieldBuilder<AppInfo, AppInfoBuilder, AppInfoOrBuilder> getItemsFieldBuilder() {
        if (this.fieldBuilder == null) {
            // Passes the list along with whether this builder owns it, then sets items to null so
            // later reads must go through fieldBuilder.
            this.fieldBuilder = new RepeatedFieldBuilder<>(this.items, (this.bitField & 1) == 1, getParentForChildren(), isClean);
            this.items = null;
        }
        return this.fieldBuilder;
    }

    @Override
    public final ProtoMessage getDefaultInstanceForType() {
        return Directory.getDefaultInstance();
    }

    @Override
    public final boolean isInitialized() {
        // Reports true without inspecting any item, so build fails only when the built Directory's
        // own isInitialized check fails.
        return true;
    }
}
