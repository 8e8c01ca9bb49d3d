/*
 * Collects Item entries into a BatchResponse whose handled field is the repeated snippets list,
 * field 1. Entries come from merging another BatchResponse or from wire bytes, and buildPartial
 * hands the collected list to the message. The list follows the same copy-on-write scheme as
 * ItemBuilder's children. Bit 0x1 of itemsBits_ marks items as this builder's own mutable
 * ArrayList. Once getItemsBuilder runs, itemsBuilder owns the entries and items becomes null.
 */
package unnamed;

import com.google.protobuf.ExtensionRegistryLite;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemListBuilder extends GeneratedMessageBuilder implements ItemListOrBuilder {
    /**
     * The shared empty list until ensureItemsMutable copies it. It is null once itemsBuilder has
     * taken over.
     */
    private List<Item> items = Collections.emptyList();
    private RepeatedFieldBuilder<Item, ItemBuilder, ItemOrBuilder> itemsBuilder;

    ItemListBuilder() {
        maybeForceBuilderInit();
    }

    ItemListBuilder(BuilderParent parent) {
        super(parent);
        maybeForceBuilderInit();
    }

    ItemListBuilder(BuilderParent parent, byte marker) {
        this(parent);
    }

    static ItemListBuilder create() {
        return new ItemListBuilder();
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        // The accessor table, descriptor and default instance all belong to BatchResponse, the
        // message this builder produces.
        return Descriptors.batchResponseFieldAccessorTable;
    }

    /**
     * When BatchResponse.alwaysUseFieldBuilders is set, the nested list builder is created up
     * front, so items is handed over to it at construction time.
     */
    private void maybeForceBuilderInit() {
        if (BatchResponse.alwaysUseFieldBuilders) {
            getItemsBuilder();
        }
    }

    @Override
    public final GeneratedMessageBuilder clone() {
        return copy();
    }

    private ItemListBuilder copy() {
        // buildPartial freezes items and clears bit 0x1, so the original and the copy share one
        // unmodifiable list. Whichever adds an entry first copies it at that point.
        return new ItemListBuilder().mergeFromList(buildPartial());
    }

    @Override
    public final Descriptor getDescriptorForType() {
        return BatchResponse.getDescriptor();
    }

    @Override
    public final ProtoMessage getDefaultInstanceForType() {
        return BatchResponse.getDefaultInstance();
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final ProtoMessage build() {
        return buildChecked();
    }

    private BatchResponse buildChecked() {
        BatchResponse result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    public final BatchResponse buildPartial() {
        BatchResponse result = new BatchResponse('\0');

        if (itemsBuilder == null) {
            if ((itemsBits_ & 0x00000001) == 0x00000001) {
                // Freezing the list and clearing bit 0x1 makes a later add here copy the list
                // first, so the message's snippets stay as built.
                items = Collections.unmodifiableList(items);
                itemsBits_ = (itemsBits_ & ~0x00000001);
            }
            result.snippets = items;
        } else {
            result.snippets = itemsBuilder.build();
        }
        onBuilt();

        return result;
    }

    @Override
    public final AbstractMessageBuilder mergeFrom(ProtoMessage other) {
        return mergeFromMessage(other);
    }

    private ItemListBuilder mergeFromMessage(ProtoMessage other) {
        if (other instanceof BatchResponse) {
            return mergeFromList((BatchResponse) other);
        }
        super.mergeFrom(other);
        return this;
    }

    public final ItemListBuilder mergeFromList(BatchResponse other) {
        // The shared default instance is caught by identity and leaves the builder and its unknown
        // fields unchanged.
        if (other == BatchResponse.getDefaultInstance()) {
            return this;
        }
        if (itemsBuilder == null) {
            if (!other.snippets.isEmpty()) {
                // An empty builder takes other's list by reference, and clearing bit 0x1 forces a
                // copy before any later add. Example: merging lists of 2 and then 3 entries shares
                // the first list, then copies it and appends the 3, giving 5.
                if (items.isEmpty()) {
                    items = other.snippets;
                    itemsBits_ = (itemsBits_ & ~0x00000001);
                } else {
                    ensureItemsMutable();
                    items.addAll(other.snippets);
                }
                onChanged();
            }
        } else {
            if (!other.snippets.isEmpty()) {
                // An empty field builder is detached and replaced by other's list. It is recreated
                // only when alwaysUseFieldBuilders is set.
                if (itemsBuilder.isEmpty()) {
                    itemsBuilder.parent = null;
                    itemsBuilder = null;
                    items = other.snippets;
                    itemsBits_ = (itemsBits_ & ~0x00000001);
                    itemsBuilder =
                            BatchResponse.alwaysUseFieldBuilders ?
                                    getItemsBuilder() : null;
                } else {
                    itemsBuilder.addAllMessages(other.snippets);
                }
            }
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    @Override
    public final AbstractMessageBuilder mergeFrom(CodedInput input, ExtensionRegistryLite extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    private ItemListBuilder mergeFromStream(
            CodedInput input,
            ExtensionRegistryLite extensionRegistry) {
        UnknownFieldsBuilder unknownFields =
                UnknownFields.newBuilder(
                        this.unknownFields);
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    // Tag 0 marks the end of input. The collected unknown fields replace the
                    // builder's before it returns.
                    setUnknownFields(unknownFields.build());
                    onChanged();
                    return this;
                default: {
                    // Unrecognized tags are kept as unknown fields. A false return ends parsing
                    // just as end of input does.
                    if (!parseUnknownField(input, unknownFields,
                            extensionRegistry, tag)) {
                        setUnknownFields(unknownFields.build());
                        onChanged();
                        return this;
                    }
                    break;
                }
                // Tag 10 is field 1, length-delimited, since (1 << 3) | 2 = 10.
                case 10: {
                    ItemBuilder subBuilder = Item.newBuilder();
                    input.readMessage(subBuilder, extensionRegistry);
                    // Each entry is parsed into its own ItemBuilder and built without the
                    // initialization check before it is appended.
                    Item result = subBuilder.buildPartial();
                    if (itemsBuilder == null) {
                        ensureItemsMutable();
                        items.add(result);
                        onChanged();
                    } else {
                        itemsBuilder.addMessage(result);
                    }
                    break;
                }
            }
        }
    }

    /**
     * When bit 0x1 is set, items is this builder's own ArrayList and may be changed in place.
     */
    private int itemsBits_;

    private void ensureItemsMutable() {
        // A list that is still shared or frozen is copied before any change, so other holders
        // never see the edit.
        if ((itemsBits_ & 0x00000001) != 0x00000001) {
            items = new ArrayList<Item>(items);
            itemsBits_ |= 0x00000001;
        }

    }

    // repeated Item, field 1
    private RepeatedFieldBuilder<Item, ItemBuilder, ItemOrBuilder> getItemsBuilder() {
        if (itemsBuilder == null) {
            itemsBuilder = new RepeatedFieldBuilder<Item, ItemBuilder, ItemOrBuilder>(
                    items, (itemsBits_ & 0x00000001) == 0x00000001, getParentForChildren(), isClean);
            // Once the list and its bit are handed over, items is null, and every later access
            // must use itemsBuilder.
            items = null;
        }
        return itemsBuilder;
    }
}
