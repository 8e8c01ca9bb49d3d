/*
 * Builds Record2 messages from eleven fields, each with a presence bit in bitField, from 0x1 for
 * name up to 0x400 for proto3Name. Values come from setters, from merging another Record2, or from
 * parsing bytes. The text fields are held as Object: a String after a setter or a merge, and a
 * ByteString straight after parsing. buildPartial copies every value and the presence bits into
 * the record, and buildChecked also requires the first four bits to be set. clone goes through
 * buildPartial and mergeFrom(Record2).
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;

public final class OptionBuilder extends GeneratedMessageBuilder
	implements OptionOrBuilder {
	/**
	 * Presence mask: 0x1 name, 0x2 deprecated, 0x4 number, 0x8 typeName, then 0x10 through 0x400
	 * for label through proto3Name, in declaration order.
	 */
	private int bitField;
	/**
	 * Each text field holds either a String or a ByteString, depending on how it was last set.
	 */
	private Object name = "";
	boolean deprecated;
	private int number;
	private Object typeName = "";
	private Object label = "";
	private Object jsonName = "";
	private Object defaultValue = "";
	private Object extendee = "";
	private Object oneofName = "";
	private Object optionsName = "";
	private Object proto3Name = "";

	/**
	 * The parent, if given, is told of changes through onChanged(), so an enclosing builder sees
	 * edits made here.
	 */
	OptionBuilder(BuilderParent parent) {
		super(parent);

		boolean flag = Record2.alwaysUseFieldBuilders;
	}

	OptionBuilder() {
		boolean flag = Record2.alwaysUseFieldBuilders;
	}

	OptionBuilder(BuilderParent parent, byte unused) {
		this(parent);
	}

	@Override
	public final AbstractMessageBuilder mergeFrom(CodedInput codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
		return this.parseFields(codedInputStream, extensionRegistryLite);
	}

	@Override
	public final AbstractMessageBuilder mergeFrom(ProtoMessage message) {
		return this.mergeFromMessage(message);
	}

	@Override
	public final GeneratedMessageBuilder clone() {
		return this.newBuilderCopy();
	}

	@Override
	public final ProtoMessage build() {
		return this.buildChecked();
	}
	
    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        return Descriptors.record2FieldAccessorTable;
    }

    /**
     * A primitive needs no null check; setting the bit makes the value count as present even when
     * it is false.
     */
    public final OptionBuilder setDeprecated(boolean value) {
      this.bitField |= 2;
      this.deprecated = value;
      this.onChanged();
      return this;
    }

	public final OptionBuilder setNumber(int value) {
		this.bitField |= 4;
		this.number = value;
		this.onChanged();
		return this;
	}

	private OptionBuilder newBuilderCopy() {
		// The copy receives only the fields whose bits are set, with byte strings decoded to
		// String by mergeFrom(Record2), plus the unknown fields.
		return new OptionBuilder()
				.mergeFrom(this.buildPartial());
	}

	@Override
	public final Descriptor getDescriptorForType() {
		return Record2.getDescriptor();
	}

	/**
	 * Throws if isInitialized() on the result is false, which happens when any of the first four
	 * fields lacks its presence bit.
	 */
	public final Record2 buildChecked() {
		final Record2 result = this.buildPartial();
		if (!result.isInitialized()) {
			throw newUninitializedMessageException(result);
		}
		return result;
	}

	public final Record2 buildPartial() {
		final Record2 record;
		{
			// count becomes the record's presence mask, built bit by bit, and it equals bitField &
			// 0x7FF; for example, bitField 0x5 gives 0x5, meaning name and number are present.
			final int n = this.bitField;
			int count = 0;
			record = new Record2('\0');
			if ((n & 1) == 1) {
				count = 1;
			}
			// Values are copied whether or not their bit is set, so an unset field carries the
			// builder's initial value into the record. The builder fields map in bit order onto
			// differently named record fields, for example deprecated to enabled and proto3Name to
			// label.
			record.name = this.name;
			if ((n & 2) == 2) {
				count |= 0x00000002;
			}
			record.enabled = this.deprecated;
			if ((n & 4) == 4) {
				count |= 0x00000004;
			}
			record.count = this.number;
			if ((n & 8) == 8) {
				count |= 0x00000008;
			}
			record.title = this.typeName;
			if ((n & 0x10) == 16) {
				count |= 0x00000010;
			}
			record.subtitle = this.label;
			if ((n & 32) == 32) {
				count |= 0x00000020;
			}
			record.author = this.jsonName;
			if ((n & 64) == 64) {
				count |= 0x00000040;
			}
			record.summary = this.defaultValue;
			if ((n & 128) == 128) {
				count |= 0x00000080;
			}
			record.url = this.extendee;
			if ((n & 256) == 256) {
				count |= 0x00000100;
			}
			record.path = this.oneofName;
			if ((n & 512) == 512) {
				count |= 0x00000200;
			}
			record.token = this.optionsName;
			if ((n & 1024) == 1024) {
				count |= 0x00000400;
			}
			record.label = this.proto3Name;
			record.bitField0 = count;
		}
		this.onBuilt();
		return record;
	}

	private OptionBuilder mergeFromMessage(final ProtoMessage record) {
		if (record instanceof Record2) {
			return this.mergeFrom((Record2) record);
		}
		super.mergeFrom(record);
		return this;
	}

	public final OptionBuilder mergeFrom(final Record2 record) {
		// Merging the default instance returns at once, so its unknown fields are not merged
		// either.
		if (record == Record2.getDefaultInstance()) {
			return this;
		}
		// Only fields present in the record are copied; each one goes through its setter, which
		// sets the builder's bit and calls onChanged.
		if (record.hasName()) {
			Object o = record.name;
			final String s2;
			if (o instanceof String) {
				s2 = (String) o;
			} else {
				final ByteString byteString = (ByteString) o;
				s2 = byteString.toStringUtf8();
				// A byte string is swapped in the record for its decoded String only when Internal.isValidUtf8
				// accepts it, so later reads avoid decoding again. The builder gets the String
				// either way.
				if (Internal.isValidUtf8(byteString)) {
					record.name = s2;
				}
			}
			final String s = s2;
			this.setName(s);
		}
		if (record.hasEnabled()) {
			this.setDeprecated(record.enabled);
		}
		if (record.hasCount()) {
			this.setNumber(record.count);
		}
		if (record.hasTitle()) {
			Object o2 = record.title;
			final String s4;
			if (o2 instanceof String) {
				s4 = (String) o2;
			} else {
				final ByteString byteString = (ByteString) o2;
				s4 = byteString.toStringUtf8();
				if (Internal.isValidUtf8(byteString)) {
					record.title = s4;
				}
			}
			final String s3 = s4;
			this.setTypeName(s3);
		}
		// From here on, presence is read from bitField0 directly, using the same masks that
		// buildPartial writes: 0x10 for subtitle through 0x400 for label.
		int n = (((record.bitField0 & 0x10) == 0x10) ? 1 : 0);
		if (n != 0) {
			Object o3 = record.subtitle;
			final String s6;
			if (o3 instanceof String) {
				s6 = (String) o3;
			} else {
				final ByteString byteString = (ByteString) o3;
				s6 = byteString.toStringUtf8();
				if (Internal.isValidUtf8(byteString)) {
					record.subtitle = s6;
				}
			}
			final String s5 = s6;
			this.setLabel(s5);
		}
		n = (((record.bitField0 & 0x20) == 0x20) ? 1 : 0);
		if (n != 0) {
			Object o4 = record.author;
			final String s8;
			if (o4 instanceof String) {
				s8 = (String) o4;
			} else {
				final ByteString byteString = (ByteString) o4;
				s8 = byteString.toStringUtf8();
				if (Internal.isValidUtf8(byteString)) {
					record.author = s8;
				}
			}
			final String s7 = s8;
			this.setJsonName(s7);
		}
		n = (((record.bitField0 & 0x40) == 0x40) ? 1 : 0);
		if (n != 0) {
			Object o5 = record.summary;
			final String s10;
			if (o5 instanceof String) {
				s10 = (String) o5;
			} else {
				final ByteString byteString = (ByteString) o5;
				s10 = byteString.toStringUtf8();
				if (Internal.isValidUtf8(byteString)) {
					record.summary = s10;
				}
			}
			final String s9 = s10;
			this.setDefaultValue(s9);
		}
		n = (((record.bitField0 & 0x80) == 0x80) ? 1 : 0);
		if (n != 0) {
			Object o6 = record.url;
			final String s12;
			if (o6 instanceof String) {
				s12 = (String) o6;
			} else {
				final ByteString byteString = (ByteString) o6;
				s12 = byteString.toStringUtf8();
				if (Internal.isValidUtf8(byteString)) {
					record.url = s12;
				}
			}
			final String s11 = s12;
			this.setExtendee(s11);
		}
		n = (((record.bitField0 & 0x100) == 0x100) ? 1 : 0);
		if (n != 0) {
			Object o7 = record.path;
			final String s14;
			if (o7 instanceof String) {
				s14 = (String) o7;
			} else {
				final ByteString byteString = (ByteString) o7;
				s14 = byteString.toStringUtf8();
				if (Internal.isValidUtf8(byteString)) {
					record.path = s14;
				}
			}
			final String s13 = s14;
			this.setOneofName(s13);
		}
		n = (((record.bitField0 & 0x200) == 0x200) ? 1 : 0);
		if (n != 0) {
			Object o8 = record.token;
			final String s16;
			if (o8 instanceof String) {
				s16 = (String) o8;
			} else {
				final ByteString byteString = (ByteString) o8;
				s16 = byteString.toStringUtf8();
				if (Internal.isValidUtf8(byteString)) {
					record.token = s16;
				}
			}
			final String s15 = s16;
			this.setOptionsName(s15);
		}
		n = (((record.bitField0 & 0x400) == 0x400) ? 1 : 0);
		if (n != 0) {
			Object o9 = record.label;
			final String s18;
			if (o9 instanceof String) {
				s18 = (String) o9;
			} else {
				final ByteString byteString = (ByteString) o9;
				s18 = byteString.toStringUtf8();
				if (Internal.isValidUtf8(byteString)) {
					record.label = s18;
				}
			}
			final String s17 = s18;
			this.setProto3Name(s17);
		}
		// merges the unknown fields of the record
		this.mergeUnknownFields(record.getUnknownFields());
		return this;
	}

	@Override
	public final boolean isInitialized() {
		// Requires bits 0x1 through 0x8; for example, bitField 0x7 fails because typeName is
		// missing, while 0xF passes whatever the higher bits are.
		boolean b2 = (this.bitField & 0x1) == 0x1;
		if (!b2) {
			return false;
		}
		b2 = ((this.bitField & 0x2) == 0x2);
		if (!b2) {
			return false;
		}
		b2 = ((this.bitField & 0x4) == 0x4);
		if (!b2) {
			return false;
		}
		final boolean b3 = (this.bitField & 0x8) == 0x8;
		if (!b3) {
			return false;
		}
		return true;
	}

	/**
	 * Reads tags until tag 0 or an unknown tag that parseUnknownField() declines. Each tag is the
	 * field number shifted left 3 bits plus the wire type. For example, 10 is field 1 as
	 * length-delimited, and 16 is field 2 as varint.
	 */
	private OptionBuilder parseFields(final CodedInput codedInputStream, final ExtensionRegistryLite extensionRegistryLite) {
		// Seeded with the current unknown fields, so they add up across parses.
		final UnknownFieldsBuilder unknownFields = UnknownFields.newBuilder(this.unknownFields);
		while (true) {
			final int tag = codedInputStream.readTag();
			switch (tag) {
			default:
				// parseUnknownField() returns false for an end-group tag or an unparsable field.
				// That ends the parse after the unknown fields gathered so far are stored.
				if (this.parseUnknownField(codedInputStream, unknownFields, extensionRegistryLite, tag)) {
					continue;
				}
				this.setUnknownFields(unknownFields.build());
				this.onChanged();
				return this;
			case 0:
				this.setUnknownFields(unknownFields.build());
				this.onChanged();
				return this;
			case 10:
				// If a tag repeats, the later value overwrites the earlier one.
				this.bitField |= 1;
				// Kept as raw bytes with no UTF-8 check; decoding happens later, for example when
				// mergeFrom(Record2) turns the value into a String.
				this.name = codedInputStream.readBytes();
				continue;
			case 16:
				this.bitField |= 2;
				this.deprecated = codedInputStream.readBool();
				continue;
			// Tag 24 is field 3 as a varint: (3 << 3) | 0.
			case 24:
				this.bitField |= 4;
				this.number = codedInputStream.readInt32();
				continue;
			case 34:
				this.bitField |= 8;
				this.typeName = codedInputStream.readBytes();
				continue;
			case 42:
				this.bitField |= 16;
				this.label = codedInputStream.readBytes();
				continue;
			case 50:
				this.bitField |= 32;
				this.jsonName = codedInputStream.readBytes();
				continue;
			case 58:
				this.bitField |= 64;
				this.defaultValue = codedInputStream.readBytes();
				continue;
			case 66:
				this.bitField |= 128;
				this.extendee = codedInputStream.readBytes();
				continue;
			case 74:
				this.bitField |= 256;
				this.oneofName = codedInputStream.readBytes();
				continue;
			case 82:
				this.bitField |= 512;
				this.optionsName = codedInputStream.readBytes();
				continue;
			// Tag 90 is field 11 as length-delimited: (11 << 3) | 2.
			case 90:
				this.bitField |= 1024;
				this.proto3Name = codedInputStream.readBytes();
				continue;
			}
		}
	}

	public final OptionBuilder setName(final String label) {
		// The null check runs before any change, so a rejected call leaves both the bit and the
		// value as they were.
		if (label == null) {
			throw new NullPointerException();
		}
		this.bitField |= 1;
		this.name = label;
		this.onChanged();
		return this;
	}

	public final OptionBuilder setTypeName(final String label) {
		if (label == null) {
			throw new NullPointerException();
		}
		// Bit 0x8 is the last of the four bits that isInitialized requires.
		this.bitField |= 8;
		this.typeName = label;
		this.onChanged();
		return this;
	}

	public final OptionBuilder setLabel(final String label) {
		if (label == null) {
			throw new NullPointerException();
		}
		// From this field on, the bits are optional as far as isInitialized is concerned.
		this.bitField |= 16;
		this.label = label;
		this.onChanged();
		return this;
	}

	public final OptionBuilder setJsonName(final String label) {
		if (label == null) {
			throw new NullPointerException();
		}
		this.bitField |= 32;
		this.jsonName = label;
		this.onChanged();
		return this;
	}

	public final OptionBuilder setDefaultValue(final String label) {
		if (label == null) {
			throw new NullPointerException();
		}
		this.bitField |= 64;
		this.defaultValue = label;
		this.onChanged();
		return this;
	}

	public final OptionBuilder setExtendee(final String label) {
		if (label == null) {
			throw new NullPointerException();
		}
		this.bitField |= 128;
		this.extendee = label;
		this.onChanged();
		return this;
	}

	public final OptionBuilder setOneofName(final String label) {
		if (label == null) {
			throw new NullPointerException();
		}
		this.bitField |= 256;
		this.oneofName = label;
		this.onChanged();
		return this;
	}

	public final OptionBuilder setOptionsName(final String label) {
		if (label == null) {
			throw new NullPointerException();
		}
		this.bitField |= 512;
		this.optionsName = label;
		this.onChanged();
		return this;
	}

	public final OptionBuilder setProto3Name(final String label) {
		if (label == null) {
			throw new NullPointerException();
		}
		this.bitField |= 1024;
		this.proto3Name = label;
		this.onChanged();
		return this;
	}

	@Override
	public final ProtoMessage getDefaultInstanceForType() {
		return Record2.getDefaultInstance();
	}

	/**
	 * Creates a builder with no parent.
	 */
	static OptionBuilder create() {
		return new OptionBuilder();
	}
}
