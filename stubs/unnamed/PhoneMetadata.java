package unnamed;

/**
 * The phone-number parser's region metadata (see PhoneNumberUtil): the country
 * calling code, the national (trunk) prefix and the possible national number lengths.
 */
public final class PhoneMetadata {
    public final int countryCode;
    public final String nationalPrefix;
    public final NumberDesc generalDesc;

    PhoneMetadata(int countryCode, String nationalPrefix, String possibleNumberPattern) {
        this.countryCode = countryCode;
        this.nationalPrefix = nationalPrefix;
        this.generalDesc = new NumberDesc(possibleNumberPattern);
    }

    public static final class NumberDesc {
        public final String possibleNumberPattern;

        NumberDesc(String possibleNumberPattern) {
            this.possibleNumberPattern = possibleNumberPattern;
        }
    }
}
