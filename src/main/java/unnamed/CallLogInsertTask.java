package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.provider.CallLog;

/**
 * Runnable that adds an incoming call to the call log when no recent entry exists for the number.
 */
final class CallLogInsertTask implements Runnable {
    final Context context;
    final String number;

    CallLogInsertTask(Context context, String number) {
        // Storage reference of every field
        this.context = context;
        this.number = number;
    }

    @Override
    public final void run() {
        // Currently time
        long timeCurrent = System.currentTimeMillis();
        try {
            // Waits one second before checking. An interrupt is printed and the check still runs.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Check if this number already exist in CallLog
        if (!BlockNotifier.isRecentCall(context, number, timeCurrent)) {
            // If not exist, insert it!
            ContentValues values = new ContentValues();
            values.put(CallLog.Calls.NUMBER, number);
            values.put(CallLog.Calls.TYPE, CallLog.Calls.INCOMING_TYPE);
            values.put(CallLog.Calls.DATE, timeCurrent);
            // The entry is logged as an incoming call with the captured time.
            context.getContentResolver().insert(CallLog.Calls.CONTENT_URI, values);
        }
    }
}
