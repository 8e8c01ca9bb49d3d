package unnamed;

import com.google.protobuf.ExtensionRegistryLite;

/**
 * The market messages' AbstractMessage.Builder.
 */
public abstract class AbstractMessageBuilder extends AbstractMessageLiteBuilder implements ProtoMessageBuilder {
   public abstract AbstractMessageBuilder mergeFrom(CodedInput input, ExtensionRegistryLite extensionRegistry);

   /**
    * A builder merges its own type itself and hands any other type here, which cannot be merged.
    */
   public AbstractMessageBuilder mergeFrom(ProtoMessage other) {
      throw new IllegalArgumentException("mergeFrom(Message) can only merge messages of the same type.");
   }

   public abstract AbstractMessageBuilder clone();
}
