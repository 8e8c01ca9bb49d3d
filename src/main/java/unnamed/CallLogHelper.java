package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog;
import android.telephony.PhoneNumberUtils;

import java.util.ArrayList;

/**
 * The system call log rows of a number: whether there are any, and their move into the private
 * call log (safebox_calllog.db), after which they are deleted from the system.
 */
public final class CallLogHelper {
    public static boolean hasCallLog(Context context, String number) {
        return !findCalls(context, number).isEmpty();
    }

    public static String replacePrefix(String text, String prefix, String replacement) {
        return text != null && text.startsWith(prefix) ? replacement + text.substring(prefix.length()) : text;
    }

    /** Moves the number's calls into the private call log; returns how many were deleted. */
    public static int deleteCallLogs(Context context, String number) {
        SafeCallLogDatabase.getInstance(context);
        int deleted = 0;
        for (long[] call : findCalls(context, number)) {
            // insertCall's positional layout: size is the date, date the duration, modified the type.
            SafeCallLogDatabase.insertCall(new CallLogRecord(number, call[1], call[2], call[3], 0, 0), 1);
            deleted += context.getContentResolver().delete(CallLog.Calls.CONTENT_URI, CallLog.Calls._ID + "=?",
                    new String[] {String.valueOf(call[0])});
        }
        return deleted;
    }

    /** The number's calls as {_id, date, duration, type}. */
    private static ArrayList<long[]> findCalls(Context context, String number) {
        ArrayList<long[]> calls = new ArrayList<long[]>();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI, new String[] {CallLog.Calls._ID,
                    CallLog.Calls.NUMBER, CallLog.Calls.DATE, CallLog.Calls.DURATION, CallLog.Calls.TYPE}, null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                if (PhoneNumberUtils.compare(context, cursor.getString(1), number)) {
                    calls.add(new long[] {cursor.getLong(0), cursor.getLong(2), cursor.getLong(3), cursor.getLong(4)});
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return calls;
    }
}
