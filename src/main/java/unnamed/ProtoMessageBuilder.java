package unnamed;

/**
 * The market messages' Message.Builder.
 */
public interface ProtoMessageBuilder extends MessageLiteBuilder, MessageOrBuilder {
   ProtoMessageBuilder mergeFrom(ProtoMessage other);

   ProtoMessage buildPartial();

   ProtoMessage build();

   Descriptor getDescriptorForType();
}
