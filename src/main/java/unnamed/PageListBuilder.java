/*
 * Accumulates a PageList's pages and total, keeping the pages either in a plain list or, once
 * getPagesFieldBuilder has run, in a RepeatedFieldBuilder. The code sets pages to null whenever
 * pagesBuilder takes over. bitField bit 1 means pages is a mutable ArrayList this builder owns,
 * and bit 2 means total was set. The mergeFrom overloads copy from a PageList, any message, or the
 * wire. buildPartial freezes the list and hands it to the new PageList, clearing bit 1 so any
 * further add copies it first.
 */
package unnamed;

import com.google.protobuf.ExtensionRegistryLite;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PageListBuilder extends GeneratedMessageBuilder implements PageListOrBuilder {
    PageListBuilder() {
        maybeForceBuilderInitialization();
    }

    PageListBuilder(BuilderParent parent, byte b0) {
        this(parent);
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        return Descriptors.pageListFieldAccessorTable;
    }

    /**
     * Creates the field builder up front only when alwaysUseFieldBuilders is on; otherwise pages
     * stays a plain list.
     */
    private void maybeForceBuilderInitialization() {
        if (PageList.alwaysUseFieldBuilders) {
            getPagesFieldBuilder();
        }
    }

    public final PageListBuilder mergeFrom(PageList other) {
        if (other == PageList.getDefaultInstance()) {
            return this;
        }
        // Plain-list path: nothing happens unless the source has pages.
        if (this.pagesBuilder == null) {
            if (!other.pages.isEmpty()) {
                if (this.pages.isEmpty()) {
                    // Shares the source's list without copying and clears bit 1 to mark it not
                    // owned, so ensurePagesIsMutable copies it before any later add.
                    this.pages = other.pages;
                    this.bitField = this.bitField & -2;
                } else {
                    // The builder already has pages, so it takes ownership of a copy first and
                    // then appends the source's pages after its own.
                    ensurePagesIsMutable();
                    this.pages.addAll(other.pages);
                }
                onChanged();
            }
        } else if (!other.pages.isEmpty()) {
            // An empty field builder is dropped and detached from its parent, the source's list is
            // adopted the same way as on the plain path, and a new field builder wraps it only
            // when alwaysUseFieldBuilders is on.
            if (this.pagesBuilder.isEmpty()) {
                this.pagesBuilder.parent = null;
                this.pagesBuilder = null;
                this.pages = other.pages;
                this.bitField = this.bitField & -2;
                this.pagesBuilder = PageList.alwaysUseFieldBuilders ? getPagesFieldBuilder() : null;
            } else {
                this.pagesBuilder.addAllMessages(other.pages);
            }
        }
        // The source's presence bit 1 becomes this builder's bit 2.
        if ((other.presence & 1) == 1) {
            int otherTotal = other.total;
            bitField |= 2;
            total = otherTotal;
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
        return PageList.getDescriptor();
    }

    @Override
    public final ProtoMessage getDefaultInstanceForType() {
        return PageList.getDefaultInstance();
    }

    public final PageList build() {
        PageList buildPartial = this.buildPartial();
        if (!buildPartial.isInitialized()) {
            throw newUninitializedMessageException(buildPartial);
        }
        return buildPartial;
    }

    public final PageList buildPartial() {
        int mask = 0;
        PageList newPageList = new PageList('\0');
        int fromBits = this.bitField;
        // Wrapping the list as unmodifiable and clearing bit 1 lets the message and this builder
        // share one list; the next add through this builder copies it first.
        if (this.pagesBuilder == null) {
            if ((this.bitField & 1) == 1) {
                this.pages = Collections.unmodifiableList(this.pages);
                this.bitField = this.bitField & -2;
            }
            newPageList.pages = this.pages;
        } else {
            newPageList.pages = this.pagesBuilder.build();
        }
        // Builder bit 2 maps back to message presence bit 1.
        if ((fromBits & 2) == 2) {
            mask |= 1;
        }
        // total is copied even when unset; the presence mask alone decides whether it is written.
        newPageList.total = this.total;
        newPageList.presence = mask;
        onBuilt();
        return newPageList;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    private RepeatedFieldBuilder<Record, RecordBuilder, RecordOrBuilder> pagesBuilder;

    private int bitField;

    private List<Record> pages = Collections.emptyList();

    private int total;

    PageListBuilder(BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
    }

    /**
     * Copies through buildPartial and a merge, so the clone starts out sharing the frozen pages
     * list without owning it.
     */
    private PageListBuilder cloneBuilder() {
        PageListBuilder builder0 = new PageListBuilder();
        builder0.mergeFrom(this.buildPartial());
        return builder0;
    }

    public final PageListBuilder mergeFrom(ProtoMessage other) {
        if (other instanceof PageList) {
            return mergeFrom((PageList) other);
        }
        super.mergeFrom(other);
        return this;
    }

    // Reads tagged fields until end of input or an unparseable field.
    public final PageListBuilder mergeFrom(CodedInput input, ExtensionRegistryLite extensionRegistry) {
        UnknownFieldsBuilder ulb = UnknownFields.newBuilder(unknownFields);
        block13:
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break block13;
                // Tag 10 is field 1 with length-delimited wire type; each page is parsed into a
                // fresh RecordBuilder and taken with buildPartial, so a page missing required
                // fields does not throw here.
                case 10:
                    RecordBuilder recordBuilder0 = Record.newBuilder();
                    input.readMessage(recordBuilder0, extensionRegistry);
                    Record buildPartial = recordBuilder0.buildPartial();
                    if (this.pagesBuilder == null) {
                        ensurePagesIsMutable();
                        this.pages.add(buildPartial);
                        onChanged();
                        break;
                    } else {
                        this.pagesBuilder.addMessage(buildPartial);
                        break;
                    }
                // Tag 16 is field 2 as a varint.
                case 16:
                    bitField |= 2;
                    total = input.readInt32();
                    break;
                // Other tags go to the unknown-field set; a false return from parseUnknownField
                // ends the loop.
                default:
                    if (!super.parseUnknownField(input, ulb, extensionRegistry, tag)) {
                        break block13;
                    }
            }
        }
        // Replaces the unknown fields with the set that started from the old ones and gained
        // whatever was just parsed.
        setUnknownFields(ulb.build());
        onChanged();
        return this;
    }

    /**
     * Copy-on-write: only a list this builder does not own is copied, and bit 1 then records
     * ownership.
     */
    private void ensurePagesIsMutable() {
        if ((this.bitField & 1) != 1) {
            pages = new ArrayList<>(pages);
            bitField |= 1;
        }
    }

    private RepeatedFieldBuilder<Record, RecordBuilder, RecordOrBuilder> getPagesFieldBuilder() {
        RepeatedFieldBuilder<Record, RecordBuilder, RecordOrBuilder> fieldBuilder = pagesBuilder;
        if (fieldBuilder == null) {
            // The field builder takes the current list along with whether it is owned, and pages
            // is nulled so the list is reached only through pagesBuilder.
            pagesBuilder = fieldBuilder = new RepeatedFieldBuilder<>(pages, (bitField & 1) == 1, getParentForChildren(), isClean);
            pages = null;
        }
        return fieldBuilder;
    }
}
