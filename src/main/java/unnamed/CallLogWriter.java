package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.provider.CallLog;

/**
 * Adds an incoming call log entry for the number unless one already exists near the call time.
 */
final class CallLogWriter implements Runnable {
	final Context context;
	final String phoneNumber;

	CallLogWriter(Context context, String number) {
		this.context = context;
		this.phoneNumber = number;
	}

	@Override
	public final void run() {
		// The time is taken before the sleep so the entry and the check use the moment of the
		// call.
		final long CALL_TIME = System.currentTimeMillis();
		try {
			// The pause gives the system time to write its own entry first, avoiding a duplicate.
			Thread.sleep(1000);
		} catch (final InterruptedException e1) {
			e1.printStackTrace();
		}

		if (BlockNotifier.isRecentCall(context, phoneNumber, CALL_TIME)) {

		} else {
			final ContentValues values = new ContentValues();

			values.put(CallLog.Calls.NUMBER, phoneNumber);
			values.put(CallLog.Calls.TYPE, CallLog.Calls.INCOMING_TYPE);

			values.put(CallLog.Calls.DATE, Long.valueOf(CALL_TIME));

			context.getContentResolver().insert(CallLog.Calls.CONTENT_URI,
					values);
		}
	}
}
