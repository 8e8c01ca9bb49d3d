package unnamed;

import android.content.Context;
import android.net.Uri;

/**
 * State of the phone-number verification: while verifying, the SMS with the code (verifyCode) or a
 * call from one of the verification numbers proves the number.
 */
public final class SmsVerifier {
    public static boolean verifying;
    public static String verifyCode = "";

    /**
     * True while verifying when the caller is one of the numbers stored in
     * LIST_PHONE_NUMBER_FOR_VERIFY (';'-separated), compared on their last 9 digits.
     */
    public static boolean checkCallVerify(Context context, String number) {
        if (!verifying) {
            return false;
        }
        String caller = lastDigits(number);
        for (String entry : AppPrefs.getInstance(context).getString("LIST_PHONE_NUMBER_FOR_VERIFY", "").split(";")) {
            if (entry.length() > 0 && lastDigits(entry).equals(caller)) {
                return true;
            }
        }
        return false;
    }

    private static String lastDigits(String number) {
        String digits = number.replaceAll("[^0-9]", "");
        return digits.length() > 9 ? digits.substring(digits.length() - 9) : digits;
    }

    /** Deletes the messages of the conversation that have this text; returns how many. */
    public static int deleteSmsByThread(Context context, long threadId, String body) {
        try {
            return context.getContentResolver().delete(Uri.parse("content://sms/"),
                    "thread_id = ? and body = ?", new String[] {String.valueOf(threadId), body});
        } catch (Exception e) {
            return 0;
        }
    }
    /**
     * Looks in the inbox for the service's reply ("BKAV:" ending in the code) and in the call log
     * for a call from one of the verify numbers; either one verifies the number being entered,
     * which is then stored as "HavePhoneNumber".
     */
    public static boolean processVerifySms(Context context) {
        if (!verifying || verifyCode.length() == 0) {
            return false;
        }
        boolean found = false;
        try (android.database.Cursor c = context.getContentResolver().query(Uri.parse("content://sms/inbox"),
                new String[] {"body"}, null, null, "date DESC")) {
            while (c != null && !found && c.moveToNext()) {
                String body = c.getString(0);
                found = body != null && body.startsWith("BKAV:") && body.length() >= 6
                        && verifyCode.contains(body.substring(body.length() - 6));
            }
        } catch (Exception e) {
        }
        try (android.database.Cursor c = context.getContentResolver().query(android.provider.CallLog.Calls.CONTENT_URI,
                new String[] {android.provider.CallLog.Calls.NUMBER}, null, null, null)) {
            while (c != null && !found && c.moveToNext()) {
                found = c.getString(0) != null && checkCallVerify(context, c.getString(0));
            }
        } catch (Exception e) {
        }
        if (found) {
            verifying = false;
            verifyCode = "";
            String number = com.braverex.setup.GetPhoneNumber.x;
            AppPrefs.getInstance(context).putString("HavePhoneNumber", number.startsWith("+") ? number.substring(1) : number);
        }
        return found;
    }
}
