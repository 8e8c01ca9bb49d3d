package unnamed;

/**
 * Message of the obfuscated protobuf runtime.
 */
public interface cji extends cjk, cjn {
   /** newBuilderForType */
   cjj h();

   /** toBuilder */
   cjl i();
}
