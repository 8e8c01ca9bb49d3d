package unnamed;

/**
 * Neither vCard parser could read the file.
 */
public class VCardVersionException extends Exception {
    public VCardVersionException(String message) {
        super(message);
    }
}
