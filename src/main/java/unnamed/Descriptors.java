package unnamed;

/**
 * Holder of the market messages' descriptors and field accessor tables (the outer class protoc
 * makes for a .proto file). The schema was not recovered, so each descriptor names its message only.
 */
final class Descriptors {
   private Descriptors() {
   }

   static final chc appEventDescriptor = new chc("AppEvent");
   static final cil appEventFieldAccessorTable = new cil(appEventDescriptor);
   static final chc appInfoDescriptor = new chc("AppInfo");
   static final cil appInfoFieldAccessorTable = new cil(appInfoDescriptor);
   static final chc appMetadataDescriptor = new chc("AppMetadata");
   static final cil appMetadataFieldAccessorTable = new cil(appMetadataDescriptor);
   static final chc batchResponseDescriptor = new chc("BatchResponse");
   static final cil batchResponseFieldAccessorTable = new cil(batchResponseDescriptor);
   static final chc directoryDescriptor = new chc("Directory");
   static final cil directoryFieldAccessorTable = new cil(directoryDescriptor);
   static final chc emptyMessageDescriptor = new chc("EmptyMessage");
   static final cil emptyMessageFieldAccessorTable = new cil(emptyMessageDescriptor);
   static final chc entryDescriptor = new chc("Entry");
   static final cil entryFieldAccessorTable = new cil(entryDescriptor);
   static final chc entryListDescriptor = new chc("EntryList");
   static final cil entryListFieldAccessorTable = new cil(entryListDescriptor);
   static final chc imageDescriptor = new chc("Image");
   static final cil imageFieldAccessorTable = new cil(imageDescriptor);
   static final chc itemDescriptor = new chc("Item");
   static final cil itemFieldAccessorTable = new cil(itemDescriptor);
   static final chc markerDescriptor = new chc("Marker");
   static final cil markerFieldAccessorTable = new cil(markerDescriptor);
   static final chc nameValueDescriptor = new chc("NameValue2");
   static final cil nameValueFieldAccessorTable = new cil(nameValueDescriptor);
   static final chc pageDescriptor = new chc("Page");
   static final cil pageFieldAccessorTable = new cil(pageDescriptor);
   static final chc pageListDescriptor = new chc("PageList");
   static final cil pageListFieldAccessorTable = new cil(pageListDescriptor);
   static final chc pageRequestDescriptor = new chc("PageRequest");
   static final cil pageRequestFieldAccessorTable = new cil(pageRequestDescriptor);
   static final chc policyDescriptor = new chc("Policy");
   static final cil policyFieldAccessorTable = new cil(policyDescriptor);
   static final chc recordDescriptor = new chc("Record");
   static final cil recordFieldAccessorTable = new cil(recordDescriptor);
   static final chc record2Descriptor = new chc("Record2");
   static final cil record2FieldAccessorTable = new cil(record2Descriptor);
   static final chc ruleDescriptor = new chc("Rule");
   static final cil ruleFieldAccessorTable = new cil(ruleDescriptor);
   static final chc searchResponseDescriptor = new chc("SearchResponse");
   static final cil searchResponseFieldAccessorTable = new cil(searchResponseDescriptor);
   static final chc statusMessageDescriptor = new chc("StatusMessage");
   static final cil statusMessageFieldAccessorTable = new cil(statusMessageDescriptor);
}
