/*
 * Accumulates Item fields and produces Item messages, either from another Item via mergeFromItem
 * or from wire bytes via mergeFromStream. Bits 0x1 to 0x8 of bitFlags mark presence, and
 * buildPartial copies them to the message. Bit 0x10 instead records whether items is this
 * builder's own mutable ArrayList. Children live in the plain items list until getItemsBuilder
 * runs; from then on itemsBuilder owns them and items is null. build wraps buildPartial with the
 * initialization check.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemBuilder extends GeneratedMessageBuilder implements
        ItemOrBuilder {
    /**
     * Presence bits are 0x1 id, 0x2 label, 0x4 value and 0x8 comment. Bit 0x10 is set only while
     * items is a private ArrayList that may be changed in place.
     */
    private int bitFlags;
    private int id ;
    private RepeatedFieldBuilder<Item, ItemBuilder, ItemOrBuilder> itemsBuilder;
    /**
     * Each string holds a String after a merge from a message, or a ByteString after parsing.
     * buildPartial passes on whichever it holds unchanged.
     */
    private Object label = "";
    private Object value = "";
    private Object comment = "";
    /**
     * Starts as the shared empty list. ensureItemsMutable swaps in an ArrayList before the first
     * add.
     */
    private List<Item> items = Collections.emptyList();

    ItemBuilder() {
        maybeForceBuilderInit();
    }

    ItemBuilder(BuilderParent parent) {
        super(parent);
        maybeForceBuilderInit();
    }

    /**
     * Used by Item.newBuilderForType(parent). The byte argument is not read.
     */
    ItemBuilder(BuilderParent parent, byte marker) {
        this(parent);
    }

    static ItemBuilder create() {
        return new ItemBuilder();
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        return Descriptors.itemFieldAccessorTable;
    }

    /**
     * When Item.alwaysUseFieldBuilders is set, the children builder is created eagerly and takes
     * over the items list.
     */
    private void maybeForceBuilderInit() {
        if (Item.alwaysUseFieldBuilders) {
            getItemsBuilder();
        }
    }

    @Override
    public final GeneratedMessageBuilder clone() {
        return copy();
    }

    /**
     * When children are held in items, buildPartial freezes the list and clears 0x10, so the
     * original and the copy share one unmodifiable list. Each of them then copies the list before
     * its next add.
     */
    private ItemBuilder copy() {
        return new ItemBuilder().mergeFromItem(buildPartial());
    }

    @Override
    public final ProtoMessage getDefaultInstanceForType() {
        return Item.getDefaultInstance();
    }

    @Override
    public final Descriptor getDescriptorForType() {
        return Item.getDescriptor();
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final ProtoMessage build() {
        return buildChecked();
    }

    private Item buildChecked() {
        // Item.isInitialized always returns true, so this check never throws.
        Item result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    public final Item buildPartial() {
        Item result = new Item('\0');
        int from_bitFlags = bitFlags;
        int to_bitFlags = 0;
        if ((from_bitFlags & 0x00000001) == 0x00000001) {
            to_bitFlags |= 0x00000001;
        }
        // Values are copied whether or not their bit is set, and only to_bitFlags decides what the
        // message writes. An unset id therefore travels to the message but is not serialized.
        result.id = id;
        if ((from_bitFlags & 0x00000002) == 0x00000002) {
            to_bitFlags |= 0x00000002;
        }
        result.label = label;
        if ((from_bitFlags & 0x00000004) == 0x00000004) {
            to_bitFlags |= 0x00000004;
        }
        result.value = value;
        if ((from_bitFlags & 0x00000008) == 0x00000008) {
            to_bitFlags |= 0x00000008;
        }
        result.comment = comment;
        if (itemsBuilder == null) {
            if ((bitFlags & 0x00000010) == 0x00000010) {
                // Wrapping the list and clearing 0x10 hands it to the message. A later add in this
                // builder goes through ensureItemsMutable and copies the list first, so the built
                // message's children stay as they were.
                items = Collections.unmodifiableList(items);
                bitFlags = (bitFlags & ~0x00000010);
            }
            result.children = items;
        } else {
            result.children = itemsBuilder.build();
        }
        result.bitFlags = to_bitFlags;
        onBuilt();
        return result;
    }

    @Override
    public final AbstractMessageBuilder mergeFrom(ProtoMessage other) {
        return mergeFromMessage(other);
    }

    private ItemBuilder mergeFromMessage(ProtoMessage other) {
        if (other instanceof Item) {
            return mergeFromItem((Item) other);
        }
        super.mergeFrom(other);
        return this;
    }

    public final ItemBuilder mergeFromItem(Item other) {
        // Merging the shared default instance is caught by identity and returns at once, without
        // merging unknown fields.
        if (other == Item.getDefaultInstance()) { return this; }
        // Scalars present in other overwrite this builder's values and set their bits. Absent ones
        // are left untouched.
        if ((other.bitFlags & 0x00000001) == 0x00000001) {
            bitFlags |= 0x00000001;
            id = other.id;
            onChanged();
        }
        if ((other.bitFlags & 0x00000002) == 0x00000002) {
            Object ref = other.label;
            // A bytes value is decoded to a String. It is written back into other only when
            // Internal.isValidUtf8 accepts the bytes, so only those inputs skip decoding next time.
            String s = ref instanceof String ? (String) ref : ((ByteString)ref).toStringUtf8();
            if (ref instanceof ByteString && Internal.isValidUtf8((ByteString)ref)) other.label = s;
            if (s == null) { throw new NullPointerException(); }
            bitFlags |= 0x00000002;
            label = s;
            onChanged();
        }
        if ((other.bitFlags & 0x00000004) == 0x00000004) {
            Object ref = other.value;
            String s = ref instanceof String ? (String) ref : ((ByteString)ref).toStringUtf8();
            if (ref instanceof ByteString && Internal.isValidUtf8((ByteString)ref)) other.value = s;
            if (s == null) { throw new NullPointerException(); }
            bitFlags |= 0x00000004;
            value = s;
            onChanged();
        }
        if ((other.bitFlags & 0x00000008) == 0x00000008) {
            Object ref = other.comment;
            String s = ref instanceof String ? (String) ref : ((ByteString)ref).toStringUtf8();
            if (ref instanceof ByteString && Internal.isValidUtf8((ByteString)ref)) other.comment = s;
            if (s == null) { throw new NullPointerException(); }
            bitFlags |= 0x00000008;
            comment = s;
            onChanged();
        }
        if (itemsBuilder == null) {
            if (!other.children.isEmpty()) {
                // A builder with no children shares other's list instead of copying it, and
                // clearing 0x10 forces a copy before any later add. Example: an empty builder
                // merges a message with 3 children and points at that same list; the next add
                // copies the 3 into a new ArrayList and appends the fourth.
                if (items.isEmpty()) {
                    items = other.children;
                    bitFlags = (bitFlags & ~0x00000010);
                } else {
                    ensureItemsMutable();
                    items.addAll(other.children);
                }
                onChanged();
            }
        } else {
            if (!other.children.isEmpty()) {
                // An empty child builder is detached and dropped so that other's list can be
                // shared as above. A new builder is made only when alwaysUseFieldBuilders is set.
                if (itemsBuilder.isEmpty()) {
                    itemsBuilder.parent = null;
                    itemsBuilder = null;
                    items = other.children;
                    bitFlags = (bitFlags & ~0x00000010);
                    itemsBuilder =
                            Item.alwaysUseFieldBuilders ?
                                    getItemsBuilder() : null;
                } else {
                    itemsBuilder.addAllMessages(other.children);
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

    private ItemBuilder mergeFromStream(CodedInput input, ExtensionRegistryLite extensionRegistry) {
        UnknownFieldsBuilder unknownFields =
                UnknownFields.newBuilder(
                        this.unknownFields);
        // Each tag is (field number << 3) | wire type. 16 is field 2 as a varint; 26, 34 and 42
        // are fields 3, 4 and 5, and 66 is field 8, all length-delimited.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 means the input has ended. The collected unknown fields replace this
                // builder's before it returns.
                case 0:
                    setUnknownFields(unknownFields.build());
                    onChanged();
                    return this;
                default: {
                    // Unrecognized tags are kept in unknownFields. A false return ends the parse
                    // the same way as end of input.
                    if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        setUnknownFields(unknownFields.build());
                        onChanged();
                        return this;
                    }
                    break;
                }
                case 16: {
                    bitFlags |= 0x00000001;
                    // A field that repeats in the input overwrites the earlier value, so the last
                    // occurrence wins.
                    id = input.readInt32();
                    break;
                }
                case 26: {
                    // Field 3 is value, which uses bit 0x4; label, field 4, uses 0x2.
                    bitFlags |= 0x00000004;
                    // Stored as raw bytes with no UTF-8 check. mergeFromItem decodes them when
                    // this data is merged into another builder.
                    value = input.readBytes();
                    break;
                }
                case 34: {
                    bitFlags |= 0x00000002;
                    label = input.readBytes();
                    break;
                }
                case 42: {
                    bitFlags |= 0x00000008;
                    comment = input.readBytes();
                    break;
                }
                case 66: {
                    // Each child is read into a fresh builder and built with buildPartial,
                    // skipping the initialization check. It is then appended after any earlier
                    // children.
                    ItemBuilder subBuilder = Item.newBuilder();
                    input.readMessage(subBuilder, extensionRegistry);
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
     * Copy on write: the current list is copied into a new ArrayList only when 0x10 is clear. A
     * list shared with a built message or another builder is therefore never changed in place.
     */
    private void ensureItemsMutable() {
        if ((bitFlags & 0x00000010) != 0x00000010) {
            items = new ArrayList<>(items);
            bitFlags |= 0x00000010;
        }

    }

    private RepeatedFieldBuilder<Item, ItemBuilder, ItemOrBuilder>
    getItemsBuilder() {
        if (itemsBuilder == null) {
            // The list and its mutability bit are handed to the field builder and items is set to
            // null. After this call, every child access must go through itemsBuilder.
            itemsBuilder = new RepeatedFieldBuilder<>(
                    items,
                    (bitFlags & 0x00000010) == 0x00000010,
                    getParentForChildren(),
                    isClean);
            items = null;
        }
        return itemsBuilder;
    }
}
