package unnamed;

/**
 * The market messages' MessageOrBuilder: what a message and its builder both answer.
 */
public interface MessageOrBuilder {
   ProtoMessage getDefaultInstanceForType();

   /** Every required field is set. */
   boolean isInitialized();
}
