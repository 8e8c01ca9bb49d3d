package unnamed;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;

/**
 * Watches the phone's SMS store (registered by AutoProtect): a message the user sends to a
 * private contact from another app is moved into the safe box. Changes the app makes itself
 * ("add_delete_sms_from_app") are skipped.
 */
public final class ContentUriObserver extends ContentObserver {
    private final Context context;

    public ContentUriObserver(Context context, Handler handler) {
        super(handler);
        this.context = context.getApplicationContext();
    }

    @Override
    public void onChange(boolean selfChange) {
        if (AppPrefs.getInstance(context).getBoolean("add_delete_sms_from_app", false)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                SafeBoxSmsUtils.handleSmsChange(context);
            }
        }).start();
    }
}
