package unnamed;

/**
 * Parsing stopped because the thread running it was interrupted.
 */
public class VCardInterruptException extends VCardException {
    public VCardInterruptException(String message) {
        super(message);
    }
}
