package unnamed;

import com.google.protobuf.ExtensionRegistryLite;

/**
 * The market messages' MessageLite.Builder.
 */
public interface MessageLiteBuilder {
   MessageLiteBuilder mergeFrom(CodedInput input, ExtensionRegistryLite extensionRegistry);

   MessageLite buildPartial();

   /** Fails when a required field is missing. */
   MessageLite build();
}
