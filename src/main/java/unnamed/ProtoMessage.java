package unnamed;

/**
 * The market messages' Message.
 */
public interface ProtoMessage extends MessageLite, MessageOrBuilder {
   cjj newBuilderForType();

   cjl toBuilder();
}
