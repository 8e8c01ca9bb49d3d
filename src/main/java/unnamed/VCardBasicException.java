/*
 * Concrete VCardException with an optional message, adding nothing else.
 */
package unnamed;

public final class VCardBasicException extends VCardException {
    public VCardBasicException() {
    }

    public VCardBasicException(String message) {
        super(message);
    }
}
