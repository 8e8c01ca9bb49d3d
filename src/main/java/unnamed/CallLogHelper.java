package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog;
import android.telephony.PhoneNumberUtils;

/**
 * The phone's call log as the safe box sees it: finding a number's calls and moving them into the
 * private call log (safebox_calllog.db).
 */
public final class CallLogHelper {

    /** "+84912345678" with prefix "+84" and replacement "0" gives "0912345678". */
    public static String replacePrefix(String number, String prefix, String replacement) {
        if (number != null && number.startsWith(prefix)) {
            return replacement + number.substring(prefix.length());
        }
        return number;
    }

    public static boolean hasCallLog(Context context, String number) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI,
                    new String[] { CallLog.Calls.NUMBER }, null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                if (PhoneNumberUtils.compare(context, cursor.getString(0), number)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    /**
     * Copies every call of the number into the private call log, then deletes it from the phone's
     * call log. Returns how many calls were moved.
     */
    public static int deleteCallLogs(Context context, String number) {
        int moved = 0;
        Cursor cursor = null;
        try {
            SafeCallLogDatabase.getInstance(context);
            cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI,
                    new String[] { CallLog.Calls._ID, CallLog.Calls.NUMBER, CallLog.Calls.DATE,
                            CallLog.Calls.DURATION, CallLog.Calls.TYPE, CallLog.Calls.NEW },
                    null, null, CallLog.Calls.DATE + " desc");
            while (cursor != null && cursor.moveToNext()) {
                String callNumber = cursor.getString(1);
                if (!PhoneNumberUtils.compare(context, callNumber, number)) {
                    continue;
                }
                SafeCallLogDatabase.insertCallDetails(callNumber, cursor.getLong(2), cursor.getLong(3),
                        cursor.getLong(4), cursor.getLong(5));
                context.getContentResolver().delete(CallLog.Calls.CONTENT_URI, CallLog.Calls._ID + "=?",
                        new String[] { String.valueOf(cursor.getLong(0)) });
                moved++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return moved;
    }
}
