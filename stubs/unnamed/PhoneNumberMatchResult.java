package unnamed;

/**
 * Stand-in for the phone-number library's length check result (see PhoneNumberUtil).
 */
public enum PhoneNumberMatchResult {
    IS_POSSIBLE, TOO_SHORT, TOO_LONG
}
