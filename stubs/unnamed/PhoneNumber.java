package unnamed;

/**
 * The phone-number parser's parsed number (see PhoneNumberUtil).
 */
public final class PhoneNumber {
    public int countryCode;
    public boolean hasNationalNumber;
    public long nationalNumber;
    public boolean hasExtension;
    public String extension = "";
    public boolean italianLeadingZero;

    public PhoneNumber setCountryCode(int countryCode) {
        this.countryCode = countryCode;
        return this;
    }
}
