package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The members of the phone-number parser that SmsAntiTheft inlines (a renamed copy of a
 * phone-number library's internals; the served library keeps them private), written from those
 * calls: it parses numbers for the one region the app asks for, "vi" (country code 84, national
 * prefix 0).
 */
public final class PhoneNumberUtil {
    public static final Pattern VALID_START_CHAR_PATTERN = Pattern.compile("[+\uFF0B\\p{Nd}]");
    public static final Pattern UNWANTED_END_CHAR_PATTERN = Pattern.compile("[^\\p{N}\\p{L}#]+$");
    public static final Pattern SECOND_NUMBER_START_PATTERN = Pattern.compile("[\\\\/] *x");
    public static final Pattern PLUS_CHARS_PATTERN = Pattern.compile("[+\uFF0B]+");
    private static final Pattern VIABLE_PHONE_NUMBER = Pattern.compile("[+\uFF0B]*[\\p{Nd}\\s().\\-/]{2,}(?:(?:ext|x)\\.?\\s*\\d+)?", Pattern.CASE_INSENSITIVE);
    private static final Pattern EXTENSION = Pattern.compile("(?:ext|x)\\.?\\s*(\\d{1,7})$", Pattern.CASE_INSENSITIVE);
    public static final Logger logger = Logger.getLogger(PhoneNumberUtil.class.getName());
    private static PhoneNumberUtil instance;

    public final Map<Integer, List<String>> countryCodeToRegionCodes = new HashMap<>();
    private final Map<String, PhoneMetadata> regions = new HashMap<>();
    public final MetadataSource metadataSource = new MetadataSource();
    public final RegexCache regexCache = new RegexCache();

    private PhoneNumberUtil() {
        PhoneMetadata vietnam = new PhoneMetadata(84, "0", "\\d{7,10}");
        regions.put("vi", vietnam);
        List<String> codes = new ArrayList<>();
        codes.add("vi");
        countryCodeToRegionCodes.put(84, codes);
    }

    public static synchronized PhoneNumberUtil getInstance() {
        if (instance == null) {
            instance = new PhoneNumberUtil();
        }
        return instance;
    }

    public static boolean isViablePhoneNumber(String number) {
        return number.length() >= 2 && VIABLE_PHONE_NUMBER.matcher(number).matches();
    }

    public boolean isValidRegionCode(String region) {
        return regions.containsKey(region);
    }

    public PhoneMetadata getMetadataForRegion(String region) {
        return regions.get(region);
    }

    /** Removes an extension ("ext. 12", "x12") from the end and returns it, or "". */
    public static String maybeStripExtension(StringBuilder number) {
        Matcher m = EXTENSION.matcher(number);
        if (m.find() && isViablePhoneNumber(number.substring(0, m.start()).trim())) {
            String extension = m.group(1);
            number.setLength(m.start());
            return extension;
        }
        return "";
    }

    /** Keeps the digits only. */
    public static void normalize(StringBuilder number) {
        String digits = number.toString().replaceAll("\\D", "");
        number.setLength(0);
        number.append(digits);
    }

    /**
     * For a number in international form (+, or 00), moves the digits after the country code into
     * nationalNumber and returns the code; returns 0 for a national number.
     */
    public int maybeExtractCountryCode(String number, PhoneMetadata defaultRegion, StringBuilder nationalNumber,
                                       PhoneNumber phoneNumber) throws PhoneNumberParseException {
        String trimmed = number.trim();
        Matcher plus = PLUS_CHARS_PATTERN.matcher(trimmed);
        String digits;
        if (plus.lookingAt()) {
            digits = trimmed.substring(plus.end()).replaceAll("\\D", "");
        } else if (trimmed.startsWith("00")) {
            digits = trimmed.substring(2).replaceAll("\\D", "");
        } else {
            return 0;
        }
        for (int length = 1; length <= 3 && length <= digits.length(); length++) {
            int code = Integer.parseInt(digits.substring(0, length));
            if (countryCodeToRegionCodes.containsKey(code)) {
                nationalNumber.append(digits.substring(length));
                phoneNumber.setCountryCode(code);
                return code;
            }
        }
        throw new PhoneNumberParseException(PhoneNumberErrorType.INVALID_COUNTRY_CODE, "Country calling code supplied was not recognised.");
    }

    /** Drops the region's national prefix (the trunk "0") from the front of the number. */
    public void maybeStripNationalPrefixAndCarrierCode(StringBuilder number, PhoneMetadata metadata, StringBuilder carrierCode) {
        if (metadata.nationalPrefix.length() > 0 && number.indexOf(metadata.nationalPrefix) == 0) {
            number.delete(0, metadata.nationalPrefix.length());
        }
    }

    public static PhoneNumberMatchResult testNumberLength(Pattern possiblePattern, String number) {
        Matcher m = possiblePattern.matcher(number);
        if (m.matches()) {
            return PhoneNumberMatchResult.IS_POSSIBLE;
        }
        return m.lookingAt() ? PhoneNumberMatchResult.TOO_LONG : PhoneNumberMatchResult.TOO_SHORT;
    }

    public static void setItalianLeadingZeros(String nationalNumber, PhoneNumber phoneNumber) {
        phoneNumber.italianLeadingZero = nationalNumber.length() > 1 && nationalNumber.charAt(0) == '0';
    }

    public final class MetadataSource {
        public PhoneMetadata getMetadataForNonGeographicalRegion(int countryCode) {
            return null;
        }
    }

    public static final class RegexCache {
        private final Map<String, Pattern> cache = new HashMap<>();

        public synchronized Pattern getPatternForRegex(String regex) {
            Pattern pattern = cache.get(regex);
            if (pattern == null) {
                pattern = Pattern.compile(regex);
                cache.put(regex, pattern);
            }
            return pattern;
        }
    }
}
