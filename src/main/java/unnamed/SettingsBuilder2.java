/*
 * Accumulates the seven singular sub-message fields of an Entry and turns them into Entry
 * instances. Each field lives in one of two places: a plain default* field, or a
 * SingleFieldBuilder once one has been created for it. bitField0 records which fields are present.
 * Values arrive through mergeFrom(Entry), which merges or replaces per field, or through
 * mergeFrom(CodedInput), which decodes length-delimited tags into the same slots. buildPartial
 * then copies every slot and the presence bits into a fresh Entry, and build adds an
 * initialization check. The slot names do not match the Entry fields they feed; for example the
 * map slot becomes Entry.name.
 */
package unnamed;

import com.google.protobuf.ExtensionRegistryLite;

public final class SettingsBuilder2 extends GeneratedMessageBuilder implements SettingsOrBuilder3
{

    /**
     * Each builder stays null unless maybeForceBuilderInitialization creates it. Once one exists
     * it holds the field's value, and the matching default* field is set to null.
     */
    private SingleFieldBuilder<StatusMessage, StatusMessageBuilder, StatusMessageOrBuilder> mapFieldBuilder;
    private SingleFieldBuilder<EmptyMessage, EmptyMessageBuilder, EmptyMessageOrBuilder> styleFieldBuilder;
    private SingleFieldBuilder<PageList, PageListBuilder, PageListOrBuilder> valueFieldBuilder;
    private SingleFieldBuilder<SearchResponse, SearchResponseBuilder, SearchResponseOrBuilder> nameFieldBuilder;
    private SingleFieldBuilder<BatchResponse, ItemListBuilder, ItemListOrBuilder> flagFieldBuilder;
    private SingleFieldBuilder<Marker, MarkerBuilder, MarkerOrBuilder> rangeFieldBuilder;
    private SingleFieldBuilder<Directory, ListMessageBuilder, PlaceholderOrBuilder> limitFieldBuilder;
    /**
     * These hold a field's value while its builder is null. Each starts as its type's shared
     * default instance. Every read checks the builder first, so the null left behind after handoff
     * to a builder is never read.
     */
    private StatusMessage defaultMap;
    private EmptyMessage defaultStyle;
    private PageList defaultValue;
    private SearchResponse defaultName;
    private BatchResponse defaultFlag;
    private Marker defaultRange;
    private Directory defaultLimit;
    /**
     * Presence bits, one per slot: 0x01 map (Entry.name), 0x02 name (type), 0x04 value (options),
     * 0x08 limit (location), 0x10 range (extension), 0x20 flag (value), 0x40 style (nested).
     */
    private int bitField0;

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable()
    {
        return Descriptors.entryFieldAccessorTable;
    }

    SettingsBuilder2()
    {
        // The defaults must be set before maybeForceBuilderInitialization, because any builder it
        // creates is seeded from them.
        this.defaultMap = StatusMessage.getDefaultInstance();
        this.defaultName = SearchResponse.getDefaultInstance();
        this.defaultValue = PageList.getDefaultInstance();
        this.defaultLimit = Directory.getDefaultInstance();
        this.defaultRange = Marker.getDefaultInstance();
        this.defaultFlag = BatchResponse.getDefaultInstance();
        this.defaultStyle = EmptyMessage.getDefaultInstance();
        maybeForceBuilderInitialization();
    }

    private void maybeForceBuilderInitialization()
    {
        // When the flag is false nothing is created here, and every field keeps living in its
        // default* slot.
        if (Entry.alwaysUseFieldBuilders)
        {
            if (this.mapFieldBuilder == null)
            {
                this.mapFieldBuilder = new SingleFieldBuilder<StatusMessage, StatusMessageBuilder, StatusMessageOrBuilder>(this.defaultMap, getParentForChildren(), this.isClean);
                // Once the builder owns the value, this slot is cleared, so there is one place
                // that holds the field.
                this.defaultMap = null;
            }
            if (this.nameFieldBuilder == null)
            {
                this.nameFieldBuilder = new SingleFieldBuilder<SearchResponse, SearchResponseBuilder, SearchResponseOrBuilder>(this.defaultName, getParentForChildren(), this.isClean);
                this.defaultName = null;
            }
            if (this.valueFieldBuilder == null)
            {
                this.valueFieldBuilder = new SingleFieldBuilder<PageList, PageListBuilder, PageListOrBuilder>(this.defaultValue, getParentForChildren(), this.isClean);
                this.defaultValue = null;
            }
            if (this.limitFieldBuilder == null)
            {
                this.limitFieldBuilder = new SingleFieldBuilder<Directory, ListMessageBuilder, PlaceholderOrBuilder>(this.defaultLimit, getParentForChildren(), this.isClean);
                this.defaultLimit = null;
            }
            if (this.rangeFieldBuilder == null)
            {
                this.rangeFieldBuilder = new SingleFieldBuilder<Marker, MarkerBuilder, MarkerOrBuilder>(this.defaultRange, getParentForChildren(), this.isClean);
                this.defaultRange = null;
            }
            if (this.flagFieldBuilder == null)
            {
                this.flagFieldBuilder = new SingleFieldBuilder<BatchResponse, ItemListBuilder, ItemListOrBuilder>(this.defaultFlag, getParentForChildren(), this.isClean);
                this.defaultFlag = null;
            }
            if (this.styleFieldBuilder == null)
            {
                this.styleFieldBuilder = new SingleFieldBuilder<EmptyMessage, EmptyMessageBuilder, EmptyMessageOrBuilder>(this.defaultStyle, getParentForChildren(), this.isClean);
                this.defaultStyle = null;
            }
        }
    }

    private SettingsBuilder2(BuilderParent parent)
    {
        // This constructor attaches to a parent and then does the same default seeding as the
        // no-argument one.
        super(parent);
        this.defaultMap = StatusMessage.getDefaultInstance();
        this.defaultName = SearchResponse.getDefaultInstance();
        this.defaultValue = PageList.getDefaultInstance();
        this.defaultLimit = Directory.getDefaultInstance();
        this.defaultRange = Marker.getDefaultInstance();
        this.defaultFlag = BatchResponse.getDefaultInstance();
        this.defaultStyle = EmptyMessage.getDefaultInstance();
        maybeForceBuilderInitialization();
    }

    SettingsBuilder2(BuilderParent parent, byte unused)
    {
        // The byte is ignored. This package-visible overload just reaches the private parent
        // constructor.
        this(parent);
    }

    static SettingsBuilder2 create()
    {
        return new SettingsBuilder2();
    }

    @Override
    public SettingsBuilder2 clone()
    {
        return duplicate();
    }

    private SettingsBuilder2 duplicate()
    {
        // Copying works through a snapshot. buildPartial captures the current slots and bits, and
        // merging that snapshot into a fresh builder reproduces the present fields and the unknown
        // fields. The snapshot is a new object, so the identity check against the default instance
        // in mergeFrom never short-circuits it.
        return new SettingsBuilder2().mergeFrom(buildPartial());
    }

    @Override
    public Descriptor getDescriptorForType()
    {
        return Entry.getDescriptor();
    }

    @Override
    public Entry getDefaultInstanceForType()
    {
        return Entry.getDefaultInstance();
    }

    public Entry build()
    {
        // buildPartial never fails. Only this path rejects a result whose isInitialized is false.
        Entry result = buildPartial();
        if (!result.isInitialized())
        {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    public Entry buildPartial()
    {
        Entry result = new Entry('\0');
        // Only presence bits set on this builder are carried over, one for one. Every slot's value
        // is assigned whether or not its bit is set. For example, bitField0 = 0x05 gives
        // result.bitField = 0x05, yet all seven fields are still filled, with default instances
        // where nothing was set.
        int from_bitField = bitField0;
        int to_bitField = 0;
        if ((from_bitField & 0x00000001) == 0x00000001)
        {
            to_bitField |= 0x00000001;
        }
        // A builder, when present, wins over the plain slot, which is null in that case.
        if (mapFieldBuilder == null)
        {
            result.name = defaultMap;
        } else
        {
            result.name = mapFieldBuilder.build();
        }
        if ((from_bitField & 0x00000002) == 0x00000002)
        {
            to_bitField |= 0x00000002;
        }
        if (nameFieldBuilder == null)
        {
            result.type = defaultName;
        } else
        {
            result.type = nameFieldBuilder.build();
        }
        if ((from_bitField & 0x00000004) == 0x00000004)
        {
            to_bitField |= 0x00000004;
        }
        if (valueFieldBuilder == null)
        {
            result.options = defaultValue;
        } else
        {
            result.options = valueFieldBuilder.build();
        }
        if ((from_bitField & 0x00000008) == 0x00000008)
        {
            to_bitField |= 0x00000008;
        }
        if (limitFieldBuilder == null)
        {
            result.location = defaultLimit;
        } else
        {
            result.location = limitFieldBuilder.build();
        }
        if ((from_bitField & 0x00000010) == 0x00000010)
        {
            to_bitField |= 0x00000010;
        }
        if (rangeFieldBuilder == null)
        {
            result.extension = defaultRange;
        } else
        {
            result.extension = rangeFieldBuilder.build();
        }
        if ((from_bitField & 0x00000020) == 0x00000020)
        {
            to_bitField |= 0x00000020;
        }
        if (flagFieldBuilder == null)
        {
            result.value = defaultFlag;
        } else
        {
            result.value = flagFieldBuilder.build();
        }
        if ((from_bitField & 0x00000040) == 0x00000040)
        {
            to_bitField |= 0x00000040;
        }
        if (styleFieldBuilder == null)
        {
            result.nested = defaultStyle;
        } else
        {
            result.nested = styleFieldBuilder.build();
        }
        // The bits are assigned after all seven values, so the result is complete before onBuilt
        // runs.
        result.bitField = to_bitField;
        onBuilt();
        return result;
    }

    public SettingsBuilder2 mergeFrom(ProtoMessage other)
    {
        // Entry inputs take the field-by-field merge below. Any other message goes to the generic
        // merge in the base class.
        if (other instanceof Entry)
        {
            return mergeFrom((Entry) other);
        } else
        {
            super.mergeFrom(other);
            return this;
        }
    }

    public SettingsBuilder2 mergeFrom(Entry other)
    {
        // This is a reference comparison. A distinct but empty Entry still walks every branch,
        // which changes nothing except merging its unknown fields.
        if (other == Entry.getDefaultInstance())
        {
            return this;
        }
        // Each block below follows the same rule. If other has the field, combine it with what
        // this builder holds, then mark the bit. Fields absent from other leave this builder
        // untouched.
        if ((other.bitField & 0x00000001) == 0x00000001)
        {
            StatusMessage value = other.name;
            if (mapFieldBuilder == null)
            {
                // A sub-message merge happens only if this builder already has the field and its
                // value is not the shared default instance. Otherwise other's value is taken as
                // is. Example: bit 0x01 set and defaultMap populated gives
                // newBuilder(defaultMap).mergeFrom(value); bit clear gives defaultMap = value.
                if (((bitField0 & 0x00000001) == 0x00000001) && defaultMap != StatusMessage.getDefaultInstance())
                {
                    defaultMap = StatusMessage.newBuilder(defaultMap).mergeFrom(value).buildPartial();
                } else
                {
                    defaultMap = value;
                }
                // Only the plain-slot path calls onChanged here. The builder path hands the value
                // to the field builder's mergeFrom instead.
                onChanged();
            } else
            {
                mapFieldBuilder.mergeFrom(value);
            }
            // The bit is set on both paths, so a merged-in default value still counts as present.
            bitField0 |= 0x00000001;
        }
        // This test goes through other's accessor rather than a raw bit test. The slot it feeds is
        // the name builder, with bit 0x02.
        if (other.hasType())
        {
            SearchResponse value = other.type;
            if (nameFieldBuilder == null)
            {
                if (((bitField0 & 0x00000002) == 0x00000002) && defaultName != SearchResponse.getDefaultInstance())
                {
                    defaultName = SearchResponse.newBuilderFrom(defaultName).mergeFrom(value).buildPartial();
                } else
                {
                    defaultName = value;
                }
                onChanged();
            } else
            {
                nameFieldBuilder.mergeFrom(value);
            }
            bitField0 |= 0x00000002;
        }
        if (other.hasOptions())
        {
            PageList value = other.options;
            if (valueFieldBuilder == null)
            {
                if (((bitField0 & 0x00000004) == 0x00000004) && defaultValue != PageList.getDefaultInstance())
                {
                    defaultValue = PageList.newBuilder(defaultValue).mergeFrom(value).buildPartial();
                } else
                {
                    defaultValue = value;
                }
                onChanged();
            } else
            {
                valueFieldBuilder.mergeFrom(value);
            }
            bitField0 |= 0x00000004;
        }
        // Same rule as above, but Directory values are combined through mergeFromMessage and
        // getDefaultForType2 on its builder.
        if ((other.bitField & 0x00000008) == 0x00000008)
        {
            Directory value = other.location;
            if (limitFieldBuilder == null)
            {
                if (((bitField0 & 0x00000008) == 0x00000008) && defaultLimit != Directory.getDefaultInstance())
                {
                    defaultLimit = Directory.newBuilder(defaultLimit).mergeFromMessage(value).getDefaultForType2();
                } else
                {
                    defaultLimit = value;
                }
                onChanged();
            } else
            {
                limitFieldBuilder.mergeFrom(value);
            }
            bitField0 |= 0x00000008;
        }
        if (other.hasExtension())
        {
            Marker value = other.extension;
            if (rangeFieldBuilder == null)
            {
                if (((bitField0 & 0x00000010) == 0x00000010) && defaultRange != Marker.getDefaultInstance())
                {
                    defaultRange = Marker.newBuilder(defaultRange).mergeFrom(value).buildPartial();
                } else
                {
                    defaultRange = value;
                }
                onChanged();
            } else
            {
                rangeFieldBuilder.mergeFrom(value);
            }
            bitField0 |= 0x00000010;
        }
        // BatchResponse values are combined through newBuilderFrom and mergeFromList. The result
        // goes to the flag slot, bit 0x20.
        if (other.hasValue())
        {
            BatchResponse value = other.value;
            if (flagFieldBuilder == null)
            {
                if (((bitField0 & 0x00000020) == 0x00000020) && defaultFlag != BatchResponse.getDefaultInstance())
                {
                    defaultFlag = BatchResponse.newBuilderFrom(defaultFlag).mergeFromList(value).buildPartial();
                } else
                {
                    defaultFlag = value;
                }
                onChanged();
            } else
            {
                flagFieldBuilder.mergeFrom(value);
            }
            bitField0 |= 0x00000020;
        }
        if ((other.bitField & 0x00000040) == 0x00000040)
        {
            EmptyMessage value = other.nested;
            if (styleFieldBuilder == null)
            {
                if (((bitField0 & 0x00000040) == 0x00000040) && defaultStyle != EmptyMessage.getDefaultInstance())
                {
                    defaultStyle = EmptyMessage.newBuilderFrom(defaultStyle).mergeFrom(value).buildPartial();
                } else
                {
                    defaultStyle = value;
                }
                onChanged();
            } else
            {
                styleFieldBuilder.mergeFrom(value);
            }
            bitField0 |= 0x00000040;
        }
        // Unknown fields are merged last, after all known fields.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    @Override
    public boolean isInitialized()
    {
        // This always reports true for the builder itself. build() checks the built Entry instead.
        return true;
    }

    public SettingsBuilder2 mergeFrom(CodedInput input, ExtensionRegistryLite extensionRegistry)
    {
        // Parsing starts from the unknown fields already held, so earlier ones are kept. The
        // combined set is written back only when parsing stops.
        UnknownFieldsBuilder unknownFields = UnknownFields.newBuilder(this.unknownFields);
        while (true)
        {
            // A tag is (field number << 3) | wire type. Every handled case has wire type 2, a
            // length-delimited sub-message. For example, 18 = (2 << 3) | 2 is field 2, and 162 =
            // (20 << 3) | 2 is field 20.
            int tag = input.readTag();
            switch (tag)
            {
                // A tag of 0 means the input is exhausted. Collected unknown fields are saved
                // before returning.
                case 0:
                    setUnknownFields(unknownFields.build());
                    onChanged();
                    return this;
                default:
                    {
                        // Unrecognized tags are kept as unknown fields. A false return stops
                        // parsing early, but everything read so far is kept.
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag))
                        {
                            setUnknownFields(unknownFields.build());
                            onChanged();
                            return this;
                        }
                        break;
                    }
                case 18:
                    {
                        // If the field is already present, the sub-builder is seeded with the
                        // current value. A repeated occurrence in the input then merges into it
                        // instead of replacing it.
                        StatusMessageBuilder subBuilder = StatusMessage.newBuilder();
                        if ((bitField0 & 0x00000001) == 0x00000001)
                        {
                            subBuilder.mergeFrom(mapFieldBuilder == null ? defaultMap : mapFieldBuilder.getMessage());
                        }
                        input.readMessage(subBuilder, extensionRegistry);
                        StatusMessage parsed = subBuilder.buildPartial();
                        // The parsed message is stored wherever the field currently lives: the
                        // plain slot, or the builder if one exists.
                        if (mapFieldBuilder == null)
                        {
                            defaultMap = parsed;
                            onChanged();
                        } else
                        {
                            mapFieldBuilder.setMessage(parsed);
                        }
                        bitField0 |= 0x00000001;
                        break;
                    }
                // Tag 26 = (3 << 3) | 2 is field 3, stored in the name slot, bit 0x02.
                case 26:
                    {
                        SearchResponseBuilder subBuilder = SearchResponse.newBuilder();
                        if ((bitField0 & 0x00000002) == 0x00000002)
                        {
                            subBuilder.mergeFrom(nameFieldBuilder == null ? defaultName : nameFieldBuilder.getMessage());
                        }
                        input.readMessage(subBuilder, extensionRegistry);
                        SearchResponse parsed = subBuilder.buildPartial();
                        if (nameFieldBuilder == null)
                        {
                            defaultName = parsed;
                            onChanged();
                        } else
                        {
                            nameFieldBuilder.setMessage(parsed);
                        }
                        bitField0 |= 0x00000002;
                        break;
                    }
                // Tag 34 = (4 << 3) | 2 is field 4, stored in the value slot, bit 0x04.
                case 34:
                    {
                        PageListBuilder subBuilder = PageList.newBuilder();
                        if ((bitField0 & 0x00000004) == 0x00000004)
                        {
                            subBuilder.mergeFrom(valueFieldBuilder == null ? defaultValue : valueFieldBuilder.getMessage());
                        }
                        input.readMessage(subBuilder, extensionRegistry);
                        PageList parsed = subBuilder.buildPartial();
                        if (valueFieldBuilder == null)
                        {
                            defaultValue = parsed;
                            onChanged();
                        } else
                        {
                            valueFieldBuilder.setMessage(parsed);
                        }
                        bitField0 |= 0x00000004;
                        break;
                    }
                // Tag 74 = (9 << 3) | 2 is field 9, stored in the limit slot, bit 0x08. The
                // Directory builder uses its own merge and build calls.
                case 74:
                    {
                        ListMessageBuilder subBuilder = Directory.newBuilder();
                        if ((bitField0 & 0x00000008) == 0x00000008)
                        {
                            subBuilder.mergeFromMessage(limitFieldBuilder == null ? defaultLimit : limitFieldBuilder.getMessage());
                        }
                        input.readMessage(subBuilder, extensionRegistry);
                        Directory parsed = subBuilder.getDefaultForType2();
                        if (limitFieldBuilder == null)
                        {
                            defaultLimit = parsed;
                            onChanged();
                        } else
                        {
                            limitFieldBuilder.setMessage(parsed);
                        }
                        bitField0 |= 0x00000008;
                        break;
                    }
                // Tag 82 = (10 << 3) | 2 is field 10, stored in the range slot, bit 0x10.
                case 82:
                    {
                        MarkerBuilder subBuilder = Marker.newBuilder();
                        if ((bitField0 & 0x00000010) == 0x00000010)
                        {
                            subBuilder.mergeFrom(rangeFieldBuilder == null ? defaultRange : rangeFieldBuilder.getMessage());
                        }
                        input.readMessage(subBuilder, extensionRegistry);
                        Marker parsed = subBuilder.buildPartial();
                        if (rangeFieldBuilder == null)
                        {
                            defaultRange = parsed;
                            onChanged();
                        } else
                        {
                            rangeFieldBuilder.setMessage(parsed);
                        }
                        bitField0 |= 0x00000010;
                        break;
                    }
                // Tag 106 = (13 << 3) | 2 is field 13, stored in the style slot, bit 0x40. Tag
                // order and bit order differ here: field 13 takes bit 0x40, while field 20 below
                // takes 0x20.
                case 106:
                    {
                        EmptyMessageBuilder subBuilder = EmptyMessage.newBuilder();
                        if ((bitField0 & 0x00000040) == 0x00000040)
                        {
                            subBuilder.mergeFrom(styleFieldBuilder == null ? defaultStyle : styleFieldBuilder.getMessage());
                        }
                        input.readMessage(subBuilder, extensionRegistry);
                        EmptyMessage parsed = subBuilder.buildPartial();
                        if (styleFieldBuilder == null)
                        {
                            defaultStyle = parsed;
                            onChanged();
                        } else
                        {
                            styleFieldBuilder.setMessage(parsed);
                        }
                        bitField0 |= 0x00000040;
                        break;
                    }
                // Tag 162 = (20 << 3) | 2 is field 20, stored in the flag slot, bit 0x20.
                case 162:
                    {
                        ItemListBuilder subBuilder = BatchResponse.newBuilder();
                        if ((bitField0 & 0x00000020) == 0x00000020)
                        {
                            subBuilder.mergeFromList(flagFieldBuilder == null ? defaultFlag : flagFieldBuilder.getMessage());
                        }
                        input.readMessage(subBuilder, extensionRegistry);
                        BatchResponse parsed = subBuilder.buildPartial();
                        if (flagFieldBuilder == null)
                        {
                            defaultFlag = parsed;
                            onChanged();
                        } else
                        {
                            flagFieldBuilder.setMessage(parsed);
                        }
                        bitField0 |= 0x00000020;
                        break;
                    }
            }
        }
    }
}
