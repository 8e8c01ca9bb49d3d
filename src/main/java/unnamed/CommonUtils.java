/*
 * Checks whether two epoch-millisecond timestamps fall on the same calendar day. It also holds a
 * fixed list of five Android permission names.
 */
package unnamed;

import java.text.SimpleDateFormat;

public final class CommonUtils {
    private static final Object lock = new Object();
    /**
     * Five manifest permission strings, listed in a fixed order.
     */
    public static final String[] permissions = new String[]{"android.permission.SEND_SMS", "android.permission.CALL_PRIVILEGED", "android.permission.READ_PHONE_STATE", "android.permission.RECORD_AUDIO", "android.permission.CALL_PHONE"};

    public static boolean isSameDay(long firstTimeStamp, long secondTimeStamp) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe. It
        // uses the default time zone, so 23:59 and 00:01 the next local day give different
        // yyyyMMdd strings and return false.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        return simpleDateFormat.format(Long.valueOf(firstTimeStamp)).equals(simpleDateFormat.format(Long.valueOf(secondTimeStamp)));
    }
}
