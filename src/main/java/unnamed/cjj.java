package unnamed;

/**
 * Message.Builder of the obfuscated protobuf runtime.
 */
public interface cjj extends cjl, cjn {
   /** mergeFrom(Message) */
   cjj b(cji other);

   /** buildPartial */
   cji g();

   /** build */
   cji h();

   /** getDescriptorForType */
   Descriptor d_();
}
