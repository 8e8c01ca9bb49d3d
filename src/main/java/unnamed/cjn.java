package unnamed;

/**
 * MessageOrBuilder of the obfuscated protobuf runtime: what a message and its builder both answer.
 */
public interface cjn {
   /** getDefaultInstanceForType */
   cji j();

   /** isInitialized: every required field is set. */
   boolean f();
}
