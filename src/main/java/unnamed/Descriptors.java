package unnamed;

/**
 * Holder of the market messages' descriptors and field accessor tables (the outer class protoc
 * makes for a .proto file). The schema was not recovered, so each descriptor names its message only.
 */
final class Descriptors {
   private Descriptors() {
   }

   static final Descriptor appEventDescriptor = new Descriptor("AppEvent");
   static final FieldAccessorTable appEventFieldAccessorTable = new FieldAccessorTable(appEventDescriptor);
   static final Descriptor appInfoDescriptor = new Descriptor("AppInfo");
   static final FieldAccessorTable appInfoFieldAccessorTable = new FieldAccessorTable(appInfoDescriptor);
   static final Descriptor appMetadataDescriptor = new Descriptor("AppMetadata");
   static final FieldAccessorTable appMetadataFieldAccessorTable = new FieldAccessorTable(appMetadataDescriptor);
   static final Descriptor batchResponseDescriptor = new Descriptor("BatchResponse");
   static final FieldAccessorTable batchResponseFieldAccessorTable = new FieldAccessorTable(batchResponseDescriptor);
   static final Descriptor directoryDescriptor = new Descriptor("Directory");
   static final FieldAccessorTable directoryFieldAccessorTable = new FieldAccessorTable(directoryDescriptor);
   static final Descriptor emptyMessageDescriptor = new Descriptor("EmptyMessage");
   static final FieldAccessorTable emptyMessageFieldAccessorTable = new FieldAccessorTable(emptyMessageDescriptor);
   static final Descriptor entryDescriptor = new Descriptor("Entry");
   static final FieldAccessorTable entryFieldAccessorTable = new FieldAccessorTable(entryDescriptor);
   static final Descriptor entryListDescriptor = new Descriptor("EntryList");
   static final FieldAccessorTable entryListFieldAccessorTable = new FieldAccessorTable(entryListDescriptor);
   static final Descriptor imageDescriptor = new Descriptor("Image");
   static final FieldAccessorTable imageFieldAccessorTable = new FieldAccessorTable(imageDescriptor);
   static final Descriptor itemDescriptor = new Descriptor("Item");
   static final FieldAccessorTable itemFieldAccessorTable = new FieldAccessorTable(itemDescriptor);
   static final Descriptor markerDescriptor = new Descriptor("Marker");
   static final FieldAccessorTable markerFieldAccessorTable = new FieldAccessorTable(markerDescriptor);
   static final Descriptor nameValueDescriptor = new Descriptor("NameValue2");
   static final FieldAccessorTable nameValueFieldAccessorTable = new FieldAccessorTable(nameValueDescriptor);
   static final Descriptor pageDescriptor = new Descriptor("Page");
   static final FieldAccessorTable pageFieldAccessorTable = new FieldAccessorTable(pageDescriptor);
   static final Descriptor pageListDescriptor = new Descriptor("PageList");
   static final FieldAccessorTable pageListFieldAccessorTable = new FieldAccessorTable(pageListDescriptor);
   static final Descriptor pageRequestDescriptor = new Descriptor("PageRequest");
   static final FieldAccessorTable pageRequestFieldAccessorTable = new FieldAccessorTable(pageRequestDescriptor);
   static final Descriptor policyDescriptor = new Descriptor("Policy");
   static final FieldAccessorTable policyFieldAccessorTable = new FieldAccessorTable(policyDescriptor);
   static final Descriptor recordDescriptor = new Descriptor("Record");
   static final FieldAccessorTable recordFieldAccessorTable = new FieldAccessorTable(recordDescriptor);
   static final Descriptor record2Descriptor = new Descriptor("Record2");
   static final FieldAccessorTable record2FieldAccessorTable = new FieldAccessorTable(record2Descriptor);
   static final Descriptor ruleDescriptor = new Descriptor("Rule");
   static final FieldAccessorTable ruleFieldAccessorTable = new FieldAccessorTable(ruleDescriptor);
   static final Descriptor searchResponseDescriptor = new Descriptor("SearchResponse");
   static final FieldAccessorTable searchResponseFieldAccessorTable = new FieldAccessorTable(searchResponseDescriptor);
   static final Descriptor statusMessageDescriptor = new Descriptor("StatusMessage");
   static final FieldAccessorTable statusMessageFieldAccessorTable = new FieldAccessorTable(statusMessageDescriptor);
}
