/*
 * Checked exception that carries an optional detail message to whoever catches it.
 */
package unnamed;

public final class ActivationException extends Exception {

    private static final long serialVersionUID = 1L;

    public ActivationException() {
    }

    public ActivationException(String message) {
        super(message);
    }
}
