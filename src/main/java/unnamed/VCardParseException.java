package unnamed;

/**
 * The vCard text does not follow the version the parser reads.
 */
public class VCardParseException extends VCardException {
    public VCardParseException(String message) {
        super(message);
    }
}
