package unnamed;

import com.google.protobuf.ExtensionRegistryLite;

/**
 * MessageLite.Builder of the obfuscated protobuf runtime.
 */
public interface cjl {
   /** mergeFrom(CodedInputStream, ExtensionRegistryLite) */
   cjl b(CodedInput input, ExtensionRegistryLite extensionRegistry);

   /** buildPartial */
   MessageLite i();

   /** build: fails when a required field is missing. */
   MessageLite k();
}
