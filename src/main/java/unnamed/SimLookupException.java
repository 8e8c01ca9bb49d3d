/*
 * Checked exception thrown when a reflective SIM lookup or send fails.
 */
package unnamed;

final class SimLookupException extends Exception {
    private static final long serialVersionUID = -996812356902545308L;

    public SimLookupException(String mess) {
        super(mess);
    }
}
