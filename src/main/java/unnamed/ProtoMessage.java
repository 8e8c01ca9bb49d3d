package unnamed;

/**
 * The market messages' Message.
 */
public interface ProtoMessage extends MessageLite, MessageOrBuilder {
   ProtoMessageBuilder newBuilderForType();

   MessageLiteBuilder toBuilder();
}
