package unnamed;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.provider.CallLog;

/**
 * Watches the phone's call log (registered by AutoProtect): the calls of a private contact are
 * moved into the private call log as soon as the phone logs them. Changes the app makes itself
 * ("add_delete_call_log_from_app") are skipped.
 */
public final class CallLogObserver extends ContentObserver {
    private final Context context;

    public CallLogObserver(Context context) {
        super(null);
        this.context = context.getApplicationContext();
    }

    @Override
    public void onChange(boolean selfChange) {
        if (AppPrefs.getInstance(context).getBoolean("add_delete_call_log_from_app", false)) {
            return;
        }
        String number = null;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI,
                    new String[] { CallLog.Calls.NUMBER }, null, null, CallLog.Calls.DATE + " desc");
            if (cursor != null && cursor.moveToFirst()) {
                number = cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (number == null || number.length() == 0) {
            return;
        }
        ContactDatabase.getInstance(context);
        if (ContactDatabase.findContact(context, BmsUtils.stripPhoneFormatting(number)) != null) {
            CallLogHelper.deleteCallLogs(context, number);
        }
    }
}
