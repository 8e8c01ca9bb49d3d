/*
 * Collects Entry messages and builds an EntryList from them. Entries live either in the plain list
 * entries or, once getEntriesFieldBuilder has run, in entriesBuilder; whether entriesBuilder is
 * null decides which one is used. Bit 0x1 of bitField marks the plain list as a private ArrayList
 * that the builder may change. While that bit is clear, the list may be shared with a message and
 * is copied before any add. buildPartial hands the plain list to the result only after making it
 * unmodifiable.
 */
package unnamed;

import com.google.protobuf.ExtensionRegistryLite;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EntryListBuilder extends GeneratedMessageBuilder
        implements EntryListOrBuilder {
    /**
     * Only bit 0x1 is used; it is set when entries is a mutable copy that this builder owns.
     */
    private int bitField;
    private List<Entry> entries;
    /**
     * Null until getEntriesFieldBuilder runs; after that, all access to the entries goes through
     * it.
     */
    private RepeatedFieldBuilder<Entry, SettingsBuilder2, SettingsOrBuilder3> entriesBuilder;

    EntryListBuilder(final BuilderParent parent) {
        super(parent);
        this.entries = Collections.emptyList();
        this.maybeForceBuilderInitialization();
    }

    EntryListBuilder() {
        this.entries = Collections.emptyList();
        this.maybeForceBuilderInitialization();
    }

    EntryListBuilder(final BuilderParent parent, final byte b) {
        this(parent);
    }

    @Override
    public final AbstractMessageBuilder mergeFrom(final CodedInput input, final ExtensionRegistryLite extensionRegistry) {
        return this.parseFields(input, extensionRegistry);
    }

    @Override
    public final AbstractMessageBuilder mergeFrom(final ProtoMessage other) {
        return this.mergeFromMessage(other);
    }

    @Override
    public final GeneratedMessageBuilder clone() {
        // Builds a partial result and merges it into a new builder; because buildPartial clears
        // bit 0x1, both builders then share the frozen list, and each one copies it before its
        // next add.
        return this.newBuilderCopy();
    }

    @Override
    public final ProtoMessage build() {
        return this.buildChecked();
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        return Descriptors.entryListFieldAccessorTable;
    }

    /**
     * Only when EntryList.alwaysUseFieldBuilders is set is the list builder created eagerly.
     */
    private void maybeForceBuilderInitialization() {
        if (EntryList.alwaysUseFieldBuilders) {
            this.getEntriesFieldBuilder();
        }
    }

    private EntryListBuilder newBuilderCopy() {
        return new EntryListBuilder().mergeFrom(this.buildPartial());
    }

    @Override
    public final Descriptor getDescriptorForType() {
        return EntryList.getDescriptor();
    }

    private EntryList buildChecked() {
        final EntryList result = this.buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    public final EntryList buildPartial() {
        final EntryList result = new EntryList('\0');
        if (this.entriesBuilder == null) {
            // A mutable list is wrapped as unmodifiable and the bit is cleared, so a later add on
            // this builder copies the list instead of changing the one the result now holds.
            if ((this.bitField & 0x1) == 0x1) {
                this.entries = Collections.unmodifiableList(this.entries);
                this.bitField &= 0xFFFFFFFE;
            }
            result.entries = this.entries;
        } else {
            result.entries = this.entriesBuilder.build();
        }
        this.onBuilt();
        return result;
    }

    private EntryListBuilder mergeFromMessage(final ProtoMessage other) {
        if (other instanceof EntryList) {
            return this.mergeFrom((EntryList) other);
        }
        super.mergeFrom(other);
        return this;
    }

    public final EntryListBuilder mergeFrom(final EntryList entryList) {
        // Merging the default instance changes nothing, not even the unknown fields.
        if (entryList == EntryList.getDefaultInstance()) {
            return this;
        }
        if (this.entriesBuilder == null) {
            if (!entryList.entries.isEmpty()) {
                // An empty list of our own adopts the other message's list by reference, without
                // copying, and the cleared bit makes the next add copy it first; otherwise our
                // list is made mutable and the other entries are appended after ours.
                if (this.entries.isEmpty()) {
                    this.entries = entryList.entries;
                    this.bitField &= 0xFFFFFFFE;
                } else {
                    this.ensureEntriesMutable();
                    this.entries.addAll(entryList.entries);
                }
                this.onChanged();
            }
        } else if (!entryList.entries.isEmpty()) {
            // An empty field builder is detached by clearing its parent and then dropped, and the
            // other list is adopted as in plain mode; a new field builder is made only when
            // alwaysUseFieldBuilders is set. A non-empty field builder simply has the other
            // entries appended.
            if (this.entriesBuilder.isEmpty()) {
                this.entriesBuilder.parent = null;
                this.entriesBuilder = null;
                this.entries = entryList.entries;
                this.bitField &= 0xFFFFFFFE;
                this.entriesBuilder = (EntryList.alwaysUseFieldBuilders ? this.getEntriesFieldBuilder() : null);
            } else {
                this.entriesBuilder.addAllMessages(entryList.entries);
            }
        }
        // merges the unknown fields of the list
        this.mergeUnknownFields(entryList.getUnknownFields());
        return this;
    }

    private EntryListBuilder parseFields(final CodedInput input, final ExtensionRegistryLite extensionRegistry) {
        // Starts from the builder's current unknown fields, so repeated merges add to them.
        final UnknownFieldsBuilder unknownFields = UnknownFields.newBuilder(this.unknownFields);
        while (true) {
            final int tag = input.readTag();
            // Tag 0 means the input is exhausted.
            if (tag == 0) {
                break;
            }
            // entries are stored as group field 1
            if (tag != 11) {
                // Any other tag is kept as an unknown field; a false return ends the parse after
                // the unknown fields gathered so far are stored.
                if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                    this.setUnknownFields(unknownFields.build());
                    this.onChanged();
                    return this;
                }
                continue;
            }
            // Tag 11 is field 1 with wire type 3 (start group): (1 << 3) | 3 = 11. Each group is
            // read into a fresh Entry builder and built before it is stored.
            final SettingsBuilder2 entryBuilder = Entry.newBuilder();
            input.readGroup(1, entryBuilder, extensionRegistry);
            final Entry entry = entryBuilder.build();
            // Plain mode appends to the copy-on-write list; builder mode hands the entry to
            // entriesBuilder.
            if (this.entriesBuilder == null) {
                this.ensureEntriesMutable();
                this.entries.add(entry);
                this.onChanged();
                continue;
            }
            this.entriesBuilder.addMessage(entry);
        }
        this.setUnknownFields(unknownFields.build());
        this.onChanged();
        return this;
    }

    private void ensureEntriesMutable() {
        // Copies only while the bit is clear, so repeated adds pay for a single copy: after
        // adopting a 3-entry list, the first add copies it into a new ArrayList of 3 and then
        // appends the 4th.
        if ((this.bitField & 0x1) != 0x1) {
            this.entries = new ArrayList<Entry>(this.entries);
            this.bitField |= 0x1;
        }
    }

    private RepeatedFieldBuilder<Entry, SettingsBuilder2, SettingsOrBuilder3> getEntriesFieldBuilder() {
        if (this.entriesBuilder == null) {
            // The field builder receives the current list and a flag saying whether the list is
            // already owned; entries is then set to null so the old list is no longer used here.
            this.entriesBuilder = new RepeatedFieldBuilder<Entry, SettingsBuilder2, SettingsOrBuilder3>(
                    this.entries, (this.bitField & 0x1) == 0x1, this.getParentForChildren(), this.isClean);
            this.entries = null;
        }
        return this.entriesBuilder;
    }

    @Override
    public final ProtoMessage getDefaultInstanceForType() {
        return EntryList.getDefaultInstance();
    }

    static EntryList buildParsed(final EntryListBuilder builder) throws com.google.protobuf.InvalidProtocolBufferException {
        // Works like buildChecked, but an uninitialized result is reported as a parse error.
        final EntryList entryList = builder.buildPartial();
        if (!entryList.isInitialized()) {
            throw newUninitializedMessageException(entryList).asInvalidProtocolBufferException();
        }
        return entryList;
    }

    static EntryListBuilder create() {
        return new EntryListBuilder();
    }

    @Override
    public final boolean isInitialized() {
        // The list has no required fields, so the builder always counts as complete.
        return true;
    }
}
