package unnamed;

/**
 * ClientLogin refused the account; the message is the Error value of the reply.
 */
final class LoginException extends RuntimeException {
   private static final long serialVersionUID = 1L;

   LoginException(String error) {
      super(error);
   }
}
