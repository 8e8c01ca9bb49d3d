package unnamed;

/**
 * MessageLite.Builder of the obfuscated protobuf runtime.
 */
public interface cjl {
   /** mergeFrom(CodedInputStream, ExtensionRegistryLite) */
   cjl b(cdk input, chz extensionRegistry);

   /** buildPartial */
   cjk i();

   /** build: fails when a required field is missing. */
   cjk k();
}
