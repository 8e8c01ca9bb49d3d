/*
 * Builder for SearchResponse. It keeps the Page list either as a plain List or inside a
 * RepeatedFieldBuilder, never both, because getListingsFieldBuilder moves the list into the field
 * builder and nulls listings. In plain-list mode, bit 0x1 of bits means the list is an ArrayList
 * this builder created and may change. When that bit is clear the list may be shared with a
 * message, and ensureListingsIsMutable copies it before any add. Bit 0x2 marks total as set.
 */
package unnamed;

import com.google.protobuf.ExtensionRegistryLite;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder
 */
public final class SearchResponseBuilder extends GeneratedMessageBuilder implements SearchResponseOrBuilder
{
	/**
	 * 0x1 means this builder owns a mutable copy of listings; 0x2 means total was set.
	 */
	private int bits;
	private List<Page> listings;
	/**
	 * Null until getListingsFieldBuilder runs. Once it is non-null, listings is null and the list
	 * lives here.
	 */
	private RepeatedFieldBuilder<Page, PageBuilder, SettingsOrBuilder> listingsBuilder;
	private int total;
	
	SearchResponseBuilder(final BuilderParent parent, final byte b) {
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
		return this.copyBuilder();
	}
	
	SearchResponseBuilder() {
		this.listings = Collections.emptyList();
		// Creates the field builder up front only when SearchResponse.alwaysUseFieldBuilders is
		// set.
		this.maybeForceBuilderInitialization();
	}
	
	SearchResponseBuilder(final BuilderParent parent) {
		super(parent);
		this.listings = Collections.emptyList();
		this.maybeForceBuilderInitialization();
	}
	
	@Override
	protected final FieldAccessorTable internalGetFieldAccessorTable() {
		return Descriptors.searchResponseFieldAccessorTable;
	}
	
	private void maybeForceBuilderInitialization() {
		if (SearchResponse.alwaysUseFieldBuilders) {
			this.getListingsFieldBuilder();
		}
	}
	
	private SearchResponseBuilder copyBuilder() {
		// buildPartial clears bit 0x1, so this builder's list becomes shared with the copy, and
		// each side copies it on its next add.
		return new SearchResponseBuilder().mergeFrom(this.buildPartial());
	}
	
	@Override
	public final Descriptor getDescriptorForType() {
		return SearchResponse.getDescriptor();
	}
	
	public final SearchResponse build() {
		final SearchResponse buildPartial = this.buildPartial();
		if (!buildPartial.isInitialized()) {
			throw newUninitializedMessageException(buildPartial);
		}
		return buildPartial;
	}
	
	public final SearchResponse buildPartial() {
		int bits = 0;
		final SearchResponse result = new SearchResponse('\0');
		final int builderBits = this.bits;
		if (this.listingsBuilder == null) {
			if ((this.bits & 0x1) == 0x1) {
				// The list is wrapped read-only and handed to the message. Clearing bit 0x1 makes
				// the next add here copy the list instead of changing the one the built message
				// holds.
				this.listings = Collections.unmodifiableList(this.listings);
				this.bits &= 0xFFFFFFFE;
			}
			result.listings = this.listings;
		}
		else {
			result.listings = this.listingsBuilder.build();
		}
		// Builder bit 0x2 becomes message bit 0x1.
		if ((builderBits & 0x2) == 0x2) {
			bits = 1;
		}
		result.total = this.total;
		result.bits = bits;
		this.onBuilt();
		return result;
	}
	
	private SearchResponseBuilder mergeFromMessage(final ProtoMessage other) {
		if (other instanceof SearchResponse) {
			return this.mergeFrom((SearchResponse)other);
		}
		super.mergeFrom(other);
		return this;
	}
	
	public final SearchResponseBuilder mergeFrom(final SearchResponse searchResponse) {
		if (searchResponse == SearchResponse.getDefaultInstance()) {
			return this;
		}
		if (this.listingsBuilder == null) {
			if (!searchResponse.listings.isEmpty()) {
				// An empty builder list is replaced by the source list itself, with bit 0x1
				// cleared so that a later add copies first. Otherwise the source entries are
				// appended to an owned copy: a builder holding [a] merged with [b, c] gives [a, b,
				// c].
				if (this.listings.isEmpty()) {
					this.listings = searchResponse.listings;
					this.bits &= 0xFFFFFFFE;
				}
				else {
					this.ensureListingsIsMutable();
					this.listings.addAll(searchResponse.listings);
				}
				this.onChanged();
			}
		}
		else if (!searchResponse.listings.isEmpty()) {
			// When the field builder holds nothing it is dropped and the source list is shared; it
			// is built again only if SearchResponse.alwaysUseFieldBuilders is set.
			if (this.listingsBuilder.isEmpty()) {
				this.listingsBuilder.parent = null;
				this.listingsBuilder = null;
				this.listings = searchResponse.listings;
				this.bits &= 0xFFFFFFFE;
				RepeatedFieldBuilder<Page, PageBuilder, SettingsOrBuilder> listingsFieldBuilder;
				if (SearchResponse.alwaysUseFieldBuilders) {
					listingsFieldBuilder = this.getListingsFieldBuilder();
				}
				else {
					listingsFieldBuilder = null;
				}
				this.listingsBuilder = listingsFieldBuilder;
			}
			else {
				this.listingsBuilder.addAllMessages(searchResponse.listings);
			}
		}
		// total is merged only when the source has it set, and then the source value replaces the
		// builder's.
		final int bits = searchResponse.bits;
		boolean hasTotal;
		if ((bits & 0x1) == 0x1) {
			hasTotal = true;
		}
		else {
			hasTotal = false;
		}
		if (hasTotal) {
			final int total = searchResponse.total;
			this.bits |= 0x2;
			this.total = total;
			this.onChanged();
		}
		this.mergeUnknownFields(searchResponse.getUnknownFields());
		return this;
	}
	
	private SearchResponseBuilder mergeFromStream(final CodedInput input, final ExtensionRegistryLite extensionRegistry) {
		final UnknownFieldsBuilder unknownFields = UnknownFields.newBuilder(this.unknownFields);
		int tag;
		do {
			// Each tag is (field number << 3) | wire type; 0 marks the end of input.
			tag = input.readTag();
			switch (tag) {
				case 0: {
					this.setUnknownFields(unknownFields.build());
					this.onChanged();
					return this;
				}
				default: {
					if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
						this.setUnknownFields(unknownFields.build());
						this.onChanged();
						return this;
					}
					continue;
				}
				case 10: {
					// Tag 10 is field 1, length-delimited. Each Page is parsed into a new
					// PageBuilder and built with buildPartial, so no initialization check runs on
					// it.
					final PageBuilder pageBuilder = Page.newBuilder();
					input.readMessage(pageBuilder, extensionRegistry);
					final Page buildPartial = pageBuilder.buildPartial();
					if (this.listingsBuilder == null) {
						this.ensureListingsIsMutable();
						this.listings.add(buildPartial);
						this.onChanged();
						continue;
					}
					this.listingsBuilder.addMessage(buildPartial);
					continue;
				}
				// Tag 16 is field 2 as a varint.
				case 16:
				{
					this.bits |= 0x2;
					this.total = input.readInt32();
					continue;
				}
			}
		} while (true);
	}
	
	private void ensureListingsIsMutable() {
		// Copies at most once until ownership is lost: bit 0x1 then stays set until buildPartial
		// or a shared-list merge clears it.
		if ((this.bits & 0x1) != 0x1) {
			this.listings = new ArrayList<Page>(this.listings);
			this.bits |= 0x1;
		}
	}
	
	private RepeatedFieldBuilder<Page, PageBuilder, SettingsOrBuilder> getListingsFieldBuilder() {
		if (this.listingsBuilder == null) {
			// The ownership flag is passed along with the list. Afterwards listings is null, so
			// all list access must go through the field builder.
			this.listingsBuilder = new RepeatedFieldBuilder<Page, PageBuilder, SettingsOrBuilder>(this.listings, (this.bits & 0x1) == 0x1, this.getParentForChildren(), this.isClean);
			this.listings = null;
		}
		return this.listingsBuilder;
	}
	
	@Override
	public final ProtoMessage getDefaultInstanceForType() {
		return SearchResponse.getDefaultInstance();
	}
	
	@Override
	public final boolean isInitialized() {
		return true;
	}
}
