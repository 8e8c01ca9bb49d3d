package unnamed;

import android.content.Context;
import android.provider.Telephony;
import android.text.TextUtils;

/**
 * SMS helpers of the spam diary's restore.
 */
public final class Settings2 {
    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    /** The conversation of this address, created if needed; 0 when the provider has none to give. */
    public static long getThreadId(Context context, String address) {
        try {
            return Telephony.Threads.getOrCreateThreadId(context, address);
        } catch (Exception e) {
            return 0;
        }
    }
}
