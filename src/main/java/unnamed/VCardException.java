package unnamed;

/**
 * A vCard file could not be read.
 */
public class VCardException extends Exception {
    public VCardException() {
    }

    public VCardException(String message) {
        super(message);
    }
}
