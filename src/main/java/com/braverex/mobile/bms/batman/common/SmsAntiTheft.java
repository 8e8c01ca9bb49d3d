/*
 * Checks an incoming anti-theft SMS and, if the check passes, hands it to AntiTheftService.
 * getProperties must run first. For type 2 messages it compares the body against known report
 * texts. For type 1 messages it splits the body into a command word and an optional password,
 * matches the command against a fixed list, checks the password against the PIN or a salted MD5
 * hash, and parses the sender into a national number to look up in the trusted list. While doing
 * this it fills mParts. doAntiTheft later reads mParts to choose the feature flag, service action
 * and operation type from three static maps, and then starts the service. Properties returns the
 * resulting flags to the caller.
 */
package com.braverex.mobile.bms.batman.common;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.braverex.mobile.bms.batman.AntiTheftService;
import com.braverex.mobile.bms.batman.R;
import com.braverex.mobile.bms.batman.common.logging.Logger;
import com.braverex.mobile.bms.batman.common.logging.LoggerFactory;
import com.braverex.mobile.bms.batman.database.model.AntiTheftOperation;
import com.braverex.mobile.bms.batman.report.AntiTheftReport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.regex.Matcher;

import unnamed.BmsUtils;
import unnamed.AppPrefs;
import unnamed.PhoneNumberParseException;
import unnamed.PhoneNumberErrorType;
import unnamed.PhoneNumberUtil;
import unnamed.PhoneNumberMatchResult;
import unnamed.PhoneNumber;
import unnamed.PhoneMetadata;

public class SmsAntiTheft {
    /* Anti-Theft Remote Command Header */
    public static final String CMD_HEADER_ANTI_THEFT = "BMSCS";
    public static final String CMD_HEADER_ANTI_THEFT_VERSION = "2";
    public static final String CMD_HEADER_ANTI_THEFT_END = "##";
    public static final int NOT_CMD_ANTI_THEFT = 0;
    public static final int CMD_ANTI_THEFT = 1;
    public static final int CMD_ANTI_THEFT_TOKEN_WRONG = 2;
    public static final int CMD_ANTI_THEFT_EXIST = 3;
    private static final String TAG = "SmsAntiTheft";
    private static final Logger LOGGER = LoggerFactory.getLogger(TAG);

    private static final int REPORT_INDEX = 0;

    /**
     * Slot positions in mParts: the command word first, then the password.
     */
    private static final int CMD_INDEX = 0;
    private static final int PASS_INDEX = 1;
    /**
     * Each command has two aliases. getProperties matches tokens against this list ignoring case.
     */
    private static final List<String> sAllSmsCommands = Arrays.asList("backup", "saoluu",
            "takepicture", "chupanh", "calllog", "nhatky",
            "scream", "chuong", "location", "toado",
            "unlock", "mokhoa", "lock", "khoa",
            "wipe", "xoa");
    /**
     * Keys are the lower-case aliases. Every alias in sAllSmsCommands has an entry in all three
     * maps, so any command getProperties accepts can be looked up in doAntiTheft.
     */
    private static final Map<String, String> sCommandFeatures = new HashMap<>();
    private static final Map<String, String> sCommandActions = new HashMap<>();
    /**
     * Holds the operation type stored on the AntiTheftOperation. Both aliases of a command map to
     * the same number.
     */
    private static final Map<String, Integer> sCommandTypes = new HashMap<>();

    static {
        sCommandFeatures.put("backup", "BackupDataMode");
        sCommandFeatures.put("saoluu", "BackupDataMode");
        sCommandFeatures.put("takepicture", "TakePictureMode");
        sCommandFeatures.put("chupanh", "TakePictureMode");
        sCommandFeatures.put("calllog", "UseCallLog");
        sCommandFeatures.put("nhatky", "UseCallLog");
        sCommandFeatures.put("scream", "SCREAMMODE");
        sCommandFeatures.put("chuong", "SCREAMMODE");
        sCommandFeatures.put("location", "UseLocationRemote");
        sCommandFeatures.put("toado", "UseLocationRemote");
        sCommandFeatures.put("unlock", "UseLockRemote");
        sCommandFeatures.put("mokhoa", "UseLockRemote");
        // Lock and unlock share the UseLockRemote flag but go to different service actions.
        sCommandFeatures.put("lock", "UseLockRemote");
        sCommandFeatures.put("khoa", "UseLockRemote");
        sCommandFeatures.put("wipe", "UseWipeRemote");
        sCommandFeatures.put("xoa", "UseWipeRemote");

        sCommandActions.put("backup", "com.braverex.mobile.bms.batman.action.BACKUP");
        sCommandActions.put("saoluu", "com.braverex.mobile.bms.batman.action.BACKUP");
        sCommandActions.put("takepicture", "com.braverex.mobile.bms.batman.action.CAPTURE");
        sCommandActions.put("chupanh", "com.braverex.mobile.bms.batman.action.CAPTURE");
        sCommandActions.put("calllog", "com.braverex.mobile.bms.batman.action.GET_CALL_LOG");
        sCommandActions.put("nhatky", "com.braverex.mobile.bms.batman.action.GET_CALL_LOG");
        sCommandActions.put("scream", "com.braverex.mobile.bms.batman.action.SCREAM");
        sCommandActions.put("chuong", "com.braverex.mobile.bms.batman.action.SCREAM");
        sCommandActions.put("location", "com.braverex.mobile.bms.batman.action.LOCATE");
        sCommandActions.put("toado", "com.braverex.mobile.bms.batman.action.LOCATE");
        sCommandActions.put("unlock", "com.braverex.mobile.bms.batman.action.UNLOCK");
        sCommandActions.put("mokhoa", "com.braverex.mobile.bms.batman.action.UNLOCK");
        sCommandActions.put("lock", "com.braverex.mobile.bms.batman.action.LOCK_SCREEN");
        sCommandActions.put("khoa", "com.braverex.mobile.bms.batman.action.LOCK_SCREEN");
        sCommandActions.put("wipe", "com.braverex.mobile.bms.batman.action.WIPE");
        sCommandActions.put("xoa", "com.braverex.mobile.bms.batman.action.WIPE");

        sCommandTypes.put("backup", 6);
        sCommandTypes.put("saoluu", 6);
        sCommandTypes.put("takepicture", 2);
        sCommandTypes.put("chupanh", 2);
        sCommandTypes.put("calllog", 3);
        sCommandTypes.put("nhatky", 3);
        sCommandTypes.put("scream", 4);
        sCommandTypes.put("chuong", 4);
        sCommandTypes.put("location", 1);
        sCommandTypes.put("toado", 1);
        sCommandTypes.put("unlock", 9);
        sCommandTypes.put("mokhoa", 9);
        sCommandTypes.put("lock", 8);
        sCommandTypes.put("khoa", 8);
        sCommandTypes.put("wipe", 10);
        sCommandTypes.put("xoa", 10);
    }

    private AntiTheftMessage mMessage;
    private String[] mParts;
    private Context mContext;

    public SmsAntiTheft(@NonNull Context content, @NonNull AntiTheftMessage message) {
        mMessage = message;
        mContext = content;

        // Both slots start as empty strings, so later reads never see null when no password token
        // was sent.
        mParts = new String[2];
        for (int i = 0; i < mParts.length; i++) mParts[i] = "";
    }

    private boolean isValidReport() {
        if (mMessage.type != 2) return false;
        if (mMessage.body.isEmpty()) return false;
        // A body equal, ignoring case, to the localized new-SIM report text is accepted without
        // consulting stored operations.
        if (mMessage.body.equalsIgnoreCase(AntiTheftCommon.LocaleConfiguration.getInstance(mContext).getString(R.string.report_new_sim)))
            return true;

        List<AntiTheftOperation> operations = AntiTheftCommon.getAllOperations(mContext);
        if (operations == null || operations.isEmpty()) return false;

        boolean isValid = false;
        // The body is accepted if it matches, ignoring case, the message of any stored operation's
        // parsed report. Reports that fail to parse or have an empty message are skipped.
        for (AntiTheftOperation operation : operations) {
            AntiTheftReport report = AntiTheftReport.parse(operation.getReport());
            if (report == null || report.getMessage().isEmpty()) continue;
            if (mMessage.body.equalsIgnoreCase(report.getMessage())) {
                isValid = true;
                break;
            }
        }
        return isValid;
    }

    public Properties getProperties() {
        Properties properties = new Properties();
        // Type 2 sets only mValidReport. Any type other than 1 or 2 returns with every flag false.
        if (mMessage.type == 2) {
            properties.mValidReport = isValidReport();
            return properties;
        } else if (mMessage.type != 1) {
            properties.mValidCommand = false;
            return properties;
        }

        // The default StringTokenizer splits on whitespace. A third token rejects the message, so
        // "lock 1234" passes and "lock 1234 x" fails. A body of only whitespace yields no tokens
        // and is also rejected.
        StringTokenizer st = new StringTokenizer(mMessage.body);
        List<String> parts = new ArrayList<>(2);
        int count = 0;
        while (st.hasMoreElements()) {
            if (count >= 2) {
                properties.mValidCommand = false;
                return properties;
            } else {
                parts.add(st.nextToken());
                ++count;
            }
        }
        if (parts.size() <= 0) {
            properties.mValidCommand = false;
            return properties;
        }

        mParts[CMD_INDEX] = parts.get(CMD_INDEX);

        boolean hasPassword = false;

        // Here hasPassword means the command requires a password, and only lock/khoa do. So "lock"
        // alone is rejected, while "location" alone passes this step.
        for (String allSmsCommand : sAllSmsCommands) {
            if (mParts[CMD_INDEX].equalsIgnoreCase(allSmsCommand)) {
                hasPassword = allSmsCommand.equals("lock") || allSmsCommand.equals("khoa");
                properties.mValidCommand = true;
                break;
            }
        }
        if (!properties.mValidCommand || (hasPassword && parts.size() < 2)) {
            properties.mValidCommand = false;
            return properties;
        }

        // A second token is treated as a password for every command, even one that does not
        // require it.
        properties.mHasPassword = parts.size() >= 2;
        if (properties.mHasPassword) mParts[PASS_INDEX] = parts.get(PASS_INDEX);

        if (properties.mHasPassword) {
            AntiTheftPreferencesManager preferences = AntiTheftPreferencesManager.getInstance(mContext);
            // getPinCode returns null when the PIN feature is off. equals(null) is false in that
            // case, so control falls through to the hash comparison.
            String pin = preferences.getPinCode();
            properties.mValidPassword = mParts[PASS_INDEX].equals(pin);
            if (!properties.mValidPassword) {
                // The token in mParts is overwritten with the MD5 hex of the literally salted
                // string, and that is compared with the stored MD5Pass value.
                mParts[PASS_INDEX] = BmsUtils.md5Hex(("SALT_PREFIX" + mParts[PASS_INDEX] + "SALT_SUFFIX").getBytes());
                String pass = AppPrefs.getInstance(mContext).getString("MD5Pass", "");
                properties.mValidPassword = mParts[PASS_INDEX].equals(pass);
            }
        }

        AntiTheftPreferencesManager preferences = AntiTheftPreferencesManager.getInstance(mContext);
        // Read before parsing, so the trusted-number requirement still applies when the sender's
        // address cannot be parsed.
        boolean checkTrustedNumber = preferences.isEnableFeature("com.braverex.mobile.bms.prefs.PREF_FEATURE_TRUSTED_NUMBER");
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        // Parse the sender's address and look its national number up in the trusted numbers
        try {
            String address = mMessage.address;
            PhoneNumber phoneNumber = new PhoneNumber();
            if (address == null) {
                throw new PhoneNumberParseException(PhoneNumberErrorType.NOT_A_NUMBER, "The phone number supplied was null.");
            }
            if (address.length() > 250) {
                throw new PhoneNumberParseException(PhoneNumberErrorType.TOO_LONG, "The string supplied was too long to parse.");
            }
            StringBuilder candidate = new StringBuilder();
            // For the tel-URI form, a phone-context that starts with '+' is prepended, followed by
            // the text between "tel:" (or the string start) and the context marker. For example,
            // "tel:5551234;phone-context=+1" becomes "+15551234".
            int contextIndex = address.indexOf(";phone-context=");
            if (contextIndex > 0) {
                int contextStart = contextIndex + ";phone-context=".length();
                if (address.charAt(contextStart) == '+') {
                    int contextEnd = address.indexOf(';', contextStart);
                    if (contextEnd > 0) candidate.append(address.substring(contextStart, contextEnd));
                    else candidate.append(address.substring(contextStart));
                }
                int telIndex = address.indexOf("tel:");
                int numberStart = telIndex >= 0 ? telIndex + 4 : 0;
                candidate.append(address.substring(numberStart, contextIndex));
            } else {
                // Otherwise the address is cut to start at the first character that can begin a
                // number. Unwanted trailing characters are removed, and so is anything from the
                // start of a second number.
                Matcher startMatcher = PhoneNumberUtil.VALID_START_CHAR_PATTERN.matcher(address);
                String possibleNumber;
                if (startMatcher.find()) {
                    possibleNumber = address.substring(startMatcher.start());
                    Matcher trailingMatcher = PhoneNumberUtil.UNWANTED_END_CHAR_PATTERN.matcher(possibleNumber);
                    if (trailingMatcher.find()) {
                        possibleNumber = possibleNumber.substring(0, trailingMatcher.start());
                        PhoneNumberUtil.logger.log(Level.FINER, "Stripped trailing characters: " + possibleNumber);
                    }
                    Matcher secondNumberMatcher = PhoneNumberUtil.SECOND_NUMBER_START_PATTERN.matcher(possibleNumber);
                    if (secondNumberMatcher.find()) {
                        possibleNumber = possibleNumber.substring(0, secondNumberMatcher.start());
                    }
                } else {
                    possibleNumber = "";
                }
                candidate.append(possibleNumber);
            }
            int subAddressIndex = candidate.indexOf(";isub=");
            // Removes a ";isub=" sub-address together with everything after it.
            if (subAddressIndex > 0) candidate.delete(subAddressIndex, candidate.length());
            if (!PhoneNumberUtil.isViablePhoneNumber(candidate.toString())) {
                throw new PhoneNumberParseException(PhoneNumberErrorType.NOT_A_NUMBER, "The string supplied did not seem to be a phone number.");
            }
            String numberToParse = candidate.toString();
            // "vi" serves as the default region throughout. If it is not an accepted region code,
            // only numbers starting with a plus sign get past this check.
            boolean hasRegion = phoneUtil.isValidRegionCode("vi")
                    || (numberToParse != null && numberToParse.length() != 0 && PhoneNumberUtil.PLUS_CHARS_PATTERN.matcher(numberToParse).lookingAt());
            if (!hasRegion) {
                throw new PhoneNumberParseException(PhoneNumberErrorType.INVALID_COUNTRY_CODE, "Missing or invalid default region.");
            }
            // A non-empty extension is recorded on phoneNumber before the country code is
            // extracted.
            String extension = PhoneNumberUtil.maybeStripExtension(candidate);
            if (extension.length() > 0) {
                if (extension == null) throw new NullPointerException();
                phoneNumber.hasExtension = true;
                phoneNumber.extension = extension;
            }
            PhoneMetadata regionMetadata = phoneUtil.getMetadataForRegion("vi");
            StringBuilder nationalNumber = new StringBuilder();
            int countryCode;
            // An INVALID_COUNTRY_CODE error on a plus-prefixed number is retried on the text after
            // the plus signs, and a zero result from the retry is an error. Any other error is
            // rethrown.
            try {
                countryCode = phoneUtil.maybeExtractCountryCode(candidate.toString(), regionMetadata, nationalNumber, phoneNumber);
            } catch (PhoneNumberParseException e) {
                Matcher plusMatcher = PhoneNumberUtil.PLUS_CHARS_PATTERN.matcher(candidate.toString());
                if (e.errorType != PhoneNumberErrorType.INVALID_COUNTRY_CODE || !plusMatcher.lookingAt()) {
                    throw new PhoneNumberParseException(e.errorType, e.getMessage());
                }
                countryCode = phoneUtil.maybeExtractCountryCode(candidate.substring(plusMatcher.end()), regionMetadata, nationalNumber, phoneNumber);
                if (countryCode == 0) {
                    throw new PhoneNumberParseException(PhoneNumberErrorType.INVALID_COUNTRY_CODE, "Could not interpret numbers after plus-sign.");
                }
            }
            // A nonzero code switches the metadata to that code's first region unless it is "vi".
            // "001" selects non-geographical metadata, and an unknown code maps to "ZZ". A code of
            // 0 means none was found: the normalized candidate becomes the national number and the
            // default region's country code is applied.
            if (countryCode != 0) {
                List<String> regionCodes = phoneUtil.countryCodeToRegionCodes.get(countryCode);
                String regionCode = regionCodes == null ? "ZZ" : regionCodes.get(0);
                if (!regionCode.equals("vi")) {
                    if ("001".equals(regionCode)) {
                        regionMetadata = phoneUtil.countryCodeToRegionCodes.containsKey(countryCode)
                                ? phoneUtil.metadataSource.getMetadataForNonGeographicalRegion(countryCode) : null;
                    } else {
                        regionMetadata = phoneUtil.getMetadataForRegion(regionCode);
                    }
                }
            } else {
                PhoneNumberUtil.normalize(candidate);
                nationalNumber.append(candidate);
                phoneNumber.setCountryCode(regionMetadata.countryCode);
            }
            if (nationalNumber.length() < 2) {
                throw new PhoneNumberParseException(PhoneNumberErrorType.TOO_SHORT_NSN, "The string supplied is too short to be a phone number.");
            }
            // The national prefix and carrier code are stripped on a copy. The copy is kept only
            // if the region's possible-number pattern does not call it TOO_SHORT.
            if (regionMetadata != null) {
                StringBuilder carrierCode = new StringBuilder();
                StringBuilder potentialNationalNumber = new StringBuilder(nationalNumber);
                phoneUtil.maybeStripNationalPrefixAndCarrierCode(potentialNationalNumber, regionMetadata, carrierCode);
                String potential = potentialNationalNumber.toString();
                if (PhoneNumberUtil.testNumberLength(phoneUtil.regexCache.getPatternForRegex(regionMetadata.generalDesc.possibleNumberPattern), potential)
                        != PhoneNumberMatchResult.TOO_SHORT) {
                    nationalNumber = potentialNationalNumber;
                }
            }
            int length = nationalNumber.length();
            if (length < 2) {
                throw new PhoneNumberParseException(PhoneNumberErrorType.TOO_SHORT_NSN, "The string supplied is too short to be a phone number.");
            }
            // The 17-digit cap also keeps Long.parseLong in range, since a long holds every
            // 18-digit value.
            if (length > 17) {
                throw new PhoneNumberParseException(PhoneNumberErrorType.TOO_LONG, "The string supplied is too long to be a phone number.");
            }
            PhoneNumberUtil.setItalianLeadingZeros(nationalNumber.toString(), phoneNumber);
            long parsedNumber = Long.parseLong(nationalNumber.toString());
            phoneNumber.hasNationalNumber = true;
            phoneNumber.nationalNumber = parsedNumber;
            // Converting through long drops leading zeros, so "0912" becomes "912". containsNumber
            // compensates by accepting a "0" prefix.
            String number = String.valueOf(phoneNumber.nationalNumber);
            // The extracted country code is used, or the default region's code when none was
            // extracted.
            String countryDigits = String.valueOf(countryCode != 0 ? countryCode : regionMetadata.countryCode);
            properties.mTrusted = containsNumber(preferences.getTrustedNumber(""), number, countryDigits);
        } catch (PhoneNumberParseException e) {
            properties.mTrusted = false;
        }
        // A trusted sender without a password is accepted whether or not the trusted-number
        // feature is on.
        if (properties.mTrusted && !properties.mHasPassword) {
            properties.mValidCommand = true;
            LOGGER.debug("Trusted without password.");
            return properties;
        }

        // When the trusted-number feature is on, an untrusted sender is rejected even with a
        // correct password.
        if (checkTrustedNumber && !properties.mTrusted) {
            properties.mValidCommand = false;
            return properties;
        }
        // A trusted sender with a wrong password receives an SMS reply through the SendSMSService
        // component, and the command is rejected.
        if (properties.mTrusted && !properties.mValidPassword) {
            LOGGER.debug("Trusted but invalid password");
            Intent intent = new Intent("AntiTheft");
            intent.setComponent(new ComponentName(mContext, "com.braverex.sms.SendSMSService"));
            Bundle data = new Bundle();
            data.putString("phone number", mMessage.address);
            data.putString("content", mContext.getString(R.string.incorrect_password_sms));
            intent.putExtras(data);
            mContext.startService(intent);
            properties.mValidCommand = false;
            properties.mValidPassword = false;
            return properties;
        }

        // In the remaining cases the password alone decides. An untrusted sender with no password
        // therefore has mValidPassword false and is rejected.
        properties.mValidCommand = properties.mValidPassword;
        LOGGER.debug("Valid password: " + properties.mValidPassword);
        return properties;
    }

    /**
     * Searches the stored list as plain text. A hit counts only if it is not followed by a digit
     * and the run of digits directly before it is empty, "0" or countryDigits. For example, with
     * list "+44 7700900123;07700900456" and countryDigits "44", number "7700900456" matches
     * because its prefix is "0". Number "700900456" fails because its prefix is "07".
     */
    private static boolean containsNumber(String numberList, String number, String countryDigits) {
        int index = numberList.indexOf(number);
        while (index >= 0) {
            int end = index + number.length();
            if (end == numberList.length() || !Character.isDigit(numberList.charAt(end))) {
                int start = index;
                while (start > 0 && Character.isDigit(numberList.charAt(start - 1))) start--;
                String prefix = numberList.substring(start, index);
                if (prefix.isEmpty() || prefix.equals("0") || prefix.equals(countryDigits)) return true;
            }
            // The search restarts one character past the last hit, so overlapping occurrences are
            // still checked.
            index = numberList.indexOf(number, index + 1);
        }
        return false;
    }

    public void doAntiTheft() {
        // Relies on getProperties having put an accepted command in mParts[CMD_INDEX], because
        // every lookup below uses it as a map key.
        AntiTheftPreferencesManager preferences = AntiTheftPreferencesManager.getInstance(mContext);

        String command = mParts[CMD_INDEX].toLowerCase();
        LOGGER.debug("Command " + command);
        // Unset flags for these features default to enabled in isEnableFeature, apart from the
        // special-cased keys.
        if (!preferences.isEnableFeature(sCommandFeatures.get(mParts[CMD_INDEX].toLowerCase()))) {
            LOGGER.info("Feature " + sCommandFeatures.get(command) + " is not enable.");
            return;
        }

        Bundle params = new Bundle();
        String action = sCommandActions.get(command);
        // Each call builds a fresh operation with a new id, the SMS channel, the sender as source,
        // waiting status and the arrival time set to now. Performed and reported dates are -1.
        AntiTheftOperation operation = new AntiTheftOperation();
        operation.setId(AntiTheftCommon.genOpId());
        operation.setChannel(AntiTheftCommon.OP_CHANNEL_SMS);
        operation.setSource(mMessage.address);
        operation.setType(sCommandTypes.get(command));
        operation.setCountdown(AntiTheftCommon.OP_COUNT_DEFAULT);
        operation.setStatus(AntiTheftCommon.OP_STATUS_WAITING);
        operation.setReport(null);
        operation.setArrivalDate(System.currentTimeMillis());
        operation.setPerformedDate(-1L);
        operation.setReportedDate(-1L);
        operation.getType();
        params.putParcelable("com.braverex.mobile.bms.batman.extra.PARAM_ANTI_THEFT_OPERATION", new ParcelableAntiTheftOperation(operation));
        // The stored MD5 password is passed along whichever check accepted the command.
        params.putString("com.braverex.mobile.bms.batman.extra.PARAM_LOCK_PASSWORD", AppPrefs.getInstance(mContext).getString("MD5Pass", ""));
        params.putString("com.braverex.mobile.bms.batman.extra.PARAM_REQUEST_COMP_NAME", TAG);
        // The action chosen from sCommandActions tells AntiTheftService which operation to run.
        Intent intent = new Intent(mContext, AntiTheftService.class);
        intent.setAction(action);
        intent.putExtras(params);
        mContext.startService(intent);
    }

    /**
     * Every flag starts false, and getProperties sets only those its path reaches. isAntiTheft
     * reports mValidCommand alone.
     */
    public static final class Properties {
        public boolean mValidCommand;
        public boolean mTrusted;
        public boolean mValidPassword;
        public boolean mHasPassword;
        public boolean mValidReport;

        public boolean isAntiTheft() {
            return mValidCommand;
        }
    }
}
