package unnamed;

/**
 * Message.Builder of the obfuscated protobuf runtime.
 */
public interface cjj extends cjl, MessageOrBuilder {
   /** mergeFrom(Message) */
   cjj b(ProtoMessage other);

   /** buildPartial */
   ProtoMessage g();

   /** build */
   ProtoMessage h();

   /** getDescriptorForType */
   Descriptor d_();
}
