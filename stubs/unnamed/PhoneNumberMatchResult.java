package unnamed;

/**
 * The phone-number parser's length check result (see PhoneNumberUtil).
 */
public enum PhoneNumberMatchResult {
    IS_POSSIBLE, TOO_SHORT, TOO_LONG
}
