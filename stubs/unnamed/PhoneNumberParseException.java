package unnamed;

/**
 * The phone-number parser's parse error (see PhoneNumberUtil).
 */
public final class PhoneNumberParseException extends Exception {
    public final PhoneNumberErrorType errorType;

    public PhoneNumberParseException(PhoneNumberErrorType errorType, String message) {
        super(message);
        this.errorType = errorType;
    }
}
