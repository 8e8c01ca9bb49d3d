package unnamed;

/**
 * The phone-number parser's parse error kinds (see PhoneNumberUtil).
 */
public enum PhoneNumberErrorType {
    INVALID_COUNTRY_CODE, NOT_A_NUMBER, TOO_SHORT_NSN, TOO_LONG
}
