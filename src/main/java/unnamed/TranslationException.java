/*
 * Checked exception for a failed string translation, optionally carrying the underlying cause.
 */
package unnamed;

public final class TranslationException extends Exception {
    public TranslationException() {
    }

    public TranslationException(Throwable cause) {
        super(cause);
    }
}
